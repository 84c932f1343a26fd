/*
 * Reports a request as expired once more time than the threshold (30 seconds by default) has
 * passed since the last recorded success or the time that was set; the clock starts at
 * construction.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps

class GPSTrailRecorder(var timeDiffThresholdInMillis: Long = 30_000) {

    @Volatile
    private var lastRequestTime: Long = System.currentTimeMillis()

    fun recordSuccess() {
        lastRequestTime = System.currentTimeMillis()
    }

    fun isLastUpdateExpired(): Boolean =
        System.currentTimeMillis() - lastRequestTime > timeDiffThresholdInMillis

    fun setLastRequestTime(newTime: Long) {
        lastRequestTime = newTime
    }
}
