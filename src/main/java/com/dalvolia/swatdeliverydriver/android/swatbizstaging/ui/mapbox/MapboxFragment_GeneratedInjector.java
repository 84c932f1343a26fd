/*
 * Declares the one hook through which the map fragment receives its injected fields.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox;

public interface MapboxFragment_GeneratedInjector {
  void injectMapboxFragment(MapboxFragment mapboxFragment);
}
