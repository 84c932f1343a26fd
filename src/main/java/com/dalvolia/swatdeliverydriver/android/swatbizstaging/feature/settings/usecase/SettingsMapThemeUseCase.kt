/*
 * Declares the settings operations for reading and saving the map theme, building the main
 * settings list and the theme picker list, and storing or reading the navigation simulation point.
 * Save methods report their outcome as a Boolean rather than throwing. Both menu builders take a
 * callback of an Int and a nullable String.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase

import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.SettingsMenu
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.SettingsSimpleMenu

interface SettingsMapThemeUseCase {

    suspend fun saveMapTheme(theme: MapThemeOptions): Boolean

    fun getDefaultTheme(): MapThemeOptions

    /**
     * navigationSimulationClick defaults to null, so callers may omit it.
     */
    suspend fun buildSettingsMenu(
        callback: (Int, String?) -> Unit,
        navigationSimulationClick: ((Int, String?) -> Unit)? = null
    ): List<SettingsMenu<*>>

    suspend fun loadMapThemeMenu(callback: (Int, String?) -> Unit): List<SettingsSimpleMenu>

    suspend fun saveNavSimulationValue(value: GpsLocation?): Boolean

    fun navSimulationPoint(): LatLng?

}
