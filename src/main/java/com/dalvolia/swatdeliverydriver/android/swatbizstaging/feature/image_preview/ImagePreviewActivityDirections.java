/*
 * Navigation directions for the image preview screen. Its only action, redirectToSettings,
 * forwards to MobileNavigationDirections and returns that NavDirections as is.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.image_preview;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;

public class ImagePreviewActivityDirections {
  private ImagePreviewActivityDirections() {
  }

  @NonNull
  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }
}
