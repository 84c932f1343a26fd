// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5.map;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the legacy Mapbox Navigation UI's {@code NavigationMapboxMap} (not served): the
 * navigation's wrapper around the map of a {@code NavigationView}, handing out that map.
 */
public class NavigationMapboxMap {

    private final MapboxMap mapboxMap;

    /** The view is the one the map belongs to; only the map is kept. */
    public NavigationMapboxMap(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    @NonNull
    public MapboxMap retrieveMap() {
        return mapboxMap;
    }
}
