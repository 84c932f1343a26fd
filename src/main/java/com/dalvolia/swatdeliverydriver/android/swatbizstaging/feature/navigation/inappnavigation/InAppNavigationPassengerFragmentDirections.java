/*
 * Supplies the four navigation actions that leave the in-app passenger navigation screen, leading
 * to connect passenger, trip list, trip review and route preview. Each returns an
 * ActionOnlyNavDirections that holds only its action id from R, with an empty argument bundle, to
 * be passed to a NavController.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public class InAppNavigationPassengerFragmentDirections {
  /**
   * Private, so callers use only the static factory methods.
   */
  private InAppNavigationPassengerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInAppNavigationPassengerToConnectPassengerFragment() {
    return new ActionOnlyNavDirections(R.id.action_in_app_navigation_passenger_to_connectPassengerFragment);
  }

  @NonNull
  public static NavDirections actionFromInAppNavigationPassengerScreenToTripListScreen() {
    return new ActionOnlyNavDirections(R.id.action_from_in_app_navigation_passenger_screen_to_trip_list_screen);
  }

  @NonNull
  public static NavDirections actionFromInAppNavigationPassengerScreenToTripReviewScreen() {
    return new ActionOnlyNavDirections(R.id.action_from_in_app_navigation_passenger_screen_to_trip_review_screen);
  }

  @NonNull
  public static NavDirections actionFromInAppNavigationPassengerScreenToPreviewMapRoutes() {
    return new ActionOnlyNavDirections(R.id.action_from_in_app_navigation_passenger_screen_to_preview_map_routes);
  }
}
