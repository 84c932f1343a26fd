/*
 * Gson-parsed reply to the take-next-ongoing-stop action, giving a response type and the uids of
 * the nodes that changed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

import com.google.gson.annotations.SerializedName

data class TakeNextOngoingStopResponse(
    @SerializedName("response_type")
    val responseType: String,
    @SerializedName("changed_nodes_uids")
    val changedNodesUids: List<String>
)
