/*
 * Gson model of a vehicle record: its id, agent, service number, simulation, in-use value and time
 * window, with optional routing engine settings nested inside.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle

import com.google.gson.annotations.SerializedName

data class Vehicle(
    @SerializedName("agent_id") val agentId: String? = null,
    @SerializedName("end_time") val end_time: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("in_use") val in_use: String,
    @SerializedName("routing_engine_settings") val routing_engine_settings: RoutingEngineSettings? = null,
    @SerializedName("service_number") val service_number: String?,
    @SerializedName("simulation") val simulation: String,
    @SerializedName("start_time") val start_time: String?
) {
    /**
     * Every setting is nullable and defaults to null, so absent keys stay null.
     */
    data class RoutingEngineSettings (
        @SerializedName("key") val key: String? = null,
        @SerializedName("make_deport_zero") val make_depot_zero: Boolean? = null,
        @SerializedName("profile") val profile: String? = null,
        @SerializedName("road_network") val road_network: String? = null,
        @SerializedName("routing_engine_name") val routing_engine_name: String? = null,
        @SerializedName("speed") val speed: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("disable_curb_for_destination_navigation") val disableCurbForDestinationNavigation: Boolean? = null,
    )
}
