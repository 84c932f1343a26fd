/*
 * Nested project data; either field is null when its key is missing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project

import com.google.gson.annotations.SerializedName

data class ProjectData(
    @SerializedName("layout_name")
    val layoutName: String?,
    @SerializedName("settings")
    val settings: ProjectSettings?
)
