/*
 * Extension helpers on Activity that end the process, log screen density and size class, send the
 * user to data or Wi-Fi settings, and check or request high-accuracy location settings through
 * Play services. Others show or hide the system bars and set their icon appearance and background
 * colors. Each function works only on the receiver Activity's resources, window or context and
 * keeps no state between calls.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

import timber.log.Timber

/**
 * finish() only asks for the activity to close, and Runtime.exit(1) then ends the whole process at
 * once with status 1.
 */
fun Activity.exit() {
    finish()
    Runtime.getRuntime().exit(1)
}

/**
 * Logs the raw densityDpi and a bucket label under the tag "DeviceUtils", then returns that dpi as
 * text. For example, 480 matches DENSITY_XXHIGH, logs the xxhdpi label and returns "480". A value
 * with no branch, such as 260, logs "Unknown density screen".
 */
fun Activity.checkDeviceDensity(): String {
    val density = this@checkDeviceDensity.resources.displayMetrics.densityDpi

    // Log specific density information
    Timber.tag("DeviceUtils").d("DensityDpi: %s", density)
    when (density) {
        DisplayMetrics.DENSITY_LOW -> Timber.tag("DeviceUtils")
            .d("Low density screen")
        DisplayMetrics.DENSITY_140 -> Timber.tag("DeviceUtils")
            .d("Low (140) density screen")
        DisplayMetrics.DENSITY_MEDIUM -> Timber.tag("DeviceUtils")
            .d("Medium density screen")
        DisplayMetrics.DENSITY_180 -> Timber.tag("DeviceUtils")
            .d("Medium (180) density screen")
        DisplayMetrics.DENSITY_200 -> Timber.tag("DeviceUtils")
            .d("Medium (200) density screen")
        DisplayMetrics.DENSITY_TV -> Timber.tag("DeviceUtils")
            .d("TV (213) density screen")
        DisplayMetrics.DENSITY_HIGH -> Timber.tag("DeviceUtils")
            .d("High density screen")
        DisplayMetrics.DENSITY_XHIGH -> Timber.tag("DeviceUtils")
            .d("XHigh density screen (xhdpi)")
        DisplayMetrics.DENSITY_400 -> Timber.tag("DeviceUtils")
            .d("XXHigh density screen (xxhdpi)")
        DisplayMetrics.DENSITY_420 -> Timber.tag("DeviceUtils")
            .d("XXHigh density screen (xxhdpi)")
        DisplayMetrics.DENSITY_XXHIGH -> Timber.tag("DeviceUtils")
            .d("XXHigh density screen (xxhdpi)")
        DisplayMetrics.DENSITY_560 -> Timber.tag("DeviceUtils")
            .d("XXXHigh density screen (xxxhdpi)")
        DisplayMetrics.DENSITY_XXXHIGH -> Timber.tag("DeviceUtils")
            .d("XXXHigh density screen (xxxhdpi)")
        else -> Timber.tag("DeviceUtils")
            .d("Unknown density screen")
    }

    // Additional specific device characteristics
    val screenLayout = this@checkDeviceDensity.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK

    // The mask above keeps only the size bits of screenLayout, so other layout flags cannot affect
    // this check. Only LARGE and XLARGE are logged as a tablet.
    if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE ||
        screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
        Timber.tag("DeviceUtils")
            .d("Tablet")
    } else {
        Timber.tag("DeviceUtils")
            .d("Not a tablet")
    }

    return density.toString()
}

fun Activity.setMobileDataEnabled() {
    // Mobile data is not switched here. On API 28 and above the user is sent to the data usage
    // settings, and older versions open the data roaming settings instead.
    val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Intent(Settings.ACTION_DATA_USAGE_SETTINGS)
    } else {
        Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
    }
    ContextCompat.startActivity(
        (this as Context),
        intent,
        null
    )
}

/**
 * Below API 29 the WifiManager setter changes Wi-Fi directly and skips the call when the state
 * already matches enable. From API 29 the Wi-Fi panel opens with request code 1, and the user
 * picks the state there.
 */
fun Activity.setWifiEnable(enable: Boolean) {
    // Returns without doing anything when the Wi-Fi service is missing or is not a WifiManager.
    val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        if (wifiManager.isWifiEnabled == enable) {
            return
        }
        wifiManager.isWifiEnabled = enable
    } else {
        val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
        ActivityCompat.startActivityForResult(this, panelIntent, 1, null)
    }
}

/**
 * Checks the device location settings against a high-accuracy request that asks for updates every
 * 2000 ms, but no faster than every 1000 ms.
 */
@SuppressLint("VisibleForTests")
fun Activity.turnOnGps(
    result: (isEnable:Boolean) -> Unit,
    onComplete: () -> Unit,
) {
    val locationRequest: LocationRequest = LocationRequest.create().setInterval(2000) // Update interval in milliseconds
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY) // High accuracy
        .setFastestInterval(1000) // Fastest interval in milliseconds

    val builder: LocationSettingsRequest.Builder =
        LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

    val client: SettingsClient = LocationServices.getSettingsClient(this)
    val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

    // Any failure reports result(false), even when a resolution dialog is shown with request code
    // 12345. The user's answer to that dialog arrives through the activity result, not through
    // result.
    task.addOnFailureListener { exception ->
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(this, 12345)
            } catch (e: IntentSender.SendIntentException) {
                // Ignored: the resolution dialog could not be shown
            }
        }
        result.invoke(false)
    }.addOnSuccessListener {
        result.invoke(true)
    }.addOnCompleteListener {
        onComplete.invoke()
    }
}

fun Activity.showStatusBar(show:Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    // With this behavior, bars hidden below reappear for a moment when the user swipes. show and
    // hide act on the status and navigation bars together.
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    if (show) {
        controller.show(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}

fun Activity.setNavigationBars(dark:Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    // dark true sets isAppearanceLightNavigationBars to false, which gives light icons for a dark
    // navigation bar background.
    controller.isAppearanceLightNavigationBars = !dark
}

fun Activity.setStatusBarTheme(isDark: Boolean) {
    logD("setStatusBarTheme: $isDark","SWAT-THEME")
    val decorView = window.decorView

    // Set status bar appearance based on theme
    WindowInsetsControllerCompat(window, decorView).let { controller ->
        controller.isAppearanceLightStatusBars = !isDark
        // Both bars get the same look: light icons on mid_night when isDark is true, and dark
        // icons on white otherwise.
        controller.isAppearanceLightNavigationBars = !isDark
    }

    // Set status bar color based on theme
    val colorResId = if (!isDark) R.color.white else R.color.mid_night

    // Make sure window has flags for drawing status bar background
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    // Set colors
    window.statusBarColor = ContextCompat.getColor(this, colorResId)
    // The FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag added above is what lets these two colors be
    // drawn behind the bars.
    window.navigationBarColor = ContextCompat.getColor(this, colorResId)
}
