// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.maps;

/**
 * Stand-in for the Mapbox Maps SDK's {@code UiSettings} (mapbox-android-sdk 9.2.1), which the
 * real map builds from its native views (compass, logo, attribution). Only the map size remains,
 * which the served {@code CameraUpdateFactory} reads.
 */
public final class UiSettings {

    private final MapView mapView;

    UiSettings(MapView mapView) {
        this.mapView = mapView;
    }

    public float getWidth() {
        return mapView.getWidth();
    }

    public float getHeight() {
        return mapView.getHeight();
    }
}
