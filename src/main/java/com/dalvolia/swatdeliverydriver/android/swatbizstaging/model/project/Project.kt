/*
 * Gson maps project JSON onto these fields, with snake_case keys renamed to camelCase; data may be
 * null, and the two helper methods return fixed values without reading any field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project

import com.google.gson.annotations.SerializedName

data class Project(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("modified_at")
    val modifiedAt: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("resource_uri")
    val resourceUri: String,
    @SerializedName("data")
    val data: ProjectData?
) {
    /**
     * Always returns false, whatever the parsed data holds.
     */
    fun isPassenger(): Boolean {
        return false
    }

    /**
     * Always returns 0 and never reads data.settings.driverAdvanceOnlineOffset.
     */
    fun getDriverAdvanceOnlineOffset(): Int {
        return 0
    }
}
