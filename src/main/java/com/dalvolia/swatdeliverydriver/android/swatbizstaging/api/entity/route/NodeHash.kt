/*
 * Carries the route and vehicle hashes plus an optional login session id, each read by Gson from
 * its snake_case JSON key.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.route

import com.google.gson.annotations.SerializedName

data class NodeHash(
    @SerializedName("route_hash")
    val route: String,
    @SerializedName("vehicle_hash")
    val vehicle: String,
    @SerializedName("vehicle_driver_login_session_id")
    val vehicleDriverLoginSessionId: String?
)

/**
 * Starting value whose route and vehicle hashes share one fixed marker string.
 */
val defaultHash = NodeHash("initial-hash", "initial-hash", "")
