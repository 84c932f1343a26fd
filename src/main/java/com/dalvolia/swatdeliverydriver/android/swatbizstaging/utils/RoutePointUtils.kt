package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * Decides whether an off-route event starts a new route request.
 */
object RoutePointUtils {

    /**
     * An off-route point this close to the origin of the last reroute starts no other one, so a
     * driver who stays off the route is not rerouted on every location update.
     */
    private const val MIN_REROUTE_DISTANCE_METERS = 50.0

    /**
     * True when [offRoutePoint] is at least [MIN_REROUTE_DISTANCE_METERS] from [lastOrigin]; it is
     * then handed to [onOriginChanged] as the new origin.
     */
    fun isAllowReroute(offRoutePoint: Point, lastOrigin: LatLng, onOriginChanged: (LatLng) -> Unit): Boolean {
        val offRouteLatLng = LatLng(offRoutePoint.latitude(), offRoutePoint.longitude())
        if (offRouteLatLng.distanceTo(lastOrigin) < MIN_REROUTE_DISTANCE_METERS) return false
        onOriginChanged(offRouteLatLng)
        return true
    }
}
