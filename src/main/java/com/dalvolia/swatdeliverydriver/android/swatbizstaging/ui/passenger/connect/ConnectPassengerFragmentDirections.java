/*
 * Static factories for the navigation actions available from the connect-passenger screen. Two of
 * them wrap action ids that carry no arguments, and the settings redirect reuses the graph-wide
 * action from MobileNavigationDirections. Each returned object is meant to be passed to a
 * NavController's navigate call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.MobileNavigationDirections;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R;

public class ConnectPassengerFragmentDirections {
  private ConnectPassengerFragmentDirections() {
  }

  public static NavDirections toMapboxNavigation() {
    return new ActionOnlyNavDirections(R.id.to_mapbox_navigation);
  }

  public static NavDirections toInAppNavPassenger() {
    return new ActionOnlyNavDirections(R.id.to_in_app_nav_passenger);
  }

  public static NavDirections redirectToSettings() {
    return MobileNavigationDirections.redirectToSettings();
  }
}
