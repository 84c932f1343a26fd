/*
 * Builds the schedule label "date, start - end" either from a hot standby display's driver
 * timestamps or from parts already formatted, and supplies fixed placeholders for a scheduled time
 * or ETA difference not yet known.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.DrivingHotStandbyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper

object DriverScheduleUtils {
    fun getDriverScheduleFormatted(display: DrivingHotStandbyDisplay): String {
        val timeStart = DateTimeHelper.parseStartTime(display.driver.startTs)
        val timeEnd = DateTimeHelper.parseEndTime(display.driver.endTs)
        // The date comes from startTs alone, so a shift crossing midnight shows only its start
        // date.
        val dateStr = DateTimeHelper.parseToD_MMM(display.driver.startTs)
        return String.format("%s, %s - %s", dateStr, timeStart, timeEnd)
    }

    fun getDriverScheduledFormatted(timeStart: String, timeEnd: String, dateStr: String): String {
        return String.format("%s, %s - %s", dateStr, timeStart, timeEnd)
    }

    fun scheduledTimePlaceholderText(): String {
        return "--"
    }

    fun etaTimeDiffPlaceholderText(): String {
        return "..."
    }
}
