/*
 * Defines what a socket implementation must offer: a vehicle-scoped connection lifecycle, a
 * connection check, and listener hooks that SocketServiceManager forwards to.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatGpsTrailListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatSocketConnectionListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service.SwatSocketApiService
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

interface SwatSocket {
    fun connectAndSubscribe(vehicleId: Int)
    fun shutDown()
    fun reset()
    fun isConnected(): Boolean
    fun setSwatSocketListener(swatSocketConnectionListener: SwatSocketConnectionListener)
    /**
     * Returns the subscription's Disposable so the caller can cancel it, and the caller passes in
     * the scheduler instead of the implementation choosing one.
     */
    fun subscribeEvent(service: SwatSocketApiService, schedulers: Scheduler): Disposable
    fun setSwatGpsListener(swatGpsTrailListener: SwatGpsTrailListener)
}
