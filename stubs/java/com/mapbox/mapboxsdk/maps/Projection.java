// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

/**
 * Stand-in for the Mapbox Maps SDK's {@code Projection} (mapbox-android-sdk 9.2.1), whose real
 * version asks the native map.
 *
 * <p>Converts between screen pixels of the {@link MapView} and coordinates with a flat Web
 * Mercator view of the current camera: 512-pixel tiles at the display density, the camera target
 * at the centre of the view less the camera padding. Bearing and tilt are not applied.
 */
public class Projection {

    private static final double TILE_SIZE = 512;

    private final MapboxMap mapboxMap;
    private final MapView mapView;

    Projection(MapboxMap mapboxMap, MapView mapView) {
        this.mapboxMap = mapboxMap;
        this.mapView = mapView;
    }

    @NonNull
    public LatLng fromScreenLocation(@NonNull PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double world = worldSize(camera.zoom);
        PointF center = centerPoint();
        double x = mercatorX(camera.target.getLongitude()) * world + (point.x - center.x);
        double y = mercatorY(camera.target.getLatitude()) * world + (point.y - center.y);
        return new LatLng(latitude(y / world), longitude(x / world));
    }

    @NonNull
    public PointF toScreenLocation(@NonNull LatLng location) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double world = worldSize(camera.zoom);
        PointF center = centerPoint();
        double dx = (mercatorX(location.getLongitude()) - mercatorX(camera.target.getLongitude())) * world;
        double dy = (mercatorY(location.getLatitude()) - mercatorY(camera.target.getLatitude())) * world;
        return new PointF((float) (center.x + dx), (float) (center.y + dy));
    }

    /** Where the camera target sits on screen: the middle of the view less the padding. */
    PointF centerPoint() {
        int[] padding = mapboxMap.getPadding();
        return new PointF(
                (mapView.getWidth() + padding[0] - padding[2]) / 2f,
                (mapView.getHeight() + padding[1] - padding[3]) / 2f);
    }

    /** Width of the whole world in screen pixels at the given zoom. */
    double worldSize(double zoom) {
        return TILE_SIZE * mapView.getPixelRatio() * Math.pow(2, zoom);
    }

    /** Longitude to the Mercator x in [0, 1], west to east. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude to the Mercator y in [0, 1], north to south. */
    static double mercatorY(double latitude) {
        double clamped = Math.max(-85.0511287798, Math.min(85.0511287798, latitude));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double mercatorX) {
        return mercatorX * 360 - 180;
    }

    static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
