/*
 * Static factory for a navigation action that carries only the redirect_to_settings id and no
 * arguments.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MobileNavigationDirections {
  private MobileNavigationDirections() {
  }

  public static NavDirections redirectToSettings() {
    return new ActionOnlyNavDirections(R.id.redirect_to_settings);
  }
}
