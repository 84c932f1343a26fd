package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common

/**
 * Implemented by the application class, which applies the app theme (night mode) for a map theme
 * code; null means the stored code.
 */
interface ThemeUtility {
    fun applyTheme(themeCode: Int?)
}
