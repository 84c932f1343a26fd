/*
 * Gson model of a booking pause message. The simulation id and timestamp wrap a Data payload that
 * names the vehicle, its agent id and an action string.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle

import com.google.gson.annotations.SerializedName

data class PauseBooking(
    @SerializedName("simulation_id") val simId: Int,
    @SerializedName("current_sim_ts") val simTs: String,
    @SerializedName("data") val data: Data,
) {
    data class Data(
        @SerializedName("vehicle_id") val vehicleId: Int,
        @SerializedName("action") val action: String,
        @SerializedName("vehicle_agent_id") val agentId: String,
    )
}
