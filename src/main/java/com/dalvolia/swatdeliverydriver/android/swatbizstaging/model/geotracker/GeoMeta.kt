/*
 * Gson model that wraps a single Vehicle under the JSON key vehicle and is used as the meta field
 * of GeoData.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.GeoData.GeoMeta.Vehicle
import com.google.gson.annotations.SerializedName

data class GeoMeta(
    @SerializedName("vehicle")
    val vehicle: Vehicle
)
