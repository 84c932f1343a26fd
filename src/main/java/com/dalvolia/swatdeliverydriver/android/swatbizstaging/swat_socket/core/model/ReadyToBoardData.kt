/*
 * Gson-mapped payload naming a vehicle and the bookings and nodes it is ready to board.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model

import com.google.gson.annotations.SerializedName

/**
 * Bookings and nodes each come as two lists, integer ids and string uids.
 */
data class ReadyToBoardData (
    @SerializedName("vehicle_id")
    val vehicleId: Int,
    @SerializedName("booking_ids")
    val bookingIds: List<Int>,
    @SerializedName("booking_uids")
    val bookingUids: List<String>,
    @SerializedName("node_ids")
    val nodeIds: List<Int>,
    @SerializedName("node_uids")
    val nodeUids: List<String>,
)
