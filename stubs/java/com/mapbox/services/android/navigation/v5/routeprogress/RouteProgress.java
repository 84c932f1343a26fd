// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.v5.routeprogress;

import androidx.annotation.NonNull;

import com.mapbox.api.directions.v5.models.DirectionsRoute;

/**
 * Stand-in for the legacy Mapbox Navigation SDK's {@code RouteProgress} (not served): where the
 * driver is along the route being navigated, as the {@code NavigationView} stand-in works it out
 * at a location fix.
 */
public final class RouteProgress {

    private final DirectionsRoute directionsRoute;
    private final int legIndex;
    private final double distanceRemaining;
    private final double durationRemaining;

    public RouteProgress(@NonNull DirectionsRoute directionsRoute, int legIndex,
                         double distanceRemaining, double durationRemaining) {
        this.directionsRoute = directionsRoute;
        this.legIndex = legIndex;
        this.distanceRemaining = distanceRemaining;
        this.durationRemaining = durationRemaining;
    }

    @NonNull
    public DirectionsRoute directionsRoute() {
        return directionsRoute;
    }

    /** The leg being driven, 0 for the first. */
    public int legIndex() {
        return legIndex;
    }

    /** Metres left to the end of the route. */
    public double distanceRemaining() {
        return distanceRemaining;
    }

    /** Seconds left to the end of the route. */
    public double durationRemaining() {
        return durationRemaining;
    }
}
