/*
 * Gson model pairing whole-number horizontal and vertical accuracy values under matching JSON
 * keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker

import com.google.gson.annotations.SerializedName

data class CoordinateAccuracy(
    @SerializedName("horizontal")
    val horizontal: Int,
    @SerializedName("vertical")
    val vertical: Int
)
