/*
 * Wraps a DataFailed payload with a simulation id and the current_sim_ts string; each property
 * defaults to null, so any key missing from the JSON stays null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.DataFailed

data class NodeOrderFailed(
    @SerializedName("current_sim_ts")
    val currentSimTs: String? = null,
    @SerializedName("data")
    val data: DataFailed? = null,
    @SerializedName("simulation_id")
    val simulationId: Int? = null
)
