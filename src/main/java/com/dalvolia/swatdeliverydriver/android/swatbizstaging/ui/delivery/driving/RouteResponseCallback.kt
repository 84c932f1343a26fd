/*
 * Retrofit callback for a Mapbox directions request that passes the outcome to the supplied
 * success or error handler. A response counts as success only when its body holds at least one
 * route; otherwise the error body is logged and onError runs. On every path, the fragment's
 * loading indicator is hidden afterwards.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.api.directions.v5.models.DirectionsRoute
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RouteResponseCallback(
    private val onError: () -> Unit,
    private val onSuccess: (List<DirectionsRoute>) -> Unit,
    private val fragment: DrivingDeliveryFragment
) : Callback<DirectionsResponse> {
  override fun onResponse(
      call: Call<DirectionsResponse>, response: Response<DirectionsResponse>
  ) {
    val routes = response.body()?.routes()
    // isNullOrEmpty treats a missing body, a null route list and an empty one alike, so both an
    // HTTP error and a route-less success reach onError.
    if (!routes.isNullOrEmpty()) {
      onSuccess.invoke(routes)
    } else {
      Timber.tag("MAPBOX-ERROR").e(response.errorBody()?.string() ?: "unknown error")
      onError.invoke()
    }
    fragment.viewModel.isShowSwatLoading(false)
  }

  /**
   * Runs when no response arrived, such as on a network failure, and ends the same way as the
   * error branch above.
   */
  override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
    Timber.e("Error: " + t.message)
    onError.invoke()
    fragment.viewModel.isShowSwatLoading(false)
  }
}
