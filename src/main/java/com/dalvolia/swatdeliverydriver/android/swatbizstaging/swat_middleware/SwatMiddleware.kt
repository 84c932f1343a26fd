/*
 * Adds the three emit calls to the flow contract and holds the log tag, millisecond debounce
 * intervals and buffer size that the implementation reads.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event

interface SwatMiddleware : SwatMiddlewareFlow {
    fun emitVehicleChanged(event: Event)
    fun emitNodesChanged(event: Event)
    fun emitReadyToBoard(event: Event)

    companion object {
        const val TAG = "SWAT-CALL-DEBOUNCE"

        const val DEBOUNCE_INTERVAL_MILLIS = 5000L
        const val DEBOUNCE_UI_INTERVAL_MILLIS = 1000L
        const val BUFFER = 4
    }
}
