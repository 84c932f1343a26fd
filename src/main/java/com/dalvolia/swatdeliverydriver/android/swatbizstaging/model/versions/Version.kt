/*
 * Top-level version response: a status string plus an optional VersionData payload.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.versions

import com.google.gson.annotations.SerializedName

data class Version(
    @SerializedName("data")
    val data: VersionData? = null,
    @SerializedName("status")
    val status: String? = null
)
