// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.LegStep;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.core.constants.Constants;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.RouteListener;
import com.mapbox.services.android.navigation.ui.v5.map.NavigationMapboxMap;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.mapbox.turf.TurfMisc;

import java.util.List;

/**
 * Stand-in for the legacy Mapbox Navigation UI's {@code NavigationView} (not served), a view the
 * layouts inflate.
 *
 * <p>A {@link FrameLayout} holding the map stand-in ({@link MapView}) and the two views of its own
 * that the app looks up by id (the summary bottom sheet and the feedback button, both empty). It
 * renders no instructions and speaks nothing. {@link #initialize} loads an empty style and hands
 * out a {@link NavigationMapboxMap} once the map is ready. {@link #startNavigation} keeps the route
 * and, while navigation runs, follows the device's location fixes (the served mapbox-android-core
 * location engine, Android's LocationManager under Robolectric): each fix goes to the map's
 * location component if activated, and to the options' listeners as progress along the route,
 * arrival at the end of each leg (within {@link #ARRIVAL_RADIUS_METERS}) and leaving the route
 * (farther than {@link #OFF_ROUTE_METERS} from its line).
 */
public class NavigationView extends FrameLayout {

    static final double ARRIVAL_RADIUS_METERS = 30;
    static final double OFF_ROUTE_METERS = 50;
    private static final long LOCATION_INTERVAL_MILLIS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LocationEngineCallback<LocationEngineResult> locationCallback =
            new LocationEngineCallback<LocationEngineResult>() {
                @Override
                public void onSuccess(LocationEngineResult result) {
                    Location location = result.getLastLocation();
                    if (location != null) {
                        onLocation(location);
                    }
                }

                @Override
                public void onFailure(@NonNull Exception exception) {
                    // A failed fix changes nothing; the next one is awaited.
                }
            };
    private MapView mapView;
    private NavigationMapboxMap navigationMapboxMap;
    private NavigationViewOptions options;
    private LocationEngine locationEngine;
    private List<Point> routeLine;
    private int legIndex;
    private boolean running;
    private boolean offRoute;

