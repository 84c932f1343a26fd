// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in for the Mapbox Maps SDK's {@code LocationComponent} (mapbox-android-sdk 9.2.1), whose
 * real version draws the puck with native layers and animates the camera.
 *
 * <p>Once activated with the served {@link LocationComponentActivationOptions} and enabled, it
 * takes fixes from the options' location engine (by default the served
 * {@link LocationEngineProvider#getBestLocationEngine}, which under Robolectric reads Android's
 * LocationManager) while the map is started, keeps the last one, and in a tracking camera mode
 * moves the camera to it. Zoom and tilt while tracking take effect at once.
 */
public final class LocationComponent {

    private static final long DEFAULT_INTERVAL_MILLIS = 1000;

    private final MapboxMap mapboxMap;
    private final LocationEngineCallback<LocationEngineResult> engineCallback =
            new LocationEngineCallback<LocationEngineResult>() {
                @Override
                public void onSuccess(LocationEngineResult result) {
                    Location location = result.getLastLocation();
                    if (location != null) {
                        updateLocation(location);
                    }
                }

                @Override
                public void onFailure(@NonNull Exception exception) {
                    // A failed fix leaves the last known location as it is.
                }
            };
    private LocationEngine locationEngine;
    private LocationEngineRequest locationEngineRequest;
    private Location lastLocation;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;
    private boolean activated;
    private boolean enabled;
    private boolean started = true;
    private boolean listening;

    public LocationComponent(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    @SuppressLint("MissingPermission")
    public void activateLocationComponent(@NonNull LocationComponentActivationOptions options) {
        locationEngine = options.locationEngine();
        if (locationEngine == null && options.useDefaultLocationEngine()) {
            locationEngine = LocationEngineProvider.getBestLocationEngine(options.context());
        }
        locationEngineRequest = options.locationEngineRequest() != null
                ? options.locationEngineRequest()
                : new LocationEngineRequest.Builder(DEFAULT_INTERVAL_MILLIS)
                        .setFastestInterval(DEFAULT_INTERVAL_MILLIS)
                        .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                        .build();
        activated = true;
        if (locationEngine != null) {
            locationEngine.getLastLocation(engineCallback);
        }
        updateListening();
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        checkActivationState();
        enabled = isEnabled;
        updateListening();
    }

    public boolean isLocationComponentEnabled() {
        checkActivationState();
        return enabled;
    }

    public void setCameraMode(int cameraMode) {
        checkActivationState();
        this.cameraMode = cameraMode;
        followLocation();
    }

    public int getCameraMode() {
        checkActivationState();
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        checkActivationState();
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        checkActivationState();
        return renderMode;
    }

    /** The last fix the engine gave or the app forced, or null. */
    @Nullable
    public Location getLastKnownLocation() {
        checkActivationState();
        return lastLocation;
    }

    /** Takes a fix from the app, as if the engine had given it. */
    public void forceLocationUpdate(@Nullable Location location) {
        checkActivationState();
        if (location != null) {
            updateLocation(location);
        }
    }

    /** Only while tracking, as in the real component. */
    public void zoomWhileTracking(double zoomLevel) {
        checkActivationState();
        if (isTracking()) {
            mapboxMap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
    }

    /** Only while tracking, as in the real component. */
    public void tiltWhileTracking(double tilt) {
        checkActivationState();
        if (isTracking()) {
            mapboxMap.moveCamera(CameraUpdateFactory.tiltTo(tilt));
        }
    }

    /** Zoom and tilt take effect at once, so there is no animation to cancel. */
    public void cancelZoomWhileTrackingAnimation() {
        checkActivationState();
    }

    /** Zoom and tilt take effect at once, so there is no animation to cancel. */
    public void cancelTiltWhileTrackingAnimation() {
        checkActivationState();
    }

    /** The map started (MapView.onStart): fixes are taken again if enabled. */
    public void onStart() {
        started = true;
        updateListening();
    }

    /** The map stopped (MapView.onStop): no fixes are taken until it starts. */
    public void onStop() {
        started = false;
        updateListening();
    }

    public void onDestroy() {
        started = false;
        updateListening();
    }

    private void updateLocation(Location location) {
        lastLocation = location;
        followLocation();
    }

    private void followLocation() {
        if (isTracking() && lastLocation != null) {
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lastLocation)));
        }
    }

    private boolean isTracking() {
        return cameraMode == CameraMode.TRACKING || cameraMode == CameraMode.TRACKING_COMPASS
                || cameraMode == CameraMode.TRACKING_GPS || cameraMode == CameraMode.TRACKING_GPS_NORTH;
    }

    @SuppressLint("MissingPermission")
    private void updateListening() {
        boolean listen = activated && enabled && started && locationEngine != null;
        if (listen && !listening) {
            locationEngine.requestLocationUpdates(locationEngineRequest, engineCallback, Looper.getMainLooper());
        } else if (!listen && listening) {
            locationEngine.removeLocationUpdates(engineCallback);
        }
        listening = listen;
    }

    private void checkActivationState() {
        if (!activated) {
            throw new LocationComponentNotInitializedException();
        }
    }
}
