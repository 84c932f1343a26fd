/*
 * Gson model that bundles a uid, a GeoMeta and a list of Data samples under the keys uid, meta and
 * data.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker

import com.google.gson.annotations.SerializedName

data class GeoData(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("meta")
    val meta: GeoMeta,
    @SerializedName("uid")
    val uid: String
)
