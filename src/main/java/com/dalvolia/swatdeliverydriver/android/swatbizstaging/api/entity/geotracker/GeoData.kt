/*
 * Wraps position samples with vehicle metadata and a uid into one Gson payload. create builds it
 * from a single Location, nesting the vehicle id under meta.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker

import com.google.gson.annotations.SerializedName

data class GeoData(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("meta")
    val meta: GeoMeta,
    @SerializedName("uid")
    val uid: String,
){
    data class GeoMeta(
        @SerializedName("vehicle")
        val vehicle: Vehicle,
    ) {
        data class Vehicle(
            @SerializedName("id")
            val id: Int,
        )
    }

    companion object {
        fun create(
            location: Data.Location,
            vehicleId: Int,
            uid: String
            ): GeoData {
            val data = Data.createFromLocation(location)
            val meta = GeoData.GeoMeta(
                vehicle = GeoData.GeoMeta.Vehicle(vehicleId))
            // The list always holds exactly one sample here, timestamped when create runs.
            return GeoData(
                data = listOf(data),
                meta = meta,
                uid = uid,
            )
        }
    }
}
