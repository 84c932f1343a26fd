/*
 * Wraps a project list response; isFullRefresh comes from no listed JSON key and stays mutable for
 * callers to set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Meta

data class ProjectResponse(
    @SerializedName("meta")
    var meta: Meta,
    @SerializedName("objects")
    val projects: List<Project>,
    var isFullRefresh: Boolean = false
)
