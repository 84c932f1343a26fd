/*
 * Describes a rounding rule read by Gson, and all three of its settings arrive as strings, not
 * numbers.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

data class RoundingStrategy(

    @SerializedName("minimal_unit")
    val minimalUnit: String,
    @SerializedName("round_function")
    val roundFunction: String,
    @SerializedName("round_to")
    val roundTo: String)