    public NavigationView(@NonNull Context context) {
        super(context);
        initializeViews(context);
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public NavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    private void initializeViews(Context context) {
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout summaryBottomSheet = new FrameLayout(context);
        summaryBottomSheet.setId(R.id.summaryBottomSheet);
        addView(summaryBottomSheet, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        View feedbackFab = new View(context);
        feedbackFab.setId(R.id.feedbackFab);
        addView(feedbackFab, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    // ---- lifecycle, forwarded by the host --------------------------------------------------

    public void onCreate(@Nullable Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    public void onStart() {
        mapView.onStart();
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onStop() {
        mapView.onStop();
    }

    public void onLowMemory() {
        mapView.onLowMemory();
    }

    public void onDestroy() {
        stopLocationUpdates();
        running = false;
        mapView.onDestroy();
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    /** The stand-in shows no panel of its own to close, so back is left to the host. */
    public boolean onBackPressed() {
        return false;
    }

    // ---- navigation -----------------------------------------------------------------------

    /** Calls back once the map is ready and its style has loaded. */
    public void initialize(@NonNull OnNavigationReadyCallback onNavigationReadyCallback) {
        mapView.getMapAsync(mapboxMap -> mapboxMap.setStyle(new Style.Builder(), style -> {
            navigationMapboxMap = new NavigationMapboxMap(mapView, mapboxMap);
            onNavigationReadyCallback.onNavigationReady(running);
        }));
    }

    /** The map wrapper, or null until {@link #initialize} has called back. */
    @Nullable
    public NavigationMapboxMap retrieveNavigationMapboxMap() {
        return navigationMapboxMap;
    }

    /**
     * Starts (or restarts with a new route) navigating: reports running to the navigation
     * listener on the next main-loop turn, then follows the location fixes.
     */
    public void startNavigation(@NonNull NavigationViewOptions options) {
        this.options = options;
        DirectionsRoute route = options.directionsRoute();
        routeLine = LineString.fromPolyline(route.geometry() == null ? "" : route.geometry(),
                isPolyline5(route) ? Constants.PRECISION_5 : Constants.PRECISION_6).coordinates();
        legIndex = 0;
        offRoute = false;
        running = true;
        startLocationUpdates();
        NavigationListener listener = options.navigationListener();
        if (listener != null) {
            mainHandler.post(() -> {
                if (running && this.options == options) {
                    listener.onNavigationRunning();
                }
            });
        }
    }

    /** Stops following fixes and reports the session finished to the navigation listener. */
    public void stopNavigation() {
        if (!running) {
            return;
        }
        running = false;
        stopLocationUpdates();
        NavigationListener listener = options.navigationListener();
        if (listener != null) {
            listener.onNavigationFinished();
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (locationEngine != null) {
            return;
        }
        locationEngine = LocationEngineProvider.getBestLocationEngine(getContext());
        LocationEngineRequest request = new LocationEngineRequest.Builder(LOCATION_INTERVAL_MILLIS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .build();
        locationEngine.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    private void stopLocationUpdates() {
        if (locationEngine != null) {
            locationEngine.removeLocationUpdates(locationCallback);
            locationEngine = null;
        }
    }

    private void onLocation(Location location) {
        if (!running) {
            return;
        }
        if (navigationMapboxMap != null) {
            LocationComponent locationComponent = navigationMapboxMap.retrieveMap().getLocationComponent();
            if (locationComponent.isLocationComponentActivated()) {
                locationComponent.forceLocationUpdate(location);
            }
        }
        DirectionsRoute route = options.directionsRoute();
        List<RouteLeg> legs = route.legs();
        int legCount = legs == null ? 1 : Math.max(1, legs.size());
        Point here = Point.fromLngLat(location.getLongitude(), location.getLatitude());
        RouteListener routeListener = options.routeListener();

        Point legEnd = legEnd(route, legIndex);
        boolean arrived = legEnd != null
                && TurfMeasurement.distance(here, legEnd, TurfConstants.UNIT_METERS) <= ARRIVAL_RADIUS_METERS;
        if (arrived && legIndex < legCount) {
            legIndex++;
            if (routeListener != null) {
                routeListener.onArrival();
            }
        }

        ProgressChangeListener progressListener = options.progressChangeListener();
        if (progressListener != null) {
            progressListener.onProgressChange(location, progress(route, here));
        }

        if (routeListener != null && routeLine.size() > 1 && legIndex < legCount) {
            Feature nearest = TurfMisc.nearestPointOnLine(here, routeLine, TurfConstants.UNIT_METERS);
            Number distance = nearest.getNumberProperty("dist");
            boolean away = distance != null && distance.doubleValue() > OFF_ROUTE_METERS;
            if (away && !offRoute && routeListener.allowRerouteFrom(here)) {
                routeListener.onOffRoute(here);
            }
            offRoute = away;
        }
    }

    /** Routes asked for as "polyline" come with precision 5; the default polyline6 with 6. */
    private static boolean isPolyline5(DirectionsRoute route) {
        return route.routeOptions() != null
                && DirectionsCriteria.GEOMETRY_POLYLINE.equals(route.routeOptions().geometries());
    }

    /**
     * Metres left: straight to the end of the current leg, then the later legs' own distances.
     * Seconds left: those metres at the route's average speed.
     */
    private RouteProgress progress(DirectionsRoute route, Point here) {
        List<RouteLeg> legs = route.legs();
        double distance = 0;
        Point legEnd = legEnd(route, legIndex);
        if (legEnd != null) {
            distance += TurfMeasurement.distance(here, legEnd, TurfConstants.UNIT_METERS);
            for (int i = legIndex + 1; legs != null && i < legs.size(); i++) {
                Double legDistance = legs.get(i).distance();
                distance += legDistance == null ? 0 : legDistance;
            }
        }
        Double routeDistance = route.distance();
        Double routeDuration = route.duration();
        double duration = routeDistance != null && routeDuration != null && routeDistance > 0
                ? distance * routeDuration / routeDistance : 0;
        return new RouteProgress(route, legIndex, distance, duration);
    }

    /**
     * Where a leg ends: its arrival step's maneuver point, else (for the last leg) the end of the
     * route line; null past the last leg.
     */
    @Nullable
    private Point legEnd(DirectionsRoute route, int index) {
        List<RouteLeg> legs = route.legs();
        int legCount = legs == null ? 1 : Math.max(1, legs.size());
        if (index >= legCount) {
            return null;
        }
        if (legs != null && index < legs.size()) {
            List<LegStep> steps = legs.get(index).steps();
            if (steps != null && !steps.isEmpty()) {
                return steps.get(steps.size() - 1).maneuver().location();
            }
        }
        return index == legCount - 1 && !routeLine.isEmpty() ? routeLine.get(routeLine.size() - 1) : null;
    }
}
