/*
 * Map theme choices, each stored as an Int that parse turns back into an option.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display

enum class MapThemeOptions(val value: Int) {
    USE_SYSTEM_THEME(0),
    LIGHT(1),
    DARK(2);

    companion object {
        /**
         * Any value other than 1 or 2 falls back to USE_SYSTEM_THEME, so parse(0) and parse(7)
         * both give it, and parse(X.value) returns X.
         */
        fun parse(value: Int) = when (value){
            1 -> LIGHT
            2 -> DARK
            else -> USE_SYSTEM_THEME
        }
    }
}
