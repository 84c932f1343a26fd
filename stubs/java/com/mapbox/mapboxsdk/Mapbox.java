// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * Stand-in for the Mapbox Maps SDK's {@code Mapbox} entry point (mapbox-android-sdk 9.2.1).
 * The real one starts the native file source, telemetry and the accounts manager, which cannot
 * load on the JVM. This one keeps the application context and the access token the app passes,
 * so {@link #getInstance} works without the native library.
 */
public final class Mapbox {

    private static Mapbox instance;

    private final Context context;
    private String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    /**
     * Keeps one instance per process: the first call stores the application context, every
     * call stores the token it is given.
     */
    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext(), accessToken);
        } else {
            instance.accessToken = accessToken;
        }
        return instance;
    }

    /** The token given to the last {@link #getInstance} call, or null before any call. */
    public static String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }

    /** The application context given to {@link #getInstance}, or null before any call. */
    public static Context getApplicationContext() {
        return instance == null ? null : instance.context;
    }
}
