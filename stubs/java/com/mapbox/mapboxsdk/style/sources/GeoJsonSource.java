// Stand-in for the Mapbox Maps SDK 9.2.1 (served, but its native GL renderer cannot load on the JVM).
package com.mapbox.mapboxsdk.style.sources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.style.expressions.Expression;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Mapbox Maps SDK's {@code GeoJsonSource} (mapbox-android-sdk 9.2.1), whose real
 * version hands the data to the native map.
 *
 * <p>Holds the GeoJSON the app sets, as features; {@link #querySourceFeatures} hands them back.
 */
public class GeoJsonSource extends Source {

    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(@NonNull String id) {
        super(id);
    }

    public void setGeoJson(@Nullable Geometry geometry) {
        setGeoJson(geometry == null ? null : Feature.fromGeometry(geometry));
    }

    public void setGeoJson(@Nullable Feature feature) {
        List<Feature> list = new ArrayList<>();
        if (feature != null) {
            list.add(feature);
        }
        features = list;
    }

    public void setGeoJson(@Nullable FeatureCollection featureCollection) {
        List<Feature> list = new ArrayList<>();
        if (featureCollection != null && featureCollection.features() != null) {
            list.addAll(featureCollection.features());
        }
        features = list;
    }

    /**
     * The features last set. Filters are not evaluated here, so only a null filter is taken.
     */
    @NonNull
    public List<Feature> querySourceFeatures(@Nullable Expression filter) {
        if (filter != null) {
            throw new UnsupportedOperationException("filters are not evaluated by the map stand-in");
        }
        return new ArrayList<>(features);
    }
}
