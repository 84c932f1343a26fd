/*
 * Builds the route and stop-summary data that a Mapbox-based trip screen shows for one vehicle,
 * and asks a routing backend for directions between map points. getTrips loads the vehicle and its
 * grouped nodes, then turns each node group into waypoints. It pairs a VehicleDestinationPoint
 * with a WaypointSummaryDataInfo for each group and posts both lists together through a one-shot
 * Event. The passenger-list conversion and the summaries both use
 * nodeCoordinatesGroupByBookingUid, which looks up pick-up and drop-off coordinates per booking.
 * The route and passenger-list requests return their results through callbacks, not LiveData.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.compat.toWaypointLegacyCollection
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.getAllBoardedPassengerCount
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toPaxListDisplayCollection
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.routeEngineSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toListCoordinate
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.RouteRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isEndPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isFixedLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.usecase.NavigationMapBoxUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class MapboxViewModel @Inject constructor(
    private val routeRepository: RouteRepository,
    private val useCase: NavigationMapBoxUseCase,
    private val paxListUseCase: PaxListUseCase,
    private val nodeRepository: NodeRepository
) : BaseViewModel() {

    /**
     * Results are wrapped in Event, so a value re-delivered to an observer after a configuration
     * change can be told apart from a fresh load.
     */
    private val _nodesGroupedLegacy = MutableLiveData<Event<NodesGroupedLegacy>>()
    val nodesGroupedLegacy: LiveData<Event<NodesGroupedLegacy>> = _nodesGroupedLegacy.asLiveData()

    fun getTrips(vehicleId: String) {
        viewModelScope.launchCatchException {
            // Each async is awaited at once, so the vehicle and node loads run one after the
            // other, not in parallel.
            val vehicleDeferred = async { useCase.reloadVehicle(vehicleId) }
            val vehicle = vehicleDeferred.await()

            val nodesDeferred = async { useCase.reloadNodesGrouped(vehicleId) }
            val nodes = nodesDeferred.await()

            // Nodes are still loaded when the vehicle is missing, but the screen then gets empty
            // lists and a null vehicle.
            if (vehicle == null) {
                _nodesGroupedLegacy.postValue(Event(NodesGroupedLegacy(emptyList(), null, emptyList())))
                return@launchCatchException
            }

            val routeGroups = mutableListOf<VehicleDestinationPoint>()
            val waypointSummaries = mutableListOf<WaypointSummaryDataInfo>()
            // A null ticket-config result becomes an empty map, so later lookups see no config
            // instead of failing.
            val configs = paxListUseCase.getTicketConfigs() ?: mapOf()

            // routeGroups and waypointSummaries grow in step, so index i in both lists describes
            // the same node group.
            for (node in nodes) {
                val waypoints = node.nodes.toWaypointLegacyCollection()
                VehicleDestinationPoint(vehicleId, vehicle, waypoints).apply {
                    routeGroups.add(this)
                }

                val summaryInfo = convertToWaypointSummaryInfo(waypoints, vehicle, configs)
                waypointSummaries.add(summaryInfo)
            }

            _nodesGroupedLegacy.postValue(
                Event(
                    NodesGroupedLegacy(
                        routeGroups, vehicle, waypointSummaries
                    )
                )
            )
        }
    }

    /**
     * The result callback runs from inside the coroutine, so it fires later, not before this
     * method returns.
     */
    fun convertToPaxListDisplays(
        waypoints: List<Waypoint>,
        vehicleAgentId: String,
        result: ((List<PaxListDisplay>) -> Unit),
    ) {
        viewModelScope.launchCatchException {
            val configs = paxListUseCase.getTicketConfigs() ?: mapOf()
            val coordinates = nodeCoordinatesGroupByBookingUid(waypoints)

            waypoints.toPaxListDisplayCollection(configs, vehicleAgentId, coordinates).apply {
                result(this)
            }
        }
    }

    /**
     * The first passenger entry stands for the group's destination and supplies the node id,
     * location, schedule and coordinates. Pick-up and drop-off counts are summed over all entries
     * that carry those flags.
     */
    private suspend fun convertToWaypointSummaryInfo(
        waypoints: List<Waypoint>, vehicle: VehicleDisplay, ticketConfigs: Map<String, PricingTicketConfigEntity>
    ): WaypointSummaryDataInfo {
        // With no agent id, an empty string is passed to the display mapper.
        val vehicleAgentId = vehicle.agentId ?: ""
        val coordinates = nodeCoordinatesGroupByBookingUid(waypoints)
        val paxList = waypoints.toPaxListDisplayCollection(ticketConfigs, vehicleAgentId, coordinates)

        // first() needs a non-empty list, so each node group must yield at least one passenger
        // entry.
        val destinationPaxList = paxList.first()
        // The two filters are independent, so an entry counts toward pick-ups, drop-offs, both or
        // neither, depending on its flags.
        val pickupPassengers = paxList.filter { it.isPickup }
        val dropOffPassengers = paxList.filter { it.isDropOff }

        // A NodePoint is attached only when the destination entry is a fixed location; otherwise
        // nodePoint stays null.
        val fixedNode = if (destinationPaxList.isFixedLocation()) {
            NodePoint(
                destinationPaxList.isEndPoint(),
                destinationPaxList.address,
                destinationPaxList.nodeId,
                destinationPaxList.bookingUid,
            )
        } else {
            null
        }

        // Each pair of totals is a plain sum over the filtered entries. For example, pick-ups with
        // standardSum 2 and 1 give pickupStandard = 3, and a single drop-off with wheelchairSum 1
        // gives wheelchairDropOff = 1.
        return WaypointSummaryDataInfo(
            firstNodeId = destinationPaxList.nodeId,
            pickupStandard = pickupPassengers.sumOf { it.standardSum },
            dropOffStandard = dropOffPassengers.sumOf { it.standardSum },
            wheelchairPickup = pickupPassengers.sumOf { it.wheelchairSum },
            wheelchairDropOff = dropOffPassengers.sumOf { it.wheelchairSum },
            othersPickupSum = pickupPassengers.sumOf { it.othersSum },
            othersDropOffSum = dropOffPassengers.sumOf { it.othersSum },
            locationName = destinationPaxList.simpleLocationName.orEmpty(),
            addressName = destinationPaxList.address.orEmpty(),
            driverName = useCase.getDriverName(vehicle.name),
            scheduledTs = destinationPaxList.scheduledTs,
            vehicleStartTs = vehicle.startTime.orEmpty(),
            vehicleEndTs = vehicle.endTime.orEmpty(),
            boardedPassenger = pickupPassengers.getAllBoardedPassengerCount(),
            lat = destinationPaxList.lat,
            lon = destinationPaxList.lon,
            nodePoint = fixedNode,
            raw = paxList,
        )
    }

    // Maps each booking uid to the coordinates of its pick-up and drop-off nodes (0.0 when unknown).
    private suspend fun nodeCoordinatesGroupByBookingUid(waypoints: List<Waypoint>): MutableMap<String, PaxListDisplay.Coordinate> {
        return hashMapOf<String, PaxListDisplay.Coordinate>().apply {
            // The repository is queried once per waypoint, even when several waypoints share a
            // booking uid; repeated uids just overwrite the same entry.
            waypoints.map { it.bookingUid }.forEach { bookingUid ->
                val nodes = nodeRepository.getNodesByBookingUid(bookingUid).getOrNull()
                // Only the first node of each type is used. A failed lookup gives null nodes, so
                // both coordinates of that booking fall back to 0.0.
                val pickUpNode = nodes?.firstOrNull { it.type == NodeType.PickUp.value }
                val dropOffNode = nodes?.firstOrNull { it.type == NodeType.DropOff.value }

                put(
                    bookingUid, PaxListDisplay.Coordinate(
                        pickupLat = pickUpNode?.lat ?: 0.0,
                        pickupLon = pickUpNode?.lon ?: 0.0,
                        dropOffLat = dropOffNode?.lat ?: 0.0,
                        dropOffLon = dropOffNode?.lon ?: 0.0,
                    )
                )
            }
        }
    }

    /**
     * Sends the LatLng points and the vehicle's routing settings to the OSRM route call and
     * reports the routes through one of two callbacks.
     */
    fun getRouteOsrm(
        waypoints: List<LatLng>,
        engineSettings: RoutingEngineSettingsDisplay,
        onSuccess: (List<DirectionsRoute>) -> Unit,
        onError: (String) -> Unit
    ) {
        // The repository call runs on the IO dispatcher, and the callbacks are moved to the main
        // thread afterwards, so they may touch UI state.
        viewModelScope.launchCatchException(Dispatchers.IO) {
            val coordinates = waypoints.toListCoordinate()
            val osrmData = engineSettings.routeEngineSettings()

            routeRepository.routeOsrm(
                coordinates,
                osrmData
            ).also { result ->
                launch(Dispatchers.Main) {
                    // A null result from the repository is reported as an error with an empty
                    // message, so callers cannot get a reason from the string.
                    if (result != null)
                        onSuccess(result.routes())
                    else
                        onError("")
                }
            }
        }
    }
}
