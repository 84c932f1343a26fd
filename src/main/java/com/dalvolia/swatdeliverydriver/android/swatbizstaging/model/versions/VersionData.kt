/*
 * Holds two Latest records, the newest version and the minimum required version, and either may be
 * null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.versions

import com.google.gson.annotations.SerializedName

data class VersionData(
    @SerializedName("latest")
    val latest: Latest? = null,
    @SerializedName("minimum_required")
    val minimumRequired: Latest? = null
)
