/*
 * Models one position sample for Gson, built from a flat Location through createFromLocation. That
 * method splits Location into nested Coordinate and CoordinateAccuracy objects, copies direction
 * and speed, and stamps the sample with the current clock time, ignoring any time the input might
 * carry.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("coordinate")
    val coordinate: Coordinate,
    @SerializedName("coordinateAccuracy")
    val coordinateAccuracy: CoordinateAccuracy,
    @SerializedName("direction")
    val direction: Int,
    @SerializedName("directionAccuracy")
    val directionAccuracy: Int,
    val speed: Int,
    val timestamp: Long,
){
    data class Coordinate(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
    )
    data class CoordinateAccuracy(
        @SerializedName("horizontal")
        val horizontal: Int,
        @SerializedName("vertical")
        val vertical: Int,
    )

    data class Location(
        val latitude: Double,
        val longitude: Double,
        val accuracy: Int,
        val direction: Int,
        val speed: Int,
    )

    companion object {
        fun createFromLocation(location: Location): Data {
            return Data(
                coordinate = Coordinate(location.latitude, location.longitude),
                coordinateAccuracy = CoordinateAccuracy(location.accuracy, -1),
                direction = location.direction,
                directionAccuracy = location.accuracy,
                speed = location.speed,
                // Unix time in seconds
                timestamp = System.currentTimeMillis() / 1000,
            )
        }
    }
}
