package com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DeviceUtils

/**
 * Receives the location provider change broadcasts (PROVIDERS_CHANGED_ACTION,
 * ACTION_PROVIDER_CHANGED) that MainActivity registers for while it is resumed, and hands
 * [onGpsStateChanged] whether location (GPS) is now on.
 */
class GpsLocationReceiver(
    private val onGpsStateChanged: (isEnabled: Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            LocationManager.PROVIDERS_CHANGED_ACTION,
            Intent.ACTION_PROVIDER_CHANGED -> onGpsStateChanged(DeviceUtils.getGpsEnableOrDisable(context))
        }
    }
}
