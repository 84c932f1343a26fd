// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Mapbox Maps SDK's {@code Style} (mapbox-android-sdk 9.2.1), whose real version
 * is held by the native map.
 *
 * <p>Holds the sources, layers (in drawing order) and images that the app adds, by id. The style
 * at the URI is not fetched, so a style starts with only what its {@link Builder} was given. Once
 * a newer style replaces it on the map, changes are refused as the real style refuses them.
 */
public class Style {

    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private boolean fullyLoaded;
    private boolean replaced;

    Style(Builder builder) {
        uri = builder.uri;
        for (Layer layer : builder.layers) {
            insertLayer(layer);
        }
        images.putAll(builder.images);
    }

    /** Called by the map when loading finished. */
    void onDidFinishLoadingStyle() {
        fullyLoaded = true;
    }

    /** Called by the map when a newer style replaces this one or the map is destroyed. */
    void clear() {
        fullyLoaded = false;
        replaced = true;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    /** The URI the style was built from, or null. */
    @Nullable
    public String getUri() {
        return uri;
    }

    private void validateState(String methodCall) {
        if (replaced || !fullyLoaded) {
            throw new IllegalStateException(String.format(
                    "Calling %s when a newer style is loading/has loaded.", methodCall));
        }
    }

    // ---- sources --------------------------------------------------------------------------

    public void addSource(@NonNull Source source) {
        validateState("addSource");
        if (sources.containsKey(source.getId())) {
            throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    @Nullable
    public Source getSource(String id) {
        validateState("getSource");
        return sources.get(id);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Source> T getSourceAs(@NonNull String sourceId) {
        return (T) getSource(sourceId);
    }

    // ---- layers ---------------------------------------------------------------------------

    private void insertLayer(Layer layer) {
        for (Layer existing : layers) {
            if (existing.getId().equals(layer.getId())) {
                throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
            }
        }
        layers.add(layer);
    }

    /** Adds the layer on top. */
    public void addLayer(@NonNull Layer layer) {
        validateState("addLayer");
        insertLayer(layer);
    }

    /** The layers in drawing order, bottom first. */
    @NonNull
    public List<Layer> getLayers() {
        validateState("getLayers");
        return Collections.unmodifiableList(new ArrayList<>(layers));
    }

    // ---- images ---------------------------------------------------------------------------

    public void addImage(@NonNull String name, @NonNull Bitmap image) {
        validateState("addImage");
        images.put(name, image);
    }

    public void removeImage(@NonNull String name) {
        validateState("removeImage");
        images.remove(name);
    }

    @Nullable
    public Bitmap getImage(@NonNull String id) {
        validateState("getImage");
        return images.get(id);
    }

    /** Told when the style has loaded. */
    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }

    /** What a style is built from: a URI, plus layers and images to add. */
    public static class Builder {

        private String uri;
        private final List<Layer> layers = new ArrayList<>();
        private final Map<String, Bitmap> images = new LinkedHashMap<>();

        @NonNull
        public Builder fromUri(@NonNull String uri) {
            this.uri = uri;
            return this;
        }

        /** Adds the layer on top of those before it. */
        @NonNull
        public Builder withLayer(@NonNull Layer layer) {
            layers.add(layer);
            return this;
        }

        @NonNull
        public Builder withImage(@NonNull String id, @NonNull Bitmap image) {
            images.put(id, image);
            return this;
        }

        @NonNull
        public Builder withImage(@NonNull String id, @NonNull Drawable drawable) {
            Bitmap bitmap = BitmapUtils.getBitmapFromDrawable(drawable);
            if (bitmap == null) {
                throw new IllegalArgumentException("Provided drawable couldn't be converted to a Bitmap.");
            }
            return withImage(id, bitmap);
        }
    }
}
