/*
 * A callback with no arguments that logs the failure of the default route request and posts
 * InAppNavRoutesResult.Error through the view model, telling observers that no route is available.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.InAppNavRoutesResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

internal class GetRouteOsrmFailure(
  private val viewModel: InAppNavigationPassengerViewModel
) : () -> Unit {
  override fun invoke() {
    logD(
      "Route DEFAULT MAPBOX FAILED ==> InAppNavRoutesResult.Error -> no route available",
      "SWAT-CALL-ROUTE"
    )
    viewModel.postDirectionRoutes(InAppNavRoutesResult.Error)
  }
}
