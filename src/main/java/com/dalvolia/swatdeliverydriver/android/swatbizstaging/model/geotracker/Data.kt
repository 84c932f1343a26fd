/*
 * Gson model for one geotracker sample: a coordinate with its CoordinateAccuracy, a direction with
 * its accuracy, a speed and a Double timestamp.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.Data.Coordinate
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("coordinate")
    val coordinate: Coordinate,
    @SerializedName("coordinate_accuracy")
    val coordinateAccuracy: CoordinateAccuracy,
    @SerializedName("direction")
    val direction: Int,
    @SerializedName("directionAccuracy")
    val directionAccuracy: Int,
    val speed: Int,
    val timestamp: Double
)
