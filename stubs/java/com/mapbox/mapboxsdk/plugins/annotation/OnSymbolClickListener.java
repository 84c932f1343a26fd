// Stand-in for the Mapbox annotation plugin 0.9.0 (served, but it renders through the native map of the Maps SDK).
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;

/**
 * Stand-in for the annotation plugin's {@code OnSymbolClickListener}
 * (mapbox-android-plugin-annotation-v9 0.9.0). The app's listeners return nothing, as in the
 * plugin versions it was written against, while 0.9.0's returns a boolean; this one follows the
 * callers.
 */
public interface OnSymbolClickListener {
    void onAnnotationClick(@NonNull Symbol symbol);
}
