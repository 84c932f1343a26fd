/*
 * Per-project settings decoded by Gson; every field is nullable, so a key missing from the JSON
 * comes through as null, and callers must choose their own default.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project

import com.google.gson.annotations.SerializedName

data class ProjectSettings(
    @SerializedName("driver_advance_online_offset") val driverAdvanceOnlineOffset: Int?,
    @SerializedName("flow") val flow: String?,
    @SerializedName("enable_driver_pause_booking") val enableDriverPauseBooking: Boolean?,
    @SerializedName("allow_access_to_passenger_info") val allowAccessToPassengerInfo: Boolean?,
    @SerializedName("show_upcoming_trips_screen") val showUpcomingTripsScreen: Boolean?,
    @SerializedName("allow_driver_to_end_vehicle_session") val allowDriverToEndVehicleSession: Boolean?,
    @SerializedName("show_stop_code") val showStopCode: Boolean?,
)
