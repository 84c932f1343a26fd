/*
 * Declares the single method a Hilt component implements to inject a WaypointsFragment's members.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet;

public interface WaypointsFragment_GeneratedInjector {
  void injectWaypointsFragment(WaypointsFragment waypointsFragment);
}
