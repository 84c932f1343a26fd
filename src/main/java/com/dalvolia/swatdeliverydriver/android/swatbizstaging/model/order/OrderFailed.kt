/*
 * Gson model holding a DataFailed payload, an integer simulation id and the current_sim_ts value
 * kept as a raw String.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import com.google.gson.annotations.SerializedName

data class OrderFailed(
    @SerializedName("current_sim_ts")
    val currentSimTs: String,
    @SerializedName("data")
    val `data`: DataFailed,
    @SerializedName("simulation_id")
    val simulationId: Int
)
