/*
 * Declares the contract an in-app passenger navigation screen uses to reload vehicle, node and
 * booking data, manage the trip session and online status, read configuration values and request
 * routes. Nearly every operation is a suspend function and must be called from a coroutine;
 * getDriverName and saveCurrentSession are the only plain synchronous calls. Outcomes come back as
 * Boolean flags, nullable values or a Result, so callers check them instead of assuming success.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay

interface InAppNavigationPassengerUseCase {
    /**
     * A null return means no vehicle display is available; check for it before calling
     * reloadPaxInGrouped, which accepts only a non-null display.
     */
    suspend fun reloadVehicle(vehicleId: Int): VehicleDisplay?
    suspend fun reloadNodesGrouped(vehicleId: Int, performDb: Boolean = true): List<NodeGroup>
    suspend fun reloadPaxInGrouped(vehicleId: Int, vehicleDisplay: VehicleDisplay): List<BookingsGroupedDisplay>
    suspend fun reloadPaxGrouped(vehicleId: Int, performDb: Boolean = true): List<NodeGroup>
    suspend fun fetchAndCollectTripSession(vehicleId: Int): Boolean
    suspend fun sendLog(body: List<AnalyticMessage>) : Unit

    fun getDriverName(defaultName: String): String
    fun saveCurrentSession(vehicleId: Int, bookingUid: String, tripCost: Double): Boolean


    /**
     * Override the pause or resume status for the specified booking.
     *
     * @param simulationId The simulation ID
     * @param vehicleId The vehicle ID
     * @param agentId The agent ID
     * @param pause to pause or resume, true for pause, false for resume
     */
    suspend fun pauseOrResumeBooking(simulationId: Int, vehicleId: Int, agentId: String, pause: Boolean): Boolean

    suspend fun goOnline(vehicleId: Int, currentLocation: GpsLocation): Boolean

    suspend fun getTicketConfigs(): Map<String, PricingTicketConfigEntity>?

    suspend fun nodeCoordinatesGroupByBookingUid(nodes: List<Node>): Map<String, PaxListDisplay.Coordinate>

    suspend fun getTotalCompletedPickup(vehicleId: Int, status: NodeStatus): Int

    /**
     * A failure is carried inside the Result, so callers read it with getOrNull, fold or a similar
     * call rather than expecting a null return.
     */
    suspend fun getGeofence(): Result<Geofence>

    suspend fun enableDriverPauseBooking(): Boolean

    suspend fun submitNodePoint(data: List<PaxListDisplay>): Boolean

    suspend fun getTotalFailedToBoard(vehicleId: Int, status: NodeStatus): Int

    suspend fun routeUpdateFrequency():Int

    suspend fun maxETADifference():Long

    suspend fun showServiceAreaBoundary():Boolean

    /**
     * Both routing calls return a Mapbox DirectionsResponse or null. routeProxy also needs the
     * vehicle ID, but as a String, unlike the Int IDs used elsewhere.
     */
    suspend fun routeOsrm(
        coordinates: List<Data.Coordinate>,
        routeEngineSettings: Vehicle.RoutingEngineSettings
    ): DirectionsResponse?

    suspend fun routeProxy(
        vehicleId: String,
        coordinates: List<Data.Coordinate>,
        routeEngineSettings: Vehicle.RoutingEngineSettings
    ): DirectionsResponse?
}
