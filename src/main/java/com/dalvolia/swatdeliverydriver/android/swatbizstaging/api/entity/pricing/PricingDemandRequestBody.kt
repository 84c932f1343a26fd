/*
 * Pricing demand request that Gson turns into a top-level object holding a nested data object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

/**
 * currentSimTs is sent as a String, while simulationId is an Int.
 */
data class PricingDemandRequestBody (
    @SerializedName("current_sim_ts")
    val currentSimTs: String,
    @SerializedName("simulation_id")
    val simulationId: Int,
    @SerializedName("data")
    val data: Data,
) {
    /**
     * Goes under the data key and shares the PricingDemandTicket list type with
     * PricingCostRequestBody.
     */
    data class Data(
        @SerializedName("vehicle_id")
        val vehicleId: Int,
        @SerializedName("tickets")
        val tickets: List<PricingDemandTicket>,
        @SerializedName("node_id")
        val nodeId: Int
    )
}
