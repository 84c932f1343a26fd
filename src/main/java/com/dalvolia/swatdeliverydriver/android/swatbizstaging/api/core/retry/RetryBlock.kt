/*
 * Runs a suspending request up to times attempts with growing waits, and hands the last exception
 * to errorBlock once every attempt has thrown.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.retry

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import kotlinx.coroutines.delay

suspend fun <T> retry(
    times: Int = 3,
    initialDelay: Long = 1500,
    maxDelay: Double = 4000.0,
    factor: Double = 2.0,
    requestBlock: suspend () -> T,
    errorBlock: suspend (Throwable) -> T
): T {
    var currentDelay = initialDelay
    var throwable: Throwable? = null

    repeat(times) { attempt: Int ->
        try {
            // A success returns straight out of retry and skips the remaining attempts.
            return requestBlock()
        } catch (e: Exception) {
            throwable = e
            logD("Retrying... attempt ${attempt + 1}", "SWAT-RETRY")
            logError(e, "SWAT-RETRY")
            delay(currentDelay)
            // With the defaults the waits are 1500, 3000 and then 4000 ms, because 6000 is capped
            // by maxDelay.
            currentDelay = (currentDelay * factor).coerceAtMost(maxDelay).toLong()
        }
    }

    logD("Final attempt, and still go an error : $throwable", "SWAT-RETRY")
    // If times is zero or less, no attempt runs and errorBlock gets a generic exception.
    val lastThrowable: Throwable = throwable ?: Exception("Unknown error")
    return errorBlock(lastThrowable)
}
