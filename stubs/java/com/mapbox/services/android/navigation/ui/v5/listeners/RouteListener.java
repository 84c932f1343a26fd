// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5.listeners;

import androidx.annotation.NonNull;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;

/**
 * Stand-in for the legacy Mapbox Navigation UI's {@code RouteListener} (not served): told when the
 * driver leaves the route (after being asked whether that may lead to a new route), when a new
 * route is taken along, and on arriving at a stop.
 */
public interface RouteListener {
    boolean allowRerouteFrom(@NonNull Point offRoutePoint);

    void onOffRoute(@NonNull Point offRoutePoint);

    void onRerouteAlong(@NonNull DirectionsRoute directionsRoute);

    void onArrival();
}
