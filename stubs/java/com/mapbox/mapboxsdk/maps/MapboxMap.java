// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.constants.MapboxConstants;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK's {@code MapboxMap} (mapbox-android-sdk 9.2.1), whose real
 * version drives the native map.
 *
 * <p>It keeps the state the app sets so the app's own logic runs: the camera (moves take effect at
 * once, without animation), the loaded {@link Style} with its sources, layers and images, the
 * {@link LocationComponent}, and the listeners. The served camera classes
 * ({@code CameraUpdateFactory}, {@code CameraPosition}) stay the real ones and call back into
 * {@link #getCameraPosition}, {@link #getCameraForLatLngBounds}, {@link #getPadding},
 * {@link #getProjection} and {@link #getUiSettings}. Screen math is a flat Web Mercator view of
 * the {@link MapView}'s size: bearing and tilt are kept but not applied to it.
 */
public final class MapboxMap {

    private final MapView mapView;
    private final Projection projection;
    private final UiSettings uiSettings;
    private final LocationComponent locationComponent;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Style.OnStyleLoaded> awaitingStyle = new ArrayList<>();
    private final List<OnMoveListener> moveListeners = new ArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private CameraPosition cameraPosition = CameraPosition.DEFAULT;
    /** The style being loaded or loaded last; only handed out once fully loaded. */
    private Style style;
    private boolean destroyed;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this, mapView);
        this.uiSettings = new UiSettings(mapView);
        this.locationComponent = new LocationComponent(this);
    }

    // ---- style ----------------------------------------------------------------------------

    /** The loaded style, or null while none has finished loading. */
    @Nullable
    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    /** Calls back at once when a style is loaded, else when the next one finishes loading. */
    public void getStyle(@NonNull Style.OnStyleLoaded onStyleLoaded) {
        Style loaded = getStyle();
        if (loaded != null) {
            onStyleLoaded.onStyleLoaded(loaded);
        } else {
            awaitingStyle.add(onStyleLoaded);
        }
    }

    public void setStyle(String uri) {
        setStyle(new Style.Builder().fromUri(uri), null);
    }

    /**
     * Replaces the style with the builder's sources, layers and images. Nothing is fetched for
     * the URI; the style counts as loaded on the next main-loop turn, when the callback runs
     * (like the real map, which loads asynchronously). The replaced style stops accepting changes.
     */
    public void setStyle(Style.Builder builder, @Nullable Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) {
            style.clear();
        }
        Style loading = new Style(builder);
        style = loading;
        mainHandler.post(() -> {
            if (destroyed || style != loading) {
                return;
            }
            loading.onDidFinishLoadingStyle();
            if (onStyleLoaded != null) {
                onStyleLoaded.onStyleLoaded(loading);
            }
            List<Style.OnStyleLoaded> waiting = new ArrayList<>(awaitingStyle);
            awaitingStyle.clear();
            for (Style.OnStyleLoaded callback : waiting) {
                callback.onStyleLoaded(loading);
            }
        });
    }

    // ---- camera ---------------------------------------------------------------------------

    @NonNull
    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(@NonNull CameraPosition cameraPosition) {
        this.cameraPosition = merge(cameraPosition);
    }

    public final void moveCamera(@NonNull CameraUpdate update) {
        apply(update);
    }

    public final void easeCamera(@NonNull CameraUpdate update) {
        apply(update);
    }

    /** The duration is not played out: the camera is at the end position at once. */
    public final void easeCamera(@NonNull CameraUpdate update, int durationMs) {
        apply(update);
    }

    private void apply(CameraUpdate update) {
        CameraPosition target = update.getCameraPosition(this);
        if (target != null) {
            cameraPosition = merge(target);
        }
    }

    /**
     * Fields a camera update leaves unset (no target, -1 for zoom, tilt and bearing, no padding)
     * keep their current values, as the real map's transform does.
     */
    private CameraPosition merge(CameraPosition update) {
        CameraPosition current = cameraPosition;
        double zoom = update.zoom < 0 ? current.zoom
                : Math.max(MapboxConstants.MINIMUM_ZOOM, Math.min(MapboxConstants.MAXIMUM_ZOOM, update.zoom));
        return new CameraPosition.Builder()
                .target(update.target != null ? update.target : current.target)
                .zoom(zoom)
                .tilt(update.tilt < 0 ? current.tilt : update.tilt)
                .bearing(update.bearing < 0 ? current.bearing : update.bearing)
                .padding(update.padding != null ? update.padding : current.padding)
                .build();
    }

    /** Padding of the current camera in pixels: left, top, right, bottom. */
    @NonNull
    public int[] getPadding() {
        double[] padding = cameraPosition.padding;
        int[] result = new int[4];
        for (int i = 0; padding != null && i < 4 && i < padding.length; i++) {
            result[i] = (int) padding[i];
        }
        return result;
    }

    @Nullable
    public CameraPosition getCameraForLatLngBounds(@NonNull LatLngBounds latLngBounds, @NonNull int[] padding) {
        return getCameraForLatLngBounds(latLngBounds, padding, cameraPosition.bearing, cameraPosition.tilt);
    }

    /**
     * The camera that fits the bounds into the map view less the padding (left, top, right,
     * bottom): the bounds' Mercator centre at the largest zoom that shows all of them.
     */
    @Nullable
    public CameraPosition getCameraForLatLngBounds(@NonNull LatLngBounds latLngBounds, @NonNull int[] padding,
                                                   double bearing, double tilt) {
        double west = Projection.mercatorX(latLngBounds.getLonWest());
        double east = Projection.mercatorX(latLngBounds.getLonEast());
        double north = Projection.mercatorY(latLngBounds.getLatNorth());
        double south = Projection.mercatorY(latLngBounds.getLatSouth());
        double width = Math.max(1, mapView.getWidth() - padding[0] - padding[2]);
        double height = Math.max(1, mapView.getHeight() - padding[1] - padding[3]);
        double worldAtZoom0 = projection.worldSize(0);
        double scaleX = Math.abs(east - west) * worldAtZoom0;
        double scaleY = Math.abs(south - north) * worldAtZoom0;
        double zoom = MapboxConstants.MAXIMUM_ZOOM;
        if (scaleX > 0) {
            zoom = Math.min(zoom, Math.log(width / scaleX) / Math.log(2));
        }
        if (scaleY > 0) {
            zoom = Math.min(zoom, Math.log(height / scaleY) / Math.log(2));
        }
        zoom = Math.max(MapboxConstants.MINIMUM_ZOOM, zoom);
        LatLng center = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        return new CameraPosition.Builder()
                .target(center)
                .zoom(zoom)
                .bearing(bearing)
                .tilt(tilt)
                .padding(padding[0], padding[1], padding[2], padding[3])
                .build();
    }

    /** Moves the camera so the content shifts by the given screen distance (a drag). */
    void panBy(float distanceX, float distanceY) {
        PointF center = projection.centerPoint();
        LatLng target = projection.fromScreenLocation(new PointF(center.x + distanceX, center.y + distanceY));
        cameraPosition = new CameraPosition.Builder(cameraPosition).target(target).build();
    }

    @NonNull
    public Projection getProjection() {
        return projection;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @NonNull
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    // ---- listeners ------------------------------------------------------------------------

    public void addOnMoveListener(@NonNull OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void addOnMapClickListener(@NonNull OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(@NonNull OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    void notifyMoveBegin(MoveGestureDetector detector) {
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onMoveBegin(detector);
        }
    }

    void notifyMove(MoveGestureDetector detector) {
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onMove(detector);
        }
    }

    void notifyMoveEnd(MoveGestureDetector detector) {
        for (OnMoveListener listener : new ArrayList<>(moveListeners)) {
            listener.onMoveEnd(detector);
        }
    }

    /** A tap: the listeners are asked in turn until one consumes it. */
    void notifyMapClick(PointF screenPoint) {
        LatLng point = projection.fromScreenLocation(screenPoint);
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) {
                return;
            }
        }
    }

    // ---- lifecycle, forwarded by MapView ----------------------------------------------------

    void onStart() {
        locationComponent.onStart();
    }

    void onStop() {
        locationComponent.onStop();
    }

    void onDestroy() {
        destroyed = true;
        locationComponent.onDestroy();
        awaitingStyle.clear();
        if (style != null) {
            style.clear();
        }
    }

    /** Told when the user starts, continues and ends dragging the map. */
    public interface OnMoveListener {
        void onMoveBegin(@NonNull MoveGestureDetector detector);

        void onMove(@NonNull MoveGestureDetector detector);

        void onMoveEnd(@NonNull MoveGestureDetector detector);
    }

    /** Told about a tap on the map; returning true consumes it. */
    public interface OnMapClickListener {
        boolean onMapClick(@NonNull LatLng point);
    }
}
