/*
 * Gson-mapped payload that says whether a vehicle's instance or nodes changed, and every field may
 * be null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model

import com.google.gson.annotations.SerializedName

data class VehicleStateData (
    @SerializedName("instance_changed")
    val instanceChanged: Boolean?,
    @SerializedName("nodes_changed")
    val nodesChanged: Boolean?,
    @SerializedName("vehicle_id")
    val vehicleId: Int?
)
