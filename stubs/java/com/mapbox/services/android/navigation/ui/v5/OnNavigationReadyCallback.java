// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5;

/**
 * Stand-in for the legacy Mapbox Navigation UI's {@code OnNavigationReadyCallback} (not served).
 * Told by {@link NavigationView#initialize} once its map is ready; isRunning tells whether
 * navigation was already started.
 */
public interface OnNavigationReadyCallback {
    void onNavigationReady(boolean isRunning);
}
