/*
 * Holds per-project settings read from JSON with Gson, where each @SerializedName key, not the
 * Kotlin property name, decides which field a value lands in, as with "collect_payment_on_dropoff"
 * and "mapbox_style_url". Every field is nullable, so a key missing from the payload gives null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project

import com.google.gson.annotations.SerializedName

/**
 * The defaults (0L, 30, false, null) apply only when Kotlin code calls the constructor. Some
 * parameters have no default, so there is no no-arg constructor, and Gson normally builds the
 * object without running these defaults. Callers should therefore supply their own fallback
 * whenever a field is null.
 */
data class ProjectSettings(
    @SerializedName("driver_advance_online_offset") val driverAdvanceOnlineOffset: Int?,
    @SerializedName("flow") val flow: String?,
    @SerializedName("enable_driver_pause_booking") val enableDriverPauseBooking: Boolean?,
    @SerializedName("allow_access_to_passenger_info") val allowAccessToPassengerInfo: Boolean?,
    @SerializedName("show_upcoming_trips_screen") val showUpcomingTripsScreen: Boolean?,
    @SerializedName("allow_driver_to_end_vehicle_session") val allowDriverToEndVehicleSession: Boolean?,
    @SerializedName("show_stop_code") val showStopCode: Boolean?,
    @SerializedName("hide_boarding_pass") val hideBoardingPass: Boolean?,
    @SerializedName("hide_vehicles_without_assignments") val hideVehiclesWithoutAssignments: Boolean?,
    @SerializedName("route_update_frequency") val routeUpdateFrequency: Int?,
    @SerializedName("node_grouping_threshold") val nodeGroupingThreshold: Long? = 0L,
    @SerializedName("pax_number_adjustment_enabled") val paxNumberAdjustmentEnabled: Boolean?,
    @SerializedName("show_service_area_boundary") val showServiceAreaBoundary: Boolean?,
    @SerializedName("vehicle_pagination_limit") val vehiclePaginationLimit: Int? = 30,
    @SerializedName("collect_payment_on_dropoff") val collectPaymentUponDropOff: Boolean?,
    @SerializedName("max_eta_difference") val maxEtaDifference: Long?,
    @SerializedName("mapbox_style_url") val mapboxThemeStyle: MapboxThemeStyle? = null,
    @SerializedName("prevent_concurrent_vehicle_session") val preventConcurrentVehicleSession: Boolean? = false,
    @SerializedName("force_select_first_driver") val forceSelectFirstDriver: Boolean? = false,
)
