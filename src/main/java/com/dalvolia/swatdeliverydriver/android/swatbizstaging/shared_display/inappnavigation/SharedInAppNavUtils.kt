/*
 * Decides whether it is too early to head to the next stop by comparing the minutes left until its
 * scheduled time against a threshold. The string variant parses the API timestamp, measures
 * minutes from the current time, and delegates to the numeric check.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isEmptyOrBlank
import java.util.Date
import java.util.concurrent.TimeUnit

object SharedInAppNavUtils {
    fun isTooEarlyToNextStopByNextScheduledTs(
        scheduledTs: String,
        maxETADiffMinutes: Long
    ): Boolean {
        // A blank timestamp is rejected with IllegalArgumentException instead of being parsed.
        if (scheduledTs.isEmptyOrBlank()) {
            throw IllegalArgumentException(
                "nextStopScheduledTs cannot be empty or blank, found $scheduledTs"
            )
        }

        val now = Date()
        val scheduledAt = DateTimeHelper.parseApiTime(scheduledTs)
        // toMinutes truncates toward zero, so 29.9 minutes left gives 29; a past schedule gives a
        // negative count, which stays below any non-negative threshold.
        val etaDiffRemaining = TimeUnit.MILLISECONDS.toMinutes(
            scheduledAt.time - now.time
        )

        return isTooEarlyToNextStop(
            etaDiffRemaining = etaDiffRemaining,
            maxETADiffMinutes = maxETADiffMinutes
        )
    }

    fun isTooEarlyToNextStop(etaDiffRemaining: Long, maxETADiffMinutes: Long): Boolean {
        // Inclusive: with a threshold of 30, exactly 30 minutes left is too early, while 29 is
        // not.
        return etaDiffRemaining >= maxETADiffMinutes
    }
}
