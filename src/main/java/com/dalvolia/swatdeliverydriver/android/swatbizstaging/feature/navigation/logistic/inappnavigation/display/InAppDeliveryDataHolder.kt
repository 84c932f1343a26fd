/*
 * Bundles a driver name, a Mapbox start Point, routing settings and the place display for in-app
 * delivery navigation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display

import com.mapbox.geojson.Point
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay

/**
 * Equality and copy come from this being a data class.
 */
data class InAppDeliveryDataHolder(
    val driverName: String,
    val startPoint: Point,
    val routeSettings: RoutingEngineSettingsDisplay,
    val placesToStop: InAppDeliveryPlaceDisplay
)
