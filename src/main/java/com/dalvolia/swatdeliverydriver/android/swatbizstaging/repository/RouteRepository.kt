/*
 * Two suspending ways to turn an ordered list of coordinates and routing engine settings into a
 * Mapbox DirectionsResponse. Both return null when no route comes back.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle

interface RouteRepository {
    /**
     * The response is nullable, so callers must handle getting no route back.
     */
    suspend fun routeOsrm(waypoints: List<Data.Coordinate>, routeEngineSettings: Vehicle.RoutingEngineSettings): DirectionsResponse?
    suspend fun routeProxy(vehicleId: String, waypoints: List<Data.Coordinate>, routeEngineSettings: Vehicle.RoutingEngineSettings): DirectionsResponse?

}
