package com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateFormat

/**
 * Receives the time and time-zone change broadcasts (ACTION_TIME_CHANGED,
 * ACTION_TIMEZONE_CHANGED) that App registers for, and hands [onTimeChanged] the device's current
 * 24-hour setting, which the user may have switched together with the time.
 */
class TimeReceiver(
    private val onTimeChanged: (is24HourFormat: Boolean) -> Unit
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED -> onTimeChanged(DateFormat.is24HourFormat(context))
        }
    }
}
