// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.ui.v5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.RouteListener;
import com.mapbox.services.android.navigation.ui.v5.voice.SpeechPlayer;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;

/**
 * Stand-in for the legacy Mapbox Navigation UI's {@code NavigationViewOptions} (not served): the
 * route to navigate and the listeners that {@link NavigationView#startNavigation} reports to.
 */
public final class NavigationViewOptions {

    private final DirectionsRoute directionsRoute;
    private final NavigationListener navigationListener;
    private final ProgressChangeListener progressChangeListener;
    private final RouteListener routeListener;
    private final boolean shouldSimulateRoute;

    private NavigationViewOptions(Builder builder) {
        directionsRoute = builder.directionsRoute;
        navigationListener = builder.navigationListener;
        progressChangeListener = builder.progressChangeListener;
        routeListener = builder.routeListener;
        shouldSimulateRoute = builder.shouldSimulateRoute;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public DirectionsRoute directionsRoute() {
        return directionsRoute;
    }

    @Nullable
    public NavigationListener navigationListener() {
        return navigationListener;
    }

    @Nullable
    public ProgressChangeListener progressChangeListener() {
        return progressChangeListener;
    }

    @Nullable
    public RouteListener routeListener() {
        return routeListener;
    }

    public boolean shouldSimulateRoute() {
        return shouldSimulateRoute;
    }

    public static final class Builder {

        private DirectionsRoute directionsRoute;
        private NavigationListener navigationListener;
        private ProgressChangeListener progressChangeListener;
        private RouteListener routeListener;
        private boolean shouldSimulateRoute;

        private Builder() {
        }

        @NonNull
        public Builder directionsRoute(@NonNull DirectionsRoute directionsRoute) {
            this.directionsRoute = directionsRoute;
            return this;
        }

        @NonNull
        public Builder navigationListener(@Nullable NavigationListener navigationListener) {
            this.navigationListener = navigationListener;
            return this;
        }

        @NonNull
        public Builder progressChangeListener(@Nullable ProgressChangeListener progressChangeListener) {
            this.progressChangeListener = progressChangeListener;
            return this;
        }

        @NonNull
        public Builder routeListener(@Nullable RouteListener routeListener) {
            this.routeListener = routeListener;
            return this;
        }

        /** The stand-in speaks no instructions, so the player is not kept. */
        @NonNull
        public Builder speechPlayer(@Nullable SpeechPlayer speechPlayer) {
            return this;
        }

        /**
         * Kept for the options' reader; the stand-in replays no simulated drive, progress follows
         * the device's location fixes either way.
         */
        @NonNull
        public Builder shouldSimulateRoute(boolean shouldSimulateRoute) {
            this.shouldSimulateRoute = shouldSimulateRoute;
            return this;
        }

        /** A route is required, as in the real options. */
        @NonNull
        public NavigationViewOptions build() {
            if (directionsRoute == null) {
                throw new IllegalStateException("Missing required properties: directionsRoute");
            }
            return new NavigationViewOptions(this);
        }
    }
}
