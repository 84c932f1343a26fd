/*
 * Holds one node record as decoded from JSON, with each Gson @SerializedName annotation tying a
 * snake_case key to a camelCase property, so renaming a property keeps the wire name unchanged but
 * editing the annotation string does not. Every timestamp, and several durations such as
 * fixedRouteJourneyTime, maxSlack and initialMaxTripDuration, stay as raw strings, so callers must
 * parse them themselves. Numeric fields use mixed types: serviceTime is Long, tripCost and slack
 * are Double, and penalty and passengerCount are Int. Nested details come from the Data type and
 * its Ticket type, which ticket and dropOffTicket share.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName

/**
 * Every property except data is nullable, so callers must handle a missing JSON key as null. Gson
 * fills fields by reflection and, since this class has no no-argument constructor, creates the
 * object without running this constructor. As a result, data can still be null at runtime if the
 * key is absent, and the default of null on groupUid only applies when Kotlin code builds a Node
 * directly. vehicleLabels is typed Any?, so Gson gives it whatever generic structure the JSON
 * holds, such as a map, a list, a string or a double. As a data class, equals, hashCode and copy
 * cover every constructor property, including data and both tickets.
 */
data class Node(
    @SerializedName("allow_jump")
    val allowJump: Boolean?,
    @SerializedName("arrived_to_location_ts")
    val arrivedToLocationTs: String?,
    @SerializedName("assigned_vehicle")
    val assignedVehicle: String?,
    @SerializedName("assignment_order")
    val assignmentOrder: Int?,
    @SerializedName("boarding_pass")
    val boardingPass: String?,
    @SerializedName("booking")
    val booking: String?,
    @SerializedName("booking_uid")
    val bookingUid: String?,
    @SerializedName("cancelled_at_ts")
    val cancelledAtTs: String?,
    @SerializedName("close_time_ts")
    val closeTimeTs: String?,
    @SerializedName("close_time_ts_dynamic")
    val closeTimeTsDynamic: String?,
    @SerializedName("completed_service_at")
    val completedServiceAt: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("data")
    val data: Data,
    @SerializedName("demand")
    val demand: Map<String, Int>?,
    @SerializedName("departed_at_ts")
    val departedAtTs: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("end_of_trip")
    val endOfTrip: String?,
    @SerializedName("estimated_arrival_time")
    val estimatedArrivalTime: String?,
    @SerializedName("estimated_earliest_arrival_ts")
    val estimatedEarliestArrivalTs: String?,
    @SerializedName("estimated_scheduled_ts")
    val estimatedScheduledTs: String?,
    @SerializedName("external_id")
    val externalId: String?,
    @SerializedName("failed_to_deliver_at_ts")
    val failedToDeliverAtTs: String?,
    @SerializedName("finalization_type")
    val finalizationType: String?,
    @SerializedName("fixed_route_is_unreachable")
    val fixedRouteIsUnreachable: Boolean?,
    @SerializedName("fixed_route_journey_time")
    val fixedRouteJourneyTime: String?,
    @SerializedName("fixed_route_ride_time")
    val fixedRouteRideTime: String?,
    @SerializedName("fixed_route_wait_time")
    val fixedRouteWaitTime: String?,
    @SerializedName("fixed_route_walk_time")
    val fixedRouteWalkTime: String?,
    @SerializedName("geofence_id")
    val geofenceId: String?,
    @SerializedName("geofence_ids")
    val geofenceIds: List<String>?,
    @SerializedName("groups")
    val groups: List<String>?,
    @SerializedName("group_uid")
    val groupUid: String? = null,
    @SerializedName("h3")
    val h3: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("initial_close_time_ts")
    val initialCloseTimeTs: String?,
    @SerializedName("initial_close_time_ts_dynamic")
    val initialCloseTimeTsDynamic: String?,
    @SerializedName("initial_max_trip_duration")
    val initialMaxTripDuration: String?,
    @SerializedName("initial_open_time_ts")
    val initialOpenTimeTs: String?,
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lifo_order_check")
    val lifoOrderCheck: Boolean?,
    @SerializedName("lifo_order_penalty")
    val lifoOrderPenalty: String?,
    @SerializedName("location_code")
    val locationCode: String?,
    @SerializedName("location_name")
    val locationName: String?,
    @SerializedName("lon")
    val lon: Double?,
    @SerializedName("matrix_timestamp")
    val matrixTimestamp: String?,
    @SerializedName("max_slack")
    val maxSlack: String?,
    @SerializedName("max_trip_duration")
    val maxTripDuration: Double?,
    @SerializedName("min_trip_duration")
    val minTripDuration: Double?,
    @SerializedName("modified_at")
    val modifiedAt: String?,
    @SerializedName("node_type")
    val nodeType: String?,
    @SerializedName("offer_should_be_auto_accepted")
    val offerShouldBeAutoAccepted: Boolean?,
    @SerializedName("open_time_ts")
    val openTimeTs: String?,
    @SerializedName("open_time_ts_dynamic")
    val openTimeTsDynamic: String?,
    @SerializedName("partial_route_index")
    val partialRouteIndex: Int?,
    @SerializedName("passenger_count")
    val passengerCount: Int?,
    @SerializedName("penalty")
    val penalty: Int?,
    @SerializedName("processing_order_timestamp")
    val processingOrderTimestamp: String?,
    @SerializedName("ready_to_board_at")
    val readyToBoardAt: String?,
    @SerializedName("resource_uri")
    val resourceUri: String?,
    @SerializedName("scheduled_ts")
    val scheduledTs: String?,
    @SerializedName("service_time")
    val serviceTime: Long?,
    @SerializedName("simulation")
    val simulation: String?,
    @SerializedName("slack")
    val slack: Double?,
    @SerializedName("started_service_at_ts")
    val startedServiceAtTs: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("transfer_type")
    val transferType: String?,
    @SerializedName("transit_stop")
    val transitStop: String?,
    @SerializedName("trip_cost")
    val tripCost: Double?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("user_accepted_offer_at")
    val userAcceptedOfferAt: String?,
    @SerializedName("vehicle_labels")
    val vehicleLabels: Any?,
    @SerializedName("visited_at_ts")
    val visitedAtTs: String?,
    @SerializedName("walking_distance_to_node")
    val walkingDistanceToNode: Double?,
    @SerializedName("walking_time_to_node")
    val walkingTimeToNode: Double?,
    @SerializedName("weight")
    val weight: Double?,

    @SerializedName("ticket")
    val ticket: Data.Ticket?,
    @SerializedName("dropoff_ticket")
    val dropOffTicket: Data.Ticket?,

    @SerializedName("dynamic_break")
    val dynamicBreak: Int?,
    )
