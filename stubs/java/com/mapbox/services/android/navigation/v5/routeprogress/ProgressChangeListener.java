// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.v5.routeprogress;

import android.location.Location;

/**
 * Stand-in for the legacy Mapbox Navigation SDK's {@code ProgressChangeListener} (not served):
 * told the progress along the route at every location fix while navigating.
 */
public interface ProgressChangeListener {
    void onProgressChange(Location location, RouteProgress routeProgress);
}
