/*
 * Helpers for the driving and hot standby flow: compare a vehicle session end time with the device
 * clock, speak an arrival-deadline reminder through text-to-speech, and decide whether call banner
 * state may be reset.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils

import android.content.Context

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.tts.Tts

object DrivingAndHotStandbyUtils {
    /**
     * Whether the current time is past the given vehicle session end time; false if it cannot be parsed.
     */
    fun isVehicleSessionHasEnded(vehicleEndTime : String): Boolean {
        return try {
            val endTime = DateTimeHelper.parseApiTime(vehicleEndTime).time
            val currentTime = System.currentTimeMillis()
            // The comparison is strict, so at exactly the end millisecond the session still counts
            // as running.
            currentTime > endTime
        } catch (e: Exception) {
            false
        }
    }

    fun playTTSReachingAudio(
        context: Context,
        scheduledTs: String
    ) {
        val timeScheduled = DateTimeHelper.parseTime(scheduledTs)
        // The localized label's "deadline" placeholder is filled with the parsed scheduled time.
        val text = context.getString(R.string.labelensureArriveInTime).formatParenthesisMap(mapOf(
            "deadline" to timeScheduled
        ))

        Tts.speak(context ,text, 1)

    }

    fun validateShouldResetBannerState(rideDidAdd: Boolean, rideDidCancel: Boolean): Boolean {
        // Reset is allowed only when neither event happened: (false, false) gives true, and any
        // true input gives false.
        val isValid = !rideDidAdd && !rideDidCancel
        logD("validateShouldResetBannerState: $isValid, rideDidAdd: $rideDidAdd, rideDidCancel: $rideDidCancel", "SWAT-CALL-BANNER")
        return isValid
    }
}
