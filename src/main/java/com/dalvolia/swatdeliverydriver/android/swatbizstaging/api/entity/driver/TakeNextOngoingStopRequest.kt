/*
 * Gson body asking for a vehicle's next ongoing stop, sending the uids of its current ongoing
 * nodes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

import com.google.gson.annotations.SerializedName

data class TakeNextOngoingStopRequest(
    @SerializedName("action_type")
    val actionType: String = "take_next_ongoing_stop",
    @SerializedName("driver_id")
    val driverId: Int?,
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @SerializedName("ongoing_nodes_uids")
    val ongoingNodesUids: List<String>
)
