// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Mapbox Maps SDK's {@code LineLayer} (mapbox-android-sdk 9.2.1), whose real
 * constructor makes a native layer. Draws the lines of its source; here it only holds its source
 * id and properties.
 */
public class LineLayer extends Layer {

    private final String sourceId;

    public LineLayer(@NonNull String layerId, @NonNull String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    @NonNull
    public String getSourceId() {
        return sourceId;
    }

    @NonNull
    public LineLayer withProperties(@NonNull PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
