// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5.route;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.core.constants.Constants;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the legacy Mapbox Navigation UI's {@code NavigationMapRoute} (not served): draws
 * directions routes on a map.
 *
 * <p>Keeps the routes last given and puts their lines, as one feature per route (the first is the
 * primary route), into a GeoJSON source of the map's style with a line layer over it, once the
 * style has loaded. The style resource only styles the real renderer's lines.
 */
public class NavigationMapRoute {

    static final String SOURCE_ID = "navigation-map-route-source";
    static final String LAYER_ID = "navigation-map-route-layer";

    private final MapboxMap mapboxMap;
    private final List<DirectionsRoute> routes = new ArrayList<>();

    /**
     * @param mapboxNavigation the navigation session to follow; the app passes none (null) and
     *                         the stand-in follows none
     */
    public NavigationMapRoute(@Nullable Object mapboxNavigation, @NonNull MapView mapView,
                              @NonNull MapboxMap mapboxMap, @StyleRes int styleRes) {
        this.mapboxMap = mapboxMap;
    }

    /** Replaces the routes drawn with these, the first being the primary route. */
    public void addRoutes(@NonNull List<? extends DirectionsRoute> directionsRoutes) {
        routes.clear();
        routes.addAll(directionsRoutes);
        mapboxMap.getStyle(this::draw);
    }

    private void draw(Style style) {
        List<Feature> lines = new ArrayList<>();
        for (DirectionsRoute route : routes) {
            lines.add(Feature.fromGeometry(LineString.fromPolyline(
                    route.geometry() == null ? "" : route.geometry(), precision(route))));
        }
        GeoJsonSource source = style.getSourceAs(SOURCE_ID);
        if (source == null) {
            source = new GeoJsonSource(SOURCE_ID);
            style.addSource(source);
            style.addLayer(new LineLayer(LAYER_ID, SOURCE_ID));
        }
        source.setGeoJson(FeatureCollection.fromFeatures(lines));
    }

    /** Routes asked for as "polyline" use precision 5; the default polyline6 uses 6. */
    private static int precision(DirectionsRoute route) {
        boolean polyline5 = route.routeOptions() != null
                && DirectionsCriteria.GEOMETRY_POLYLINE.equals(route.routeOptions().geometries());
        return polyline5 ? Constants.PRECISION_5 : Constants.PRECISION_6;
    }
}
