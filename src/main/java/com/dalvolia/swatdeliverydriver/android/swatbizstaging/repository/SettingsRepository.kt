/*
 * Reads and saves the map theme code and a navigation simulation point, clears the cache and
 * reports the app version.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation

interface SettingsRepository {
    suspend fun getMapThemeCode(): Int
    fun navSimulationPoint(): GpsLocation?
    suspend fun saveMapTheme(mapThemeCode: Int): Boolean

    /**
     * Takes the point as a JSON string, while navSimulationPoint returns it as a parsed, nullable
     * GpsLocation.
     */
    suspend fun saveNavSimulationValue(jsonValue: String): Boolean
    suspend fun clearCache()
    fun getAppVersion(): String
}
