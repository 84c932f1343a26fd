package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState

/**
 * Not a fun interface, so Kotlin callers need an object expression rather than a lambda.
 */
interface SwatGpsTrailListener {
    /***
     * Triggered whenever the GPS state changes.
     * @param state The current GPS state.
     */
    fun onGpsStatusChanged(state: SwatGpsState)
}
