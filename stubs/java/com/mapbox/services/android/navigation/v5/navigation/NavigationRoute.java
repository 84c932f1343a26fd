// Stand-in for the legacy Mapbox Navigation SDK (not served at a version that fits the Maps SDK 9.x).
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.api.directions.v5.DirectionsCriteria;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stand-in for the legacy Mapbox Navigation SDK's {@code NavigationRoute} (not served at a version
 * that fits maps 9.x).
 *
 * <p>A route request for navigation: the builder collects the stops and options and
 * {@link #getRoute} hands the request to the served mapbox-sdk-services {@link MapboxDirections}
 * client, so it really goes to the directions host. Navigation needs the whole route with its
 * steps, so every request asks for the full overview and the steps (the client already asks for
 * the polyline6 geometry the app decodes). The language defaults to the context's locale.
 */
public final class NavigationRoute {

    private final MapboxDirections mapboxDirections;

    private NavigationRoute(MapboxDirections mapboxDirections) {
        this.mapboxDirections = mapboxDirections;
    }

    @NonNull
    public static Builder builder(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * Sends the request. The callback runs on the main thread, as Retrofit delivers on Android
     * (on the JVM it would deliver on OkHttp's thread).
     */
    public void getRoute(@NonNull Callback<DirectionsResponse> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mapboxDirections.enqueueCall(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(@NonNull Call<DirectionsResponse> call, @NonNull Response<DirectionsResponse> response) {
                mainHandler.post(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(@NonNull Call<DirectionsResponse> call, @NonNull Throwable throwable) {
                mainHandler.post(() -> callback.onFailure(call, throwable));
            }
        });
    }

    public static final class Builder {

        private final MapboxDirections.Builder directionsBuilder = MapboxDirections.builder();
        private Stop origin;
        private Stop destination;
        private final List<Stop> waypoints = new ArrayList<>();

        private Builder(Context context) {
            directionsBuilder.language(context.getResources().getConfiguration().getLocales().get(0));
        }

        @NonNull
        public Builder user(@NonNull String user) {
            directionsBuilder.user(user);
            return this;
        }

        @NonNull
        public Builder profile(@NonNull String profile) {
            directionsBuilder.profile(profile);
            return this;
        }

        @NonNull
        public Builder origin(@NonNull Point origin) {
            return origin(origin, null, null);
        }

        /** The angle and tolerance (degrees) give the heading the route should start in. */
        @NonNull
        public Builder origin(@NonNull Point origin, @Nullable Double angle, @Nullable Double tolerance) {
            this.origin = new Stop(origin, angle, tolerance);
            return this;
        }

        @NonNull
        public Builder destination(@NonNull Point destination) {
            return destination(destination, null, null);
        }

        @NonNull
        public Builder destination(@NonNull Point destination, @Nullable Double angle, @Nullable Double tolerance) {
            this.destination = new Stop(destination, angle, tolerance);
            return this;
        }

        /** Stops between origin and destination, visited in the order they are added. */
        @NonNull
        public Builder addWaypoint(@NonNull Point waypoint) {
            return addWaypoint(waypoint, null, null);
        }

        @NonNull
        public Builder addWaypoint(@NonNull Point waypoint, @Nullable Double angle, @Nullable Double tolerance) {
            waypoints.add(new Stop(waypoint, angle, tolerance));
            return this;
        }

        @NonNull
        public Builder alternatives(@Nullable Boolean alternatives) {
            directionsBuilder.alternatives(alternatives);
            return this;
        }

        @NonNull
        public Builder language(@Nullable Locale language) {
            if (language != null) {
                directionsBuilder.language(language);
            }
            return this;
        }

        @NonNull
        public Builder voiceUnits(@Nullable String voiceUnits) {
            directionsBuilder.voiceUnits(voiceUnits);
            return this;
        }

        @NonNull
        public Builder accessToken(@NonNull String accessToken) {
            directionsBuilder.accessToken(accessToken);
            return this;
        }

        /**
         * Builds the directions request. Bearings go with the coordinates in order (origin,
         * waypoints, destination); once any stop has one, stops without one get an empty entry.
         * The served client checks the request: it throws when origin or destination is missing
         * or the access token is not a Mapbox token.
         */
        @NonNull
        public NavigationRoute build() {
            List<Stop> stops = new ArrayList<>();
            if (origin != null) {
                directionsBuilder.origin(origin.point);
                stops.add(origin);
            }
            for (Stop waypoint : waypoints) {
                directionsBuilder.addWaypoint(waypoint.point);
                stops.add(waypoint);
            }
            if (destination != null) {
                directionsBuilder.destination(destination.point);
                stops.add(destination);
            }
            boolean anyBearing = false;
            for (Stop stop : stops) {
                anyBearing |= stop.angle != null;
            }
            if (anyBearing) {
                for (Stop stop : stops) {
                    directionsBuilder.addBearing(stop.angle, stop.tolerance);
                }
            }
            directionsBuilder
                    .overview(DirectionsCriteria.OVERVIEW_FULL)
                    .steps(true);
            return new NavigationRoute(directionsBuilder.build());
        }

        private static final class Stop {
            final Point point;
            final Double angle;
            final Double tolerance;

            Stop(Point point, Double angle, Double tolerance) {
                this.point = point;
                this.angle = angle;
                this.tolerance = tolerance;
            }
        }
    }
}
