/*
 * Gson wrapper for a vehicles reply. It maps the JSON objects array to vehicles, next to its meta
 * block.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Meta

data class VehiclesResponse(
	@SerializedName("meta")
	val meta: Meta,
	@SerializedName("objects")
	val vehicles: List<Vehicle>
)
