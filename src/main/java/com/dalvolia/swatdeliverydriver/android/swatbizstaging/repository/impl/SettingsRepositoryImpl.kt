/*
 * Reads and writes app-level settings kept in `Preferences`: the map theme code, a simulated
 * navigation location stored as JSON, and a version label built from package info. Writes report
 * success as a `Boolean`, and reads fall back to 0 or null when stored data is missing or
 * malformed. `clearCache` wipes preferences along with the pricing and node data held by the other
 * repositories.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import android.content.Context
import android.os.Build
import com.google.gson.reflect.TypeToken
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.appInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SettingsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: Preferences,
    private val pricingRepository: PricingRepository,
    private val nodeRepository: NodeRepository
) : SettingsRepository {
    companion object {
        private const val TAG = "SettingsRepositoryImpl"
    }

    /**
     * Stored as a string. Returns false if the preference write throws.
     */
    override suspend fun saveMapTheme(mapThemeCode: Int): Boolean {
        return try {
            preferences.mapThemeCode = mapThemeCode.toString()
            true
        } catch (ex: Exception) {
            logError(ex, TAG)
            false
        }
    }

    /**
     * A stored value that is empty or not numeric yields theme 0.
     */
    override suspend fun getMapThemeCode() : Int {
        return try {
            preferences.mapThemeCode.toInt()
        } catch (ex: Exception) { 0 }
    }

    override fun getAppVersion(): String {
        val appInfo = appInfo(context)
        val versionName = appInfo?.versionName
        // `longVersionCode` is used from API 28 on, and the int `versionCode` before that. If app
        // info is null, both parts print as "null".
        val versionCode: Number? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            appInfo?.longVersionCode
        } else {
            appInfo?.versionCode
        }

        // Example output: versionName "1.2.3" with code 45 gives "1.2.3(45)".
        return String.format(SwatLocalizeHelper.smartLocale, "%s(%s)", versionName, versionCode)
    }

    override fun navSimulationPoint(): GpsLocation? {
        return try {
            val locationJson = preferences.navSimulationLocation
            // Parses the stored JSON into `GpsLocation`. Malformed JSON is caught and returns
            // null.
            JsonExt.gson.fromJson(locationJson, object : TypeToken<GpsLocation>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores the raw string without validating it. It is only parsed when `navSimulationPoint`
     * reads it.
     */
    override suspend fun saveNavSimulationValue(jsonValue: String): Boolean {
        return try {
            preferences.navSimulationLocation = jsonValue
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Steps run in order with no catch. If one throws, the later clears are skipped and the
     * exception reaches the caller.
     */
    override suspend fun clearCache() {
        preferences.clearAll()
        pricingRepository.clearAllPricingTicketConfigs()
        nodeRepository.clearAllNodes()
        nodeRepository.clearAllNodeGroups()
    }
}
