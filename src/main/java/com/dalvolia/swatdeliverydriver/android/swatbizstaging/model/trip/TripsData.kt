/*
 * Combines a node payload with a vehicles response to build per-vehicle VehicleRoute lists.
 * tripsByVehicle sorts every waypoint and buckets it by vehicleId. groupNodes and groupVehicles
 * both start from a de-duplicated waypoint list: the first is keyed by the vehicles found in
 * waypoints, the second by every vehicle in the response. Every getter recomputes on each read.
 * Waypoint vehicle ids are strings and Vehicle ids are Ints, bridged with toInt and toString.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle.VehiclesResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay

data class TripsData(
    val nodes: NodeData?,
    val vehiclesResponse: VehiclesResponse?
) {

    val groupNodes: List<VehicleRoute>
        get() = this.groupNodes()

    val groupVehicles: List<VehicleRoute>
        get() = this.groupVehicles()

    /**
     * A null nodes gives an empty map. Example: waypoints (2,5,v1), (1,9,v2), (1,3,v1) sort to
     * (1,3),(1,9),(2,5), giving v1 → [(1,3),(2,5)] and v2 → [(1,9)].
     */
    val tripsByVehicle: Map<String, List<Waypoint>>
        get() {
            val waypoints = (this.nodes ?: return emptyMap()).waypoints

            val list = if (waypoints.size > 1) {
                waypoints.sortedWith(compareBy({ it.lat }, { it.lon }))
            } else {
                waypoints
            }

            val result = mutableMapOf<String, MutableList<Waypoint>>()

            for (waypoint in list) {
                result.getOrPut(waypoint.vehicleId) {
                    mutableListOf()
                }.add(waypoint)
            }

            return result
        }

    // Keeps only the first waypoint per (vehicle, lat, lon)
    private val listWithoutDuplicate: List<Waypoint>
        get() {
            val waypoints = (this.nodes ?: return emptyList()).waypoints
            val existList: MutableSet<Any> = HashSet()
            val waypoints2: MutableCollection<Waypoint> = ArrayList()

            for (waypoint in waypoints) {
                // Set.add returns false for a key already seen, so later repeats are dropped and
                // the first keeps its position.
                if (existList.add(Pair(Pair(waypoint.assignedVehicle, waypoint.lat), waypoint.lon))) {
                    waypoints2.add(waypoint)
                }
            }

            return waypoints2.toList()
        }

    /**
     * Linear scan; null when the response is null or no id matches.
     */
    fun getVehicleData(id: Int): Vehicle? {
        val vehiclesResponse = this.vehiclesResponse ?: return null
        for (vehicle in vehiclesResponse.vehicles) {
            if (vehicle.id == id) {
                return vehicle
            }
        }
        return null
    }

    /**
     * tripsByVehicle is rebuilt by each of its three reads here. If a key has no matching vehicle,
     * the !! throws. A non-numeric key makes toInt throw NumberFormatException.
     */
    fun getVehicleRoute(vehicle: String): VehicleRoute? {
        val route: VehicleRoute?
        if (this.tripsByVehicle.containsKey(vehicle)) {
            val data = this.getVehicleData(vehicle.toInt())!!
            val value = this.tripsByVehicle[vehicle]!!
            route = VehicleRoute(vehicle, data.toDisplay(), value)
        } else {
            route = null
        }
        return route
    }

    private fun groupNodes(): List<VehicleRoute> {
        val list = listWithoutDuplicate
        val result = mutableMapOf<String, MutableList<Waypoint>>()

        for (waypoint in list) {
            result.getOrPut(waypoint.vehicleId) {
                mutableListOf()
            }.add(waypoint)
        }

        val collection: MutableCollection<VehicleRoute> = ArrayList()
        for (entry in result.entries) {
            val key = entry.key
            // Every waypoint vehicleId must parse as an Int and match a vehicle, or this throws.
            // Routes follow first appearance, since mutableMapOf keeps insertion order.
            val data = this.getVehicleData(key.toInt())!!
            collection.add(VehicleRoute(key, data.toDisplay(), entry.value))
        }
        return collection.toList()
    }

    /**
     * Returns one route per vehicle in response order. A vehicle without waypoints gets an empty
     * list.
     */
    private fun groupVehicles(): List<VehicleRoute> {
        val vehiclesResponse = this.vehiclesResponse ?: return emptyList()
        val collection = mutableListOf<VehicleRoute>()
        for (vehicle in vehiclesResponse.vehicles) {
            collection.add(VehicleRoute(vehicle.id.toString(), vehicle.toDisplay(), this.getVehicleWaypoints(vehicle)))
        }
        return collection.toList()
    }


    /**
     * Rebuilds the de-duplicated list on each call, so groupVehicles scans all waypoints once per
     * vehicle.
     */
    private fun getVehicleWaypoints(vehicle: Vehicle): List<Waypoint> {
        val waypoints = listWithoutDuplicate
        val collection: MutableCollection<Waypoint> = ArrayList()
        for (waypoint in waypoints) {
            if (waypoint.vehicleId == vehicle.id.toString()) {
                collection.add(waypoint)
            }
        }
        return collection.toList()
    }
}

/**
 * The display form that VehicleRoute holds, field for field as mapper.display's toDisplay() gives
 * it for the current vehicle entity.
 */
private fun Vehicle.toDisplay() = VehicleDisplay(
    agentId = agent_id,
    endTime = end_time,
    id = id,
    inUse = in_use,
    routingEngineSettings = routing_engine_settings?.let {
        // A null routing_engine_settings stays null; otherwise its four fields map across.
        RoutingEngineSettingsDisplay(
            key = it.key,
            profile = it.profile,
            roadNetwork = it.road_network,
            url = it.url
        )
    },
    serviceNumber = service_number,
    simulation = simulation,
    startTime = start_time
)
