/*
 * Holds a seconds count that the caller sets through update and renders it as hours and minutes,
 * or as hours, minutes and seconds. The count only changes through update and reset, never on its
 * own. The companion computes a whole-second difference between two millisecond timestamps.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import java.util.Date
import java.util.concurrent.TimeUnit

class TimerUtils() {

    private var totalSeconds: Long = 0

    fun update(seconds: Long) {
        totalSeconds = seconds
    }

    /**
     * Hours are zero-padded to two digits and not wrapped at 24, and seconds are dropped. For
     * example, 3725 gives "01:02" and 90000 gives "25:00".
     */
    fun hhMMFormat(): String {
        return String.format(
            SwatLocalizeHelper.getSmartLocale(),
            "%02d:%02d",
            totalSeconds / (1 * 60 * 60),
            totalSeconds % (1 * 60 * 60) / 60,
        )
    }

    /**
     * Hours are not padded here, so 3725 gives "1:02:05".
     */
    fun hhMMssFormat(): String {
        return String.format(
            SwatLocalizeHelper.getSmartLocale(),
            "%d:%02d:%02d",
            totalSeconds / (1 * 60 * 60),
            totalSeconds % (1 * 60 * 60) / 60,
            totalSeconds % 60
        )
    }

    fun reset() {
        totalSeconds = 0
    }

    fun totalSeconds(): Long {
        return totalSeconds
    }

    companion object {
        /**
         * Both arguments are epoch milliseconds. The result is current minus from, truncated to
         * whole seconds, so from 1000 and current 3500 give 2.
         */
        fun getTimeDifferenceInSeconds(from: Long, current: Long): Long {
            val dateFrom = Date(from)
            val dateCurrent = Date(current)
            val diffMs = dateCurrent.time - dateFrom.time
            return TimeUnit.MILLISECONDS.toSeconds(diffMs)
        }
    }
}
