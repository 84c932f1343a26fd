package com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps

import android.content.Context
import android.content.Intent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.GpsTracker

/**
 * Manages the GpsTracker service (location updates and its floating view).
 */
object GpsTrackerManager {

    /**
     * Stops the GpsTracker service; nothing happens when it is not running.
     */
    fun stopGpsTracker(context: Context) {
        context.stopService(Intent(context, GpsTracker::class.java))
    }
}
