/*
 * Gson model of routing-engine settings read from JSON. Gson sets make_depot_zero from the key
 * spelled make_deport_zero. speed is typed Any, so it takes whatever JSON type arrives.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle

import com.google.gson.annotations.SerializedName

data class RoutingEngineSettings(
	@SerializedName("key")
	val key: String,
	@SerializedName("make_deport_zero")
	val make_depot_zero: Boolean,
	@SerializedName("profile")
	val profile: String,
	@SerializedName("road_network")
	val road_network: String,
	@SerializedName("routing_engine_name")
	val routing_engine_name: String,
	@SerializedName("speed")
	val speed: Any,
	@SerializedName("url")
	val url: String
)
