package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context
import android.location.Location
import androidx.core.content.ContextCompat
import com.mapbox.api.directions.v5.DirectionsCriteria
import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.mapbox.core.constants.Constants.PRECISION_6
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute

private const val SERVICE_AREA_SOURCE_ID = "service_area_source_id"
private const val SERVICE_AREA_FILL_LAYER_ID = "service_area_fill_layer_id"
private const val SERVICE_AREA_LINE_LAYER_ID = "service_area_line_layer_id"

/**
 * A driving route request from the first to the last waypoint through the ones between them, in
 * list order, with the token given to Mapbox.getInstance. The waypoints must hold at least two
 * points.
 */
fun defaultNavigationRoute(waypoints: List<LatLng>, context: Context): NavigationRoute {
    val points = waypoints.map { Point.fromLngLat(it.longitude, it.latitude) }
    val builder = NavigationRoute.builder(context)
        .accessToken(Mapbox.getAccessToken() ?: "")
        .origin(points.first())
        .destination(points.last())
        .profile(DirectionsCriteria.PROFILE_DRIVING)
    points.subList(1, points.size - 1).forEach { builder.addWaypoint(it) }
    return builder.build()
}

@JvmName("defaultNavigationRouteOf")
fun List<LatLng>.defaultNavigationRoute(context: Context): NavigationRoute =
    defaultNavigationRoute(this, context)

/**
 * Where the route ends: the last coordinate it was requested for, else the end of its geometry
 * (polyline6). Null when the route carries neither.
 */
fun lastDestination(directionsRoute: DirectionsRoute): Point? {
    directionsRoute.routeOptions()?.coordinates()?.lastOrNull()?.let { return it }
    val geometry = directionsRoute.geometry() ?: return null
    return LineString.fromPolyline(geometry, PRECISION_6).coordinates().lastOrNull()
}

/**
 * A location at the given point with the given provider; nothing else (time, accuracy) is set.
 */
fun latLngToLocation(latLng: LatLng, provider: String?): Location =
    Location(provider).apply {
        latitude = latLng.latitude
        longitude = latLng.longitude
    }

@JvmName("latLngToLocationOf")
fun LatLng.latLngToLocation(provider: String?): Location = latLngToLocation(this, provider)

/**
 * Geofence coordinates come as GeoJSON pairs, longitude first.
 */
fun List<List<Double>>.toPoints(): List<Point> = map { Point.fromLngLat(it[0], it[1]) }

/**
 * The smallest bounds holding all points; they must span at least two distinct points.
 */
fun calculateLatLngBounds(points: List<Point>): LatLngBounds =
    LatLngBounds.Builder()
        .includes(points.map { LatLng(it.latitude(), it.longitude()) })
        .build()

@JvmName("calculateLatLngBoundsOf")
fun List<Point>.calculateLatLngBounds(): LatLngBounds = calculateLatLngBounds(this)

/**
 * Draws the service area as a lightly filled polygon with an outline once the map's style is
 * loaded. A later call replaces the polygon drawn before.
 */
fun drawServiceArea(map: MapboxMap, context: Context, coordinates: List<List<Double>>) {
    val polygon = Polygon.fromLngLats(listOf(coordinates.toPoints()))
    val color = ContextCompat.getColor(context, R.color.orange)
    map.getStyle { style ->
        val source = style.getSourceAs<GeoJsonSource>(SERVICE_AREA_SOURCE_ID)
        if (source != null) {
            source.setGeoJson(polygon)
            return@getStyle
        }
        style.addSource(GeoJsonSource(SERVICE_AREA_SOURCE_ID).apply { setGeoJson(polygon) })
        style.addLayer(
            FillLayer(SERVICE_AREA_FILL_LAYER_ID, SERVICE_AREA_SOURCE_ID).withProperties(
                PropertyFactory.fillColor(color),
                PropertyFactory.fillOpacity(0.08f)
            )
        )
        style.addLayer(
            LineLayer(SERVICE_AREA_LINE_LAYER_ID, SERVICE_AREA_SOURCE_ID).withProperties(
                PropertyFactory.lineColor(color),
                PropertyFactory.lineWidth(2f)
            )
        )
    }
}

@JvmName("drawServiceAreaOn")
fun MapboxMap.drawServiceArea(context: Context, coordinates: List<List<Double>>) =
    drawServiceArea(this, context, coordinates)
