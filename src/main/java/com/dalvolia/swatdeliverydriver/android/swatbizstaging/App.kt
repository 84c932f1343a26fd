/*
 * Application class that sets up process-wide state at startup and tears it down when the user is
 * sent back to login. onCreate stores the instance and starts a time-change receiver before
 * super.onCreate(). After that it registers routers and initializes localization, debugging,
 * socket and polling helpers. The receiver keeps the 12/24-hour flag in TimeHelper and
 * DateTimeHelper, and the project timezone in DateTimeHelper, in step with device changes.
 * applyTheme and relaunch fulfil the ThemeUtility and AppUtility contracts, and the companion
 * exposes the instance and reverse geocoding.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.location.Geocoder
import android.text.format.DateFormat

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.router.LoginRouter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxHistoryManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.utils.MapBoxThemeUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps.GpsTrackerManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps.TimeReceiver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.log.TimberLog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.router.MainRouter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DebuggingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.stopFloatingService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.AppUtility
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.ThemeUtility
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.AppRouter
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.ModuleScreen
import com.dalvolia.swatdeliveryrider.android.swatbizstaging.app_router.core.newTaskAndNoAnimationFlags

import dagger.hilt.android.HiltAndroidApp

import java.io.IOException
import javax.inject.Inject

@HiltAndroidApp
class App : Hilt_App(), ThemeUtility, AppUtility {

    @Inject
    lateinit var timberLog: TimberLog

    /**
     * Runs on every timezone or clock change and copies the new format flag to both helpers. The
     * timezone is set only when SwatLocalizeHelper returns one; otherwise DateTimeHelper keeps its
     * earlier zone.
     */
    private val timeReceiver = TimeReceiver { is24HourFormat ->
        TimeHelper.is24HourFormat = is24HourFormat
        DateTimeHelper.setIs24HoursFormat(is24HourFormat)

        SwatLocalizeHelper.getProjectTimeZone()?.let { projectTimezone ->
            DateTimeHelper.setTimezone(projectTimezone)
        }
    }

    override fun onCreate() {
        // Set before super.onCreate(), so code that runs from there can already read App.instance.
        instance = this
        setupTimeReceiver()
        super.onCreate()

        registerRouters()
        SwatLocalizeHelper.initialize(this)
        DebuggingUtils.initialize(this)
        SwatSocketUtils.initialize(this)
        SwatPollingUtils.initialize(this)
    }

    private fun registerRouters() {
        with(AppRouter.INSTANCE) {
            registerRouter(MainRouter())
            registerRouter(LoginRouter())
            // A second LoginRouter built for ModuleScreen.Splash, registered beside the default
            // one.
            registerRouter(LoginRouter(ModuleScreen.Splash))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-run so localized values follow the new configuration, for example a changed locale.
        SwatLocalizeHelper.initialize(this)
    }

    private fun setupTimeReceiver() {
        // The receiver only fires on later changes, so the current format is read here once.
        val is24Hour = DateFormat.is24HourFormat(this)
        TimeHelper.is24HourFormat = is24Hour
        DateTimeHelper.setIs24HoursFormat(is24Hour)

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        }

        // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver, and ContextCompat
        // handles API levels that lack the flag.
        ContextCompat.registerReceiver(
            this,
            timeReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * An explicit themeCode wins; otherwise the stored MAP_THEME_CODE string is used, defaulting
     * to "0". For example, null with no stored value gives parse(0). Only a resolved DARK turns
     * night mode on; every other option maps to MODE_NIGHT_NO.
     */
    override fun applyTheme(themeCode: Int?) {
        val prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE)
        val mapThemeCode = themeCode ?: prefs.getString("MAP_THEME_CODE", "0")?.toInt()
        val configuredOption = MapThemeOptions.parse(mapThemeCode!!)
        val parsedOption = MapBoxThemeUtils.parseMapThemeWithSystem(this, configuredOption)

        val appThemeMode = when (parsedOption) {
            MapThemeOptions.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }

        // Both the global flag and AppCompat's mode come from the same parsedOption, so they
        // always agree.
        GlobalInstance.setDarkThemeEnabled(parsedOption == MapThemeOptions.DARK)
        AppCompatDelegate.setDefaultNightMode(appThemeMode)
    }

    /**
     * Clears trip history and break state, then stops GPS tracking, polling, socket and floating
     * services before opening login as a new task without animation. The caller is finished only
     * after navigation has started.
     */
    override fun relaunch(caller: Activity) {
        PaxHistoryManager.clearTripHistories()
        BreakAlertNotification.clear(this)
        BreakService.stop(this)
        GpsTrackerManager.stopGpsTracker(this)
        SwatPollingUtils.INSTANCE.stopPolling()
        SwatSocketUtils.INSTANCE.endGpsTracing()
        SwatSocketUtils.INSTANCE.stopSocketService(this)
        stopFloatingService(this)
        AppRouter.INSTANCE.getRouter(ModuleScreen.LoginCompose)
            .buildNavigation(this)
            .newTaskAndNoAnimationFlags()
            .navigate()
        caller.finish()
    }

    companion object {
        /**
         * The running application, set first thing in onCreate.
         */
        lateinit var instance: App
            private set

        /**
         * The address line that Android's Geocoder finds for [lat], [lon]; "" when it finds none
         * or the geocoding service is unavailable.
         */
        @Suppress("DEPRECATION")
        fun getAddress(lat: Double, lon: Double): String = try {
            // Needs onCreate to have run, since instance is lateinit. Only one result is
            // requested, and a null list is treated like an empty one.
            Geocoder(instance).getFromLocation(lat, lon, 1)?.firstOrNull()?.getAddressLine(0) ?: ""
        } catch (e: IOException) {
            ""
        }
    }
}
