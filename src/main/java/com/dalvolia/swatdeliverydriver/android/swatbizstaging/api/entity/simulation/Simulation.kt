/*
 * Models a simulation record read by Gson, with timing, geofence and pricing fields plus a nested
 * Data block of optional logistics settings. Start and end times stay raw strings and are not
 * parsed here. Only pricing is nullable among the top-level fields.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation

import com.google.gson.annotations.SerializedName

data class Simulation(
    @SerializedName("bacchus_id")
    val bacchus_id: String,
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("end_time")
    val end_time: String,
    @SerializedName("geofence_id")
    val geofence_id: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("pricing")
    val pricing: String?,
    @SerializedName("start_time")
    val start_time: String
) {
    /**
     * Both settings default to null, so code must check them before use.
     */
    data class Data(
        @SerializedName("logistics_api_settings")
        val logisticsApiSettings: LogisticsApiSettings? = null,
        @SerializedName("send_vehicle_assignment_only_on_offer_acceptance")
        val sendVehicleAssignmentOnlyOnOfferAcceptance: Boolean? = null
    ) {
        data class LogisticsApiSettings(
            @SerializedName("allow_upload_after_simulation_start_time")
            val allowUploadAfterSimulationStartTime: Boolean,
            @SerializedName("vehicle_cost")
            val vehicleCost: Int
        )
    }

    /**
     * Declares no fields or members, so it carries no data.
     */
    class RoutingSettings

    class WalkingSettings

    /**
     * Wraps one flag read from the JSON key "empty".
     */
    data class Result(
        @SerializedName("empty")
        val empty: Boolean
    )
}
