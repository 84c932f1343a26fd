package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.listener

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions

/**
 * Told by the map theme dialog once a new theme has been saved, so the settings menu can redraw
 * and the activity apply the theme.
 */
interface SettingsMenuChangedListener {

    fun themeDidChange(mapThemeOptions: MapThemeOptions)
}
