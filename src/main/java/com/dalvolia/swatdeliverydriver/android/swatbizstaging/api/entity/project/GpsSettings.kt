/*
 * Holds a GPS update indicator interval read by Gson; a missing key keeps 30.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project

import com.google.gson.annotations.SerializedName

data class GpsSettings(
    @SerializedName("gps_updates_indicator_minimal_interval")
    val gpsUpdatesIndicatorMinimalInterval: Long? = 30
)
