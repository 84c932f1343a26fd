/*
 * Reports whether device location is switched on, returning false when no LocationManager is
 * available.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

object GpsUtils {

  fun gpsLocationEnabled(context: Context): Boolean {
    val lm =
      ContextCompat.getSystemService(
        context,
        LocationManager::class.java
      ) ?: return false
    var gpsEnabled = false
    // From API 28, either location being enabled overall or the GPS provider alone counts as on.
    gpsEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      lm.isLocationEnabled || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } else {
      // Older versions read the secure location mode, defaulting to off when unset; any other mode
      // counts as on.
      Settings.Secure.getInt(
        context.contentResolver,
        Settings.Secure.LOCATION_MODE,
        Settings.Secure.LOCATION_MODE_OFF
      ) != Settings.Secure.LOCATION_MODE_OFF
    }
    return gpsEnabled
  }

}
