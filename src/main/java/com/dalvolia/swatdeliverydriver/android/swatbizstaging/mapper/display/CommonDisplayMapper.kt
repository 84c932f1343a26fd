/*
 * Converts map-library and display types into the API entity types.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display

import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.RoutingEngineSettingsDisplay

/**
 * Copies latitude and longitude in that order, leaving out any other LatLng fields.
 */
fun List<LatLng>.toListCoordinate() : List<Data.Coordinate> = this.map { Data.Coordinate(it.latitude, it.longitude) }

/**
 * Copies each setting field by field, with roadNetwork renamed to the API's road_network.
 */
fun RoutingEngineSettingsDisplay.routeEngineSettings(): Vehicle.RoutingEngineSettings {
    return Vehicle.RoutingEngineSettings(
        key = key,
        profile = profile,
        road_network = roadNetwork,
        url = url,
        disableCurbForDestinationNavigation = disableCurbForDestinationNavigation
    )
}
