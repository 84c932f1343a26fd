/*
 * Gson model of an arrival message, pairing the simulation id and timestamp with an arrival order
 * payload.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.ArrivalDataOrder

/**
 * Every field is nullable with a null default, so absent JSON keys stay null.
 */
data class ArrivalOrder(
	@SerializedName("current_sim_ts")
	val currentSimTs: String? = null,

	@SerializedName("data")
	val data: ArrivalDataOrder? = null,

	@SerializedName("simulation_id")
	val simulationId: Int? = null
)
