/*
 * Gson maps a project JSON record onto this class, and its computed properties read optional
 * settings from the nested data. A missing data, settings or field value is turned into false or a
 * default.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project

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
    val data: ProjectData?,
    @SerializedName("timezone")
    val timeZone: String?
) {
    /**
     * True only when flow equals "passenger"; a null data, settings or flow gives false.
     */
    val isPassenger get() = data?.settings?.flow != null && data?.settings?.flow == "passenger"
    /**
     * Comparing with true maps a null anywhere in the chain to false, as in the next three flags.
     */
    val isHideBoardingPass get() = data?.settings?.hideBoardingPass == true
    val isHideVehiclesWithoutAssignments get() = data?.settings?.hideVehiclesWithoutAssignments == true
    val isAllowDriverToEndVehicleSession get() = data?.settings?.allowDriverToEndVehicleSession == true
    val isShowUpcomingTripsScreen get() = data?.settings?.showUpcomingTripsScreen == true
    /**
     * Falls back to 300 when data, settings or the offset itself is null.
     */
    val driverAdvanceOnlineOffset get() = data?.settings?.driverAdvanceOnlineOffset ?: 300
}
