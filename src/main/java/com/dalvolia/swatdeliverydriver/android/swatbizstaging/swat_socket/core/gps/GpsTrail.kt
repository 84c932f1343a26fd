/*
 * Declares the GPS tracing contract used by the socket layer. Tracing starts in a coroutine scope
 * supplied by the caller and stops with endTracing, while a listener, the last location and the
 * GPS state are exposed to callers. The companion holds the update interval and turns a Location
 * into the GeoData payload tagged with the vehicle id and agent id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps

import android.location.Location

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatGpsTrailListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState

import kotlinx.coroutines.CoroutineScope

interface GpsTrail {

    fun beginTracing(coroutineScope: CoroutineScope)
    /**
     * The outcome is wrapped in a Result, so callers check it for success or failure instead of
     * using a bare Location.
     */
    suspend fun requestImmediateLocation(): Result<Location>
    fun endTracing()
    fun setListener(listener: SwatGpsTrailListener?)

    val gpsLastLocation: Location?

    fun gpsStatus(): SwatGpsState

    fun socketGPSDataHasBeenReceived()

    companion object {

        // The interval is 5000 milliseconds, which is five seconds.
        const val GPS_UPDATE_INTERVAL = 5000L

        // toInt truncates toward zero, so accuracy 12.9 becomes 12 and speed 0.8 becomes 0. The
        // bearing is sent as the direction.
        fun makeGeoData(location: Location, vehicleId: Int, vehicleAgentId: String): GeoData {
            return GeoData.create(
                location = Data.Location(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    accuracy = location.accuracy.toInt(),
                    direction = location.bearing.toInt(),
                    speed = location.speed.toInt()
                ),
                vehicleId = vehicleId,
                uid = vehicleAgentId
            )
        }
    }
}
