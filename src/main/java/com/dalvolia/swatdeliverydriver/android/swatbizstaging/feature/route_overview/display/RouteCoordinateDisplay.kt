/*
 * Carries a route point's Mapbox LatLng together with its index, number, success flag, break-node
 * flag and optional routing engine settings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay

data class RouteCoordinateDisplay(
    val isSuccess: Boolean,
    val latLong: LatLng,
    val index: Int,
    val routingEngineSettings: RoutingEngineSettingsDisplay?,
    val isBreakNode: Boolean,
    val number: Int
)
