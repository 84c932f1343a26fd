/*
 * Holds the node, vehicle and booking identifiers, as numeric ids and string uids, bound by Gson
 * to snake_case JSON keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers may set only the identifiers they have.
 */
data class ArrivalDataOrder(
    @SerializedName("node_id")
    val nodeId: Int? = null,
    @SerializedName("node_uid")
    val nodeUid: String? = null,
    @SerializedName("vehicle_id")
    val vehicleId: Int? = null,
    @SerializedName("vehicle_agent_id")
    val vehicleAgentId: String? = null,
    @SerializedName("booking_id")
    val bookingId: Int? = null,
    @SerializedName("booking_uid")
    val bookingUid: String? = null
)
