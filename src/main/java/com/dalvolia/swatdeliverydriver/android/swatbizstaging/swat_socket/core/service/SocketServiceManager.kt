/*
 * Gives callers one injected entry point over the socket connection and the GPS trail. Each call
 * is forwarded unchanged to SwatSocket or GpsTrail, and the manager keeps no state of its own.
 * Connection and listener calls go to the socket, while tracing, location requests, the last
 * location and the GPS state come from the trail.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service

import android.location.Location
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatGpsTrailListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatSocketConnectionListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocket
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

class SocketServiceManager @Inject constructor(
    private val socket: SwatSocket,
    private val gpsTrail: GpsTrail,
)   {

   fun connectSocket(vehicleId: Int) = socket.connectAndSubscribe(vehicleId)
   fun disconnect() = socket.shutDown()
   fun setSwatSocketListener(swatSocketConnectionListener: SwatSocketConnectionListener) = socket.setSwatSocketListener(swatSocketConnectionListener)
   fun beginTracing(coroutineScope: CoroutineScope) = gpsTrail.beginTracing(coroutineScope)
   /**
    * Suspends the caller until GpsTrail supplies a Result, which carries either a Location or a
    * failure.
    */
   suspend fun requestImmediateLocation(): Result<Location> = gpsTrail.requestImmediateLocation()
   fun endGpsTracing() = gpsTrail.endTracing()
   /**
    * The GPS listener is handed to the socket object rather than to gpsTrail.
    */
   fun setSwatGpsListener(swatGpsTrailListener: SwatGpsTrailListener) = socket.setSwatGpsListener(swatGpsTrailListener)
   /**
    * May be null, so callers must handle the case where no location is available.
    */
   fun getGpsLastLocation(): Location? = gpsTrail.gpsLastLocation
   fun gpsState(): SwatGpsState = gpsTrail.gpsStatus()
   fun isConnected() = socket.isConnected()
}
