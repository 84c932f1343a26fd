/*
 * Holds one vehicle record that Gson decodes from a JSON object, binding snake_case keys to
 * properties through SerializedName and nested objects to Capacity, CurrentRoute,
 * RoutingEngineSettings and TrafficSimDependencyFunction. The computed name property gives a
 * display label and reads only service_number and agent_id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any receive whatever Gson builds for that JSON value, such as a String, Double,
 * List or map, so readers must check the runtime type before use. end_time, service_number and
 * start_time are the only nullable properties.
 */
data class Vehicle(
    @SerializedName("agent_id")
    val agent_id: String,
    @SerializedName("assignment")
    val assignment: Any,
    @SerializedName("bearing")
    val bearing: Double,
    @SerializedName("capacity")
    val capacity: Capacity,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("current_route")
    val current_route: CurrentRoute,
    @SerializedName("current_sim_ts")
    val current_sim_ts: String,
    @SerializedName("driver")
    val driver: String,
    @SerializedName("end_time")
    val end_time: String?,
    @SerializedName("geofence_ids")
    val geofence_ids: List<Any>,
    @SerializedName("h3")
    val h3: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("in_use")
    val in_use: String,
    @SerializedName("init_server_ts")
    val init_server_ts: Any,
    @SerializedName("last_assignment_ts")
    val last_assignment_ts: Any,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lifo_order_check")
    val lifo_order_check: Boolean,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("max_physical_stops")
    val max_physical_stops: Any,
    @SerializedName("modified_at")
    val modified_at: String,
    @SerializedName("path")
    val path: Any,
    @SerializedName("physical_vehicle")
    val physical_vehicle: Any,
    @SerializedName("previous_sim_ts")
    val previous_sim_ts: Any,
    // The JSON key is spelled differently from the property name
    @SerializedName("recource_uri")
    val resource_uri: String,
    @SerializedName("routing_engine_settings")
    val routing_engine_settings: RoutingEngineSettings,
    @SerializedName("server_ts")
    val server_ts: String,
    @SerializedName("service_number")
    val service_number: String?,
    @SerializedName("should_reach_at")
    val should_reach_at: Any,
    @SerializedName("should_reach_for")
    val should_reach_for: Any,
    @SerializedName("should_wait_until")
    val should_wait_until: Any,
    @SerializedName("sim_enable_gps_noise")
    val sim_enable_gps_noise: Boolean,
    @SerializedName("sim_gps_noise_distance")
    val sim_gps_noise_distance: Double,
    @SerializedName("simulation")
    val simulation: String,
    @SerializedName("simulation_step_pause")
    val simulation_step_pause: Double,
    @SerializedName("simulation_time_speedup_factor")
    val simulation_time_speedup_factor: Double,
    @SerializedName("speed")
    val speed: Double,
    @SerializedName("start_time")
    val start_time: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("traffic_sim_dependency_function")
    val traffic_sim_dependency_function: TrafficSimDependencyFunction,
    @SerializedName("ts")
    val ts: Any,
    @SerializedName("vehicle_cost")
    val vehicle_cost: Int
) {
    // Has no backing field, so it is recomputed on every read and Gson neither fills nor writes
    // it.
    val name: String
        get() {
            return when {
                // A null or empty service_number falls back to agent_id. For example, "" with
                // agent_id "a7" gives "a7", while "42" gives "42". A blank " " is not empty, so it
                // is returned as is. The else branch returns a non-null String through the smart
                // cast from isNullOrEmpty.
                service_number.isNullOrEmpty() -> agent_id
                else -> service_number
            }
        }
}
