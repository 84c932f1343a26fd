// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Mapbox Maps SDK's {@code Source} base class (mapbox-android-sdk 9.2.1), whose
 * real version is a peer of a native object. This one only carries the id.
 */
public abstract class Source {

    private final String id;

    protected Source(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }
}
