/*
 * Navigation directions for the map fragment. Its one action, redirectToSettings, is forwarded
 * unchanged to the shared MobileNavigationDirections global action.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox;

import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;

public class MapboxFragmentDirections {
  private MapboxFragmentDirections() {
  }

  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }
}
