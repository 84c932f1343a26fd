/*
 * Maps a list response: "meta" goes into Meta and the "objects" array into Project records.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Meta

data class ProjectResponse(
    @SerializedName("meta")
    var meta: Meta,
    @SerializedName("objects")
    val projects: List<Project>
)
