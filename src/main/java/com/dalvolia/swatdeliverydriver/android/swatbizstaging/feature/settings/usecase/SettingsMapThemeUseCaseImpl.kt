/*
 * Implements the settings use case over Preferences, SettingsRepository and the context wrapper.
 * The map theme is read from two places: getDefaultTheme parses the preferences code and passes it
 * through wrapWithSystem, while both menu builders parse the repository's code and show it
 * unwrapped. buildSettingsMenu also reads server and GPS state from the socket and polling
 * singletons once per call, so its rows are a snapshot that must be rebuilt to change. The save
 * methods turn repository exceptions into false.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.usecase

import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.R.id as SettingsViewIds
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.SettingsMenu
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.SettingsSimpleMenu
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SettingsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import dagger.Reusable

import javax.inject.Inject

/**
 * Dagger may hand out a shared or a fresh instance; every field is an injected val, so the class
 * keeps no mutable state of its own.
 */
@Reusable
class SettingsMapThemeUseCaseImpl @Inject constructor(
    private val preferences: Preferences,
    private val settingsRepository: SettingsRepository,
    private val wrapperUseCase: SettingsContextWrapperUseCase
) : SettingsMapThemeUseCase {


    /**
     * return setting map theme with system theme concern.
     */
    override fun getDefaultTheme(): MapThemeOptions {
        // Any exception from reading the code, converting it with toInt or parsing it is logged
        // under TAG and replaced by USE_SYSTEM_THEME, so a bad stored code falls back instead of
        // propagating.
        val options = try {
            val mapThemeCode = preferences.mapThemeCode
            MapThemeOptions
                .parse(value = mapThemeCode.toInt())
        } catch (e: Exception) {
            e.logError(TAG)
            MapThemeOptions.USE_SYSTEM_THEME
        }
        // Both the parsed theme and the fallback go through wrapWithSystem, so callers receive the
        // wrapped value, not the raw stored option.
        return wrapperUseCase.wrapWithSystem(options)
    }

    override suspend fun buildSettingsMenu(
        callback: (Int, String?) -> Unit,
        navigationSimulationClick: ((Int, String?) -> Unit)?
    ): List<SettingsMenu<*>> {
        // This reads the repository rather than preferences and has no try block, so any exception
        // from the read or the parse reaches the caller.
        val mapTheme = MapThemeOptions.parse(
            value = settingsRepository.getMapThemeCode()
        )
        // Either source is enough: a disconnected socket with polling still alive gives 1, which
        // later shows the connected label in mid_night.
        val serverStatus = if (SwatSocketUtils.INSTANCE.isConnected() || SwatPollingUtils.INSTANCE.isAlive()) 1 else 0
        // Sampled once; the GPS row's subtitle, colour and pref value all come from this single
        // value.
        val gpsStatus = SwatSocketUtils.INSTANCE.gpsState().value

        // Entries are returned in insertion order: navigation section, map theme, status section,
        // server, GPS, exit section, logout, version footer.
        return mutableListOf<SettingsMenu<*>>().apply {
            // Section entries carry only an id and a title, with no callback or pref value.
            add(
                SettingsMenu.Builder<Int>()
                    .isSection(true)
                    .setTitleRes(R.string.labelnavigationPreferences)
                    .setId(SettingsViewIds.settings_section_navigation_preference)
                    .build()
            )
            // The when is used as an expression, so it must cover every MapThemeOptions value; a
            // new option needs a subtitle branch here and in loadMapThemeMenu.
            add(
                SettingsMenu.Builder<Int>()
                    .setId(SettingsViewIds.settings_child_map_theme)
                    .setSubtitleRes(
                        when (mapTheme) {
                            MapThemeOptions.USE_SYSTEM_THEME -> R.string.labeluseSystemTheme
                            MapThemeOptions.LIGHT -> R.string.labellight
                            MapThemeOptions.DARK -> R.string.labeldark
                        }
                    )
                    .setTitleRes(R.string.labelmapTheme)
                    .setTitleTextColor(R.color.mid_night)
                    .setCallback(callback)
                    .showDivider(false)
                    .setPrefValue(mapTheme.value)
                    .build()
            )
            add(
                SettingsMenu.Builder<Int>()
                    .isSection(true)
                    .setTitleRes(R.string.labelstatusInformation)
                    .setId(SettingsViewIds.settings_section_status_information)
                    .build()
            )
            // Subtitle and colour both key off serverStatus: nonzero gives the connected label in
            // mid_night, zero gives disconnected in red; the arrow is disabled.
            add(
                SettingsMenu.Builder<Int>()
                    .setId(SettingsViewIds.settings_child_server)
                    .setTitleRes(R.string.labelserver)
                    .setSubtitleRes(
                        if (serverStatus != 0)
                            R.string.vehicleSessionstatusconnected
                        else R.string.vehicleSessionstatusdisconnected
                    )
                    .enableArrow(false)
                    .showDivider(true)
                    .setTitleTextColor(R.color.mid_night)
                    .setSubtitleTextColor(
                        if (serverStatus != 0) R.color.mid_night
                        else R.color.red
                    )
                    .setCallback(callback)
                    .setPrefValue(serverStatus)
                    .build()
            )
            // The subtitle uses the parsed state, with Initial and Off sharing the off label, but
            // the colour compares the raw value with Connected.value, so only a connected state is
            // mid_night and Failed, Initial and Off are all red.
            add(
                SettingsMenu.Builder<Int>()
                    .setId(SettingsViewIds.settings_child_gps)
                    .setTitleRes(R.string.labelgps)
                    .setSubtitleRes(
                        when (SwatGpsState.parse(gpsStatus)) {
                            SwatGpsState.Connected -> R.string.vehicleSessionstatusconnected
                            SwatGpsState.Failed -> R.string.vehicleSessionstatusfailed
                            SwatGpsState.Initial, SwatGpsState.Off -> R.string.vehicleSessionstatusoff
                        }
                    )
                    .enableArrow(false)
                    .setTitleTextColor(R.color.mid_night)
                    .setSubtitleTextColor(
                        if (gpsStatus == SwatGpsState.Connected.value) R.color.mid_night
                        else R.color.red
                    )
                    .setCallback(callback)
                    .setPrefValue(gpsStatus)
                    .build()
            )
            // The exit section sets an id but no title.
            add(
                SettingsMenu.Builder<Int>()
                    .isSection(true)
                    .setId(SettingsViewIds.settings_section_exit)
                    .build()
            )
            // The logout row has its subtitle disabled, a red title and the shared callback.
            add(
                SettingsMenu.Builder<Int>()
                    .setId(SettingsViewIds.settings_child_logout)
                    .setTitleRes(R.string.buttonlogOut)
                    .setSubtitleEnabled(false)
                    .setCallback(callback)
                    .setTitleTextColor(R.color.red)
                    .build()
            )
            // The footer's title is the repository's app version string; it sets no id or
            // callback.
            add(
                SettingsMenu.Builder<Int>()
                    .setTitle(settingsRepository.getAppVersion())
                    .isFooter(true)
                    .build()
            )
        }
    }

    override suspend fun loadMapThemeMenu(callback: (Int, String?) -> Unit): List<SettingsSimpleMenu> {
        // Same unguarded repository read and parse as buildSettingsMenu, so exceptions reach the
        // caller.
        val mapTheme = MapThemeOptions.parse(
            value = settingsRepository.getMapThemeCode()
        )
        // Exactly one entry is preferred, the one matching the stored theme; each entry's code is
        // its theme value, which the dialog saves when the entry is picked.
        return mutableListOf<SettingsSimpleMenu>().apply {
            SettingsSimpleMenu(
                id = SettingsViewIds.settings_submenu_system_theme,
                titleRes = R.string.labeluseSystemTheme,
                isPreferred = mapTheme == MapThemeOptions.USE_SYSTEM_THEME,
                code = MapThemeOptions.USE_SYSTEM_THEME.value,
                callback = callback
            ).also { systemTheme ->
                add(systemTheme)
            }
            SettingsSimpleMenu(
                id = SettingsViewIds.settings_submenu_light_theme,
                titleRes = R.string.labellight,
                isPreferred = mapTheme == MapThemeOptions.LIGHT,
                code = MapThemeOptions.LIGHT.value,
                callback = callback
            ).also { lightTheme ->
                add(lightTheme)
            }
            SettingsSimpleMenu(
                id = SettingsViewIds.settings_submenu_dark_theme,
                titleRes = R.string.labeldark,
                isPreferred = mapTheme == MapThemeOptions.DARK,
                code = MapThemeOptions.DARK.value,
                callback = callback
            ).also { darkTheme ->
                add(darkTheme)
            }
        }
    }

    /**
     * Returns whatever the repository reports; any exception becomes false, so a thrown error and
     * a false result look the same to callers.
     */
    override suspend fun saveMapTheme(theme: MapThemeOptions): Boolean {
        return try {
            settingsRepository.saveMapTheme(mapThemeCode = theme.value)
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun saveNavSimulationValue(value: GpsLocation?): Boolean {
        return try {
            // A non-null location is stored as the JSON from JsonExt.toJson, and the repository's
            // result is returned. A null location writes an empty string and returns true whatever
            // the repository reports. Any exception gives false.
            when (value) {
                null -> {
                    settingsRepository.saveNavSimulationValue("")
                    true
                }
                else -> settingsRepository.saveNavSimulationValue(JsonExt.toJson(value))
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Converts the repository's stored GpsLocation into a Mapbox LatLng built from its lat and
     * long fields; when no point is returned, the result is null.
     */
    override fun navSimulationPoint(): LatLng? {
        return settingsRepository.navSimulationPoint()?.let { gpsLocation ->
            LatLng(gpsLocation.lat, gpsLocation.long)
        }
    }


    companion object {
        /**
         * Log tag used when getDefaultTheme falls back to USE_SYSTEM_THEME.
         */
        private const val TAG = "SettingsMapThemeUseCaseImpl"
    }
}
