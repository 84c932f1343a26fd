// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.style.layers;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Mapbox Maps SDK's {@code Layer} base class (mapbox-android-sdk 9.2.1), whose
 * real version is a peer of a native layer. This one keeps the id and the properties set on it,
 * by property name; the served {@link PropertyFactory} makes the values.
 */
public abstract class Layer {

    private final String id;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();

    protected Layer(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setProperties(@NonNull PropertyValue<?>... properties) {
        for (PropertyValue<?> property : properties) {
            this.properties.put(property.name, property);
        }
    }
}
