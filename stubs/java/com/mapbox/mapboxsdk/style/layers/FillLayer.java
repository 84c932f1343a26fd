// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

/**
 * Stand-in for the Mapbox Maps SDK's {@code FillLayer} (mapbox-android-sdk 9.2.1), whose real
 * constructor makes a native layer. Fills the polygons of its source; here it only holds its source
 * id and properties.
 */
public class FillLayer extends Layer {

    private final String sourceId;

    public FillLayer(@NonNull String layerId, @NonNull String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    @NonNull
    public String getSourceId() {
        return sourceId;
    }

    @NonNull
    public FillLayer withProperties(@NonNull PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }
}
