/*
 * Deprecated request body that pairs a DataOrder with a simulation id and a timestamp string.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import com.google.gson.annotations.SerializedName

@Deprecated("use api.entity.node.NodeRequestBody")
data class Order(
        @SerializedName("current_sim_ts")
        val currentSimTs: String,

        @SerializedName("data")
        val data: DataOrder,

        @SerializedName("simulation_id")
        val simulationId: Int
)
