/*
 * Gives the app info dialog its navigation actions; redirectToSettings returns the app-wide action
 * from MobileNavigationDirections instead of defining its own.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;

public class AppInfoDialogFragmentDirections {
  private AppInfoDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }
}
