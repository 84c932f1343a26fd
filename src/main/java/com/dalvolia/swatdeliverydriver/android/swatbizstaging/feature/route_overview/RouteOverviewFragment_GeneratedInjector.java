/*
 * Declares one method that injects dependencies into a given RouteOverviewFragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview;

public interface RouteOverviewFragment_GeneratedInjector {
  void injectRouteOverviewFragment(RouteOverviewFragment routeOverviewFragment);
}
