/*
 * Gson model for the data part of one node's status update, read by the deprecated Order. Each
 * property is nullable and defaults to null, so a caller can fill in any subset. The @field target
 * puts each SerializedName key on the backing field, which is where Gson reads it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import com.google.gson.annotations.SerializedName

/**
 * The compiler warns at each use and points callers to NodeRequestBody.DataOrder.
 */
@Deprecated("use api.entity.node.NodeRequestBody.DataOrder")
data class DataOrder(
        @field:SerializedName("node_id")
        val nodeId: Int? = null,

        @field:SerializedName("node_uid")
        val nodeUid: String? = null,

        @field:SerializedName("status")
        val status: String? = null,

        @field:SerializedName("vehicle_id")
        val vehicleId: Int? = null,

        @field:SerializedName("node_type")
        val nodeType: String? = null,

        @field:SerializedName("comment")
        val comment: String? = null,

        @field:SerializedName("booking_id")
        val bookingId: Int? = null,

        @field:SerializedName("booking_uid")
        val bookingUid: String? = null,

        @field:SerializedName("action_data")
        val actionData: ActionData? = null
)
