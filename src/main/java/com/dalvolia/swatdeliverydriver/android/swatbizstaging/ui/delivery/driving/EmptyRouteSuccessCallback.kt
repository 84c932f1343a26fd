/*
 * Shared no-op success handler that takes a list of Mapbox directions routes, for route requests
 * whose result needs no handling.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.mapbox.api.directions.v5.models.DirectionsRoute

internal object EmptyRouteSuccessCallback : (List<DirectionsRoute>) -> Unit  {

  override fun invoke(routes: List<DirectionsRoute>) {
    // An empty callback
  }
}
