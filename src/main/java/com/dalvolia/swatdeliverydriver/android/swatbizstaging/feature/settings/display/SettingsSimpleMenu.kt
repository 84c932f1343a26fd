/*
 * Data for a plain menu entry. isPreferred is its only var and can change after creation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display

data class SettingsSimpleMenu(
    val id: Int,
    val title: String = "",
    val code: Int,
    val titleRes: Int = -1,
    var isPreferred: Boolean,
    val callback: ((Int, String) -> Unit)?
)
