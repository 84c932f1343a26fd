/*
 * Implements the passenger side of in-app navigation by delegating to repositories for vehicles,
 * nodes, geofences, routes, pricing, project settings and driver state. The central flow,
 * reloadPaxInGrouped, clears locally stored nodes, fetches the vehicle's assigned node groups
 * remotely, and turns each group into passenger display lists using ticket configs and per-booking
 * pickup and drop-off coordinates read back from the node repository. fetchAndCollectTripSession
 * walks remotely fetched nodes and records completed cash trip costs through TripsCashCollector.
 * Many repository failures are turned into null, false, empty lists or Result.failure instead of
 * being thrown.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.usecase

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.PauseBooking
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database.groupId
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.getDataOrderForNodeList
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.paxDisplayCollection
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.GeofenceRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.ticket.TicketPaymentMethod
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes.NodeListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollector
import dagger.Reusable
import javax.inject.Inject

/**
 * Dagger may reuse an instance across injections without promising a single one; the class keeps
 * no mutable fields, only its injected dependencies.
 */
@Reusable
class InAppNavigationPassengerUseCaseImpl @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val nodeRepository: NodeRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val projectRepository: ProjectRepository,
    private val preferences: Preferences,
    private val simulationRepository: SimulationRepository,
    private val geofenceRepository: GeofenceRepository,
    private val driverRepository: DriverRepository,
    private val routeRepository: RouteRepository,
    private val pricingRepository: PricingRepository,
    private val tripsCashCollector: TripsCashCollector,
    private val sharedUseCase: NodeListUseCase
) : InAppNavigationPassengerUseCase {

    /**
     * A failed repository result becomes null; a successful one is mapped to its display form.
     */
    override suspend fun reloadVehicle(vehicleId: Int): VehicleDisplay? =
        vehicleRepository.getVehicle(vehicleId).getOrNull()?.let {
            it.toDisplay()
        }


    override suspend fun reloadPaxInGrouped(
        vehicleId: Int,
        vehicleDisplay: VehicleDisplay
    ): List<BookingsGroupedDisplay> {
        // Local node groups and nodes are wiped before reloading, so entries left from an earlier
        // load do not feed into the per-booking coordinate lookups below.
        cleanUp()

        var paxDisplayGroupCollection: MutableList<BookingsGroupedDisplay> = mutableListOf()
        var nodes = reloadPaxGrouped(vehicleId)

        nodes.forEach {
            // getTicketConfigs is called again for every group; a null result falls back to an
            // empty map and a missing agent id to an empty string.
            val paxLists = it.nodes.paxDisplayCollection(
                ticketConfigs = getTicketConfigs() ?: mapOf(),
                vehicleAgentId = vehicleDisplay.agentId ?: "",
                coordinate = nodeCoordinatesGroupByBookingUid(it.nodes)
            )

            paxDisplayGroupCollection.add(
                element = BookingsGroupedDisplay(
                    groupId = it.groupId(),
                    vehicleId = vehicleId,
                    vehicleDisplay = vehicleDisplay,
                    pax = paxLists
                )
            )
        }

        // A failed fetch also arrives here as an empty list, so in both cases a single placeholder
        // group is returned and the result always has at least one element.
        if (nodes.isEmpty()) {
            paxDisplayGroupCollection.add(
                BookingsGroupedDisplay.emptyPaxGrouped(vehicleId, vehicleDisplay)
            )
        }

        return paxDisplayGroupCollection
    }

    /**
     * Groups are cleared before nodes; both are suspend repository calls run one after the other.
     */
    private suspend fun cleanUp() {
        nodeRepository.clearAllNodeGroups()
        nodeRepository.clearAllNodes()
    }

    /**
     * A failed remote call collapses to an empty list, so callers cannot tell an error from a
     * vehicle with no assignments.
     */
    override suspend fun reloadPaxGrouped(vehicleId: Int, performDb: Boolean): List<NodeGroup> =
        nodeRepository.getAssignedNodesGroupedOnlyRemote(vehicleId, performDb).getOrNull() ?: listOf()

    override suspend fun routeUpdateFrequency(): Int = projectRepository.routeUpdateFrequency()

    override suspend fun sendLog(body: List<AnalyticMessage>) {
        analyticsRepository.sendLog(body)
    }

    override fun getDriverName(defaultName: String): String =
        driverRepository.getDriverName(defaultName)

    /**
     * pause = true sends the action "disabled" and pause = false sends "enabled", stamped with the
     * current time; the repository's boolean is returned as is.
     */
    override suspend fun pauseOrResumeBooking(
        simulationId: Int,
        vehicleId: Int,
        agentId: String,
        pause: Boolean
    ): Boolean =
        vehicleRepository.pauseBooking(
            body = PauseBooking(
                simId = simulationId,
                simTs = DateTimeHelper.getTimeNow(),
                data = PauseBooking.Data(
                    vehicleId = vehicleId,
                    action = if (pause) "disabled" else "enabled",
                    agentId = agentId
                )
            )
        )

    /**
     * Returns a failure without any network call when the boundary setting is off. Otherwise the
     * simulation id preference is parsed to Int, and a non-numeric id, a missing simulation, a
     * missing geofence or an empty objects list all throw inside the try and come back as
     * Result.failure.
     */
    override suspend fun getGeofence(): Result<Geofence> {
        return try {
            if (!showServiceAreaBoundary()) {
                return Result.failure(NullPointerException("service boundary area not available -> setting is disabled"))
            }

            val simulation = simulationRepository.getSimulationDetail(preferences.simulationId.toInt()).getOrNull()

            val geofence = geofenceRepository.getGeofence(simulation!!.geofence_id).getOrNull()!!.objects.first()

            Result.success(geofence)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun enableDriverPauseBooking(): Boolean =
        projectRepository.enableDriverPauseBooking()

    /**
     * Runs the same count query as getTotalFailedToBoard; only the status the caller passes
     * differs.
     */
    override suspend fun getTotalCompletedPickup(vehicleId: Int, status: NodeStatus): Int =
        nodeRepository.getNodeTotalCountByStatusRemote(vehicleId, status.value)

    override suspend fun getTotalFailedToBoard(vehicleId: Int, status: NodeStatus): Int =
        nodeRepository.getNodeTotalCountByStatusRemote(vehicleId, status.value)

    override suspend fun showServiceAreaBoundary(): Boolean =
        projectRepository.showServiceAreaBoundary()

    /**
     * Routes through the proxy endpoint, which also receives the vehicle id; routeOsrm below takes
     * the same coordinates and settings without it.
     */
    override suspend fun routeProxy(
        vehicleId: String,
        coordinates: List<Data.Coordinate>,
        routeEngineSettings: Vehicle.RoutingEngineSettings
    ): DirectionsResponse? = routeRepository.routeProxy(vehicleId, coordinates, routeEngineSettings)

    override suspend fun routeOsrm(
        coordinates: List<Data.Coordinate>,
        routeEngineSettings: Vehicle.RoutingEngineSettings
    ): DirectionsResponse? = routeRepository.routeOsrm(coordinates, routeEngineSettings)

    override suspend fun getTicketConfigs(): Map<String, PricingTicketConfigEntity>? {
        try {
            // An empty pricing id preference is replaced by the one stored on the simulation; if
            // that lookup yields null the method returns null at once. Any exception, including a
            // non-numeric simulation id, is logged and also ends in null.
            val pricingId = preferences.pricingId.ifEmpty { simulationRepository.getPricingIdFromSimulation(preferences.simulationId.toInt()) }
                ?: return null
            val ticketConfigs = pricingRepository.getPricingTicketConfigsLocal(pricingId = pricingId).getOrNull()
            return ticketConfigs
        } catch (e: Exception) {
            logError(e, TAG)
        }

        return null
    }

    /**
     * For each booking uid in the given nodes, all nodes of that booking are loaded and the first
     * pickup and first drop-off supply the coordinates. A booking whose only pickup is at (1.3,
     * 103.8) maps to pickup 1.3/103.8 and drop-off 0.0/0.0. A uid that appears twice is queried
     * again and overwrites its own entry.
     */
    override suspend fun nodeCoordinatesGroupByBookingUid(nodes: List<Node>): Map<String, PaxListDisplay.Coordinate> {
        var result: MutableMap<String, PaxListDisplay.Coordinate> = mutableMapOf()

        nodes.map { it.bookingUid }.forEach { bookingUid ->
            if (bookingUid == null) {
                return@forEach
            }

            // query data from db
            val nodes = nodeRepository.getNodesByBookingUid(bookingUid).getOrNull() ?: listOf()

            // find takes the first matching node, so any further pickups or drop-offs for the same
            // booking are ignored.
            val pickUp = nodes.find { it.type == NodeType.PickUp.value }
            val dropOff = nodes.find { it.type == NodeType.DropOff.value }

            result[bookingUid] = PaxListDisplay.Coordinate(
                pickupLat = pickUp?.lat ?: 0.0,
                pickupLon = pickUp?.lon ?: 0.0,
                dropOffLat = dropOff?.lat ?: 0.0,
                dropOffLon = dropOff?.lon ?: 0.0
            )
        }

        return result
    }

    override suspend fun reloadNodesGrouped(vehicleId: Int, performDb: Boolean): List<NodeGroup> =
        nodeRepository.getAssignedNodesGroupedOnlyRemote(vehicleId, performDb).getOrNull() ?: listOf()

    /**
     * Tag passed to logError by every catch block in this class.
     */
    companion object {
        private const val TAG = "InAppNavigationPassengerUseCase"
    }

    /**
     * This method fetches the latest data from server and saves the trip cost of completed cash bookings.
     *
     * We only record node with bookingUid,
     * If node doesn't contain bookingUid, then will be skipped.
     *
     * Step:
     * 1. fetch data from server
     * 2. get all nodes (flattened by NodeGroup) from step 1
     * 3. skipped if node's bookingUid is null
     * 4. skipped if node is not completed
     * 5. skipped if node's paymentMethod (ticket, else dropOffTicket) is not CASH
     * 6. skipped if node's ticket is null
     * 7. save the trip cost
     *
     * Returns true if any cash trip was found, false on error.
     * */
    override suspend fun fetchAndCollectTripSession(vehicleId: Int): Boolean {
        // whether any completed node was paid with cash
        var shouldBlock = false

        try {
            nodeRepository
                .getNodesGroupedRemote(vehicleId).getOrNull() // step 1: fetch data
                ?.flatMap { it.nodes } // step 2: get nodes data
                ?.forEach nodeIteration@{ node ->
                    // step 3: skipped if node bookingUid is null
                    val bookingUid = node.bookingUid ?: return@nodeIteration
                    val status = NodeStatus.parseNodeStatus(node.status)
                    // step 4: skipped if node is not completed
                    if (status != NodeStatus.Completed) return@nodeIteration

                    // step 5: skipped if payment method of ticket and dropOffTicket is not CASH
                    val ticket = node.ticket ?: node.dropOffTicket
                    // The node's own ticket is preferred, and the drop-off ticket is used only
                    // when ticket is null.
                    val paymentMethod = TicketPaymentMethod.paymentMethod(ticket?.paymentMethodType)

                    // The payment method is checked before the null-ticket check, so the
                    // null-ticket case still goes through paymentMethod with a null type first.
                    if (paymentMethod != TicketPaymentMethod.CASH) return@nodeIteration

                    // step 6
                    if (ticket == null) return@nodeIteration

                    // step 7
                    saveCurrentSession(
                        vehicleId = vehicleId,
                        bookingUid = bookingUid,
                        tripCost = ticket.totalPayable / 100
                    )

                    // Set as soon as any cash node reaches saveCurrentSession, whatever that call
                    // returns.
                    shouldBlock = true

                }
        } catch (e: Exception) {
            logError(e, TAG)
            // Any exception forces false even when earlier nodes were already saved; saved costs
            // are not undone.
            shouldBlock = false
        }

        return shouldBlock
    }


    /**
     * Not a suspend function; an exception from the collector is logged and reported as false.
     */
    override fun saveCurrentSession(
        vehicleId: Int,
        bookingUid: String,
        tripCost: Double
    ): Boolean = try {
        tripsCashCollector.saveTripCost(
            vehicleId = vehicleId,
            bookingUid = bookingUid,
            tripCost = tripCost
        )
    } catch (e: Exception) {
        logError(e, TAG)
        false
    }

    /**
     * Value comes straight from project settings.
     */
    override suspend fun maxETADifference(): Long =
        projectRepository.getMaxETADifference()

    override suspend fun submitNodePoint(data: List<PaxListDisplay>): Boolean {
        // Every item is submitted as a success with no photo required.
        val dataOrder = data.getDataOrderForNodeList(isSuccess = true, isNeedPhoto = false)
        // Simulation and vehicle ids come from the first item only, with null becoming 0; first()
        // throws on an empty list, so callers must pass at least one item.
        val simulationId = data.first().simulationId ?: 0
        val vehicleId = data.first().vehicleId ?: 0

        // The first argument is passed as null, and only whether the result is a success is
        // returned.
        return sharedUseCase.sendNodeListBody(
            null,
            vehicleId,
            simulationId,
            dataOrder
        ).isSuccess
    }

    override suspend fun goOnline(vehicleId: Int, currentLocation: GpsLocation): Boolean {
        // Both ids are parsed with toInt from preference strings, so they must hold numeric values
        // or this throws before the request is made.
        val driverId = preferences.driverId.toInt()
        val simulationId = preferences.simulationId.toInt()
        return driverRepository.goOnline(
            driverId = driverId,
            vehicleId = vehicleId,
            simulationId = simulationId,
            location = currentLocation
        ).isSuccess
    }
}
