// Stand-in for the Mapbox annotation plugin 0.9.0 (served, but it renders through the native map of the Maps SDK).
package com.mapbox.mapboxsdk.plugins.annotation;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the annotation plugin's {@code SymbolManager}
 * (mapbox-android-plugin-annotation-v9 0.9.0), whose real version renders through a native
 * source and layer.
 *
 * <p>Creates, keeps, updates and deletes the plugin's own (served) {@link Symbol}s, made by the
 * served {@link SymbolOptions}, and resolves taps on the map to the symbol under them: the one
 * whose position lies within {@link #HIT_RADIUS_DP} of the tap, the highest sort key first.
 * Symbols are built with no {@code AnnotationManager}: the plugin's abstract base stays unused,
 * and the one call a symbol makes on it comes only from that base's own create path.
 */
public class SymbolManager {

    /** Half the size of the app's marker icons, as the touch target around a symbol. */
    static final float HIT_RADIUS_DP = 24f;

    private final MapView mapView;
    private final MapboxMap mapboxMap;
    private final LongSparseArray<Symbol> annotations = new LongSparseArray<>();
    private final List<OnSymbolClickListener> clickListeners = new ArrayList<>();
    private final MapboxMap.OnMapClickListener mapClickResolver = this::onMapClick;
    private long currentId;
    private Boolean iconAllowOverlap;
    private Boolean textAllowOverlap;

    /** The layer order and the source options only matter to the real renderer. */
    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style,
                         @Nullable String belowLayerId, @Nullable GeoJsonOptions geoJsonOptions) {
        this.mapView = mapView;
        this.mapboxMap = mapboxMap;
        mapboxMap.addOnMapClickListener(mapClickResolver);
    }

    @NonNull
    public Symbol create(@NonNull SymbolOptions options) {
        Symbol symbol = options.build(currentId++, null);
        annotations.put(symbol.getId(), symbol);
        return symbol;
    }

    @NonNull
    public List<Symbol> create(@NonNull List<SymbolOptions> optionsList) {
        List<Symbol> symbols = new ArrayList<>();
        for (SymbolOptions options : optionsList) {
            symbols.add(create(options));
        }
        return symbols;
    }

    /** Symbols are live objects; an update keeps only those this manager still holds. */
    public void update(@NonNull Symbol symbol) {
        if (annotations.containsKey(symbol.getId())) {
            annotations.put(symbol.getId(), symbol);
        }
    }

    public void update(@NonNull List<Symbol> symbols) {
        for (Symbol symbol : symbols) {
            update(symbol);
        }
    }

    public void delete(@NonNull Symbol symbol) {
        annotations.remove(symbol.getId());
    }

    public void delete(@NonNull List<Symbol> symbols) {
        for (Symbol symbol : symbols) {
            delete(symbol);
        }
    }

    public void deleteAll() {
        annotations.clear();
    }

    /** The symbols on the map, by id. */
    @NonNull
    public LongSparseArray<Symbol> getAnnotations() {
        return annotations;
    }

    public void addClickListener(@NonNull OnSymbolClickListener listener) {
        clickListeners.add(listener);
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    public void setIconAllowOverlap(Boolean value) {
        iconAllowOverlap = value;
    }

    public Boolean getTextAllowOverlap() {
        return textAllowOverlap;
    }

    public void setTextAllowOverlap(Boolean value) {
        textAllowOverlap = value;
    }

    private boolean onMapClick(@NonNull LatLng point) {
        if (clickListeners.isEmpty()) {
            return false;
        }
        PointF tap = mapboxMap.getProjection().toScreenLocation(point);
        float radius = HIT_RADIUS_DP * mapView.getResources().getDisplayMetrics().density;
        Symbol hit = null;
        for (int i = 0; i < annotations.size(); i++) {
            Symbol symbol = annotations.valueAt(i);
            PointF position = mapboxMap.getProjection().toScreenLocation(symbol.getLatLng());
            if (Math.hypot(position.x - tap.x, position.y - tap.y) <= radius
                    && (hit == null || sortKey(symbol) >= sortKey(hit))) {
                hit = symbol;
            }
        }
        if (hit == null) {
            return false;
        }
        for (OnSymbolClickListener listener : new ArrayList<>(clickListeners)) {
            listener.onAnnotationClick(hit);
        }
        return true;
    }

    private static float sortKey(Symbol symbol) {
        Float key = symbol.getSymbolSortKey();
        return key == null ? 0f : key;
    }
}
