/*
 * Gson JSON body that reports node status updates for one vehicle in a simulation, reusing
 * NodeRequestBody.DataOrder for each node entry.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName

/**
 * messageType defaults to node_status_list, so callers usually leave it out.
 */
data class NodeStatusListRequestBody(
    @SerializedName("current_sim_ts") val currentSimTs: String,
    @SerializedName("data") val data: Data,
    @SerializedName("simulation_id") val simulationId: Int,
    @SerializedName("message_type") val messageType: String = "node_status_list"
) {
    /**
     * The Kotlin property orders is written to JSON as node_updates.
     */
    data class Data(
        @SerializedName("vehicle_id") val vehicleId: Int,
        @SerializedName("node_updates") val orders: List<NodeRequestBody.DataOrder>
    )
}
