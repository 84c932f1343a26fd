/*
 * Gson-mapped payload that carries a vehicle id with its latitude and longitude as doubles.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model

import com.google.gson.annotations.SerializedName

data class GPSData(
    @SerializedName("vehicle_id")
    val vehicleId : Int,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double
)
