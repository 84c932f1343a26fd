/*
 * A callback that logs success and posts the whole list of DirectionsRoute, unchanged, as
 * InAppNavRoutesResult.Success through the view model; unlike the proxy path, it adds no route
 * options.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm

import com.mapbox.api.directions.v5.models.DirectionsRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.InAppNavRoutesResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

internal class GetRouteOsrmSuccess(
  private val viewModel: InAppNavigationPassengerViewModel
) : (List<DirectionsRoute>) -> Unit {
  override fun invoke(routes: List<DirectionsRoute>) {
    logD("Route DEFAULT MAPBOX Success", "SWAT-CALL-ROUTE")
    viewModel.postDirectionRoutes(
      InAppNavRoutesResult.Success(routes)
    )
  }
}
