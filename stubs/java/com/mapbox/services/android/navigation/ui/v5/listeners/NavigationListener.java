// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5.listeners;

/**
 * Stand-in for the legacy Mapbox Navigation UI's {@code NavigationListener} (not served): the
 * {@code NavigationView}'s navigation session started running, finished, or the user cancelled it.
 */
public interface NavigationListener {
    void onCancelNavigation();

    void onNavigationFinished();

    void onNavigationRunning();
}
