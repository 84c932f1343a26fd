/*
 * Thin facade over SwatPolling that SwatPollingUtils reaches through the Hilt entry point. Each
 * call is forwarded unchanged, and stopping is mapped to reset on the shared polling instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.manager

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.SwatPolling

import javax.inject.Inject

class SwatPollingManager @Inject constructor(
    private val swatPolling: SwatPolling
) {
    fun startPolling(vehicleId: Int) {
        swatPolling.startPolling(vehicleId)
    }

    fun stopPolling() {
        swatPolling.reset()
    }

    fun isAlive() = swatPolling.isAlive()
}
