/*
 * Handles a location fix: it stores the location on the fragment, then runs setup and starts GPS
 * tracking, in that order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.location.Location
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.latLngToLocation

internal class LocationReadyHandler(
    private val fragment: DrivingDeliveryFragment,
    private val routeSimulationEnabled: Boolean,
    private val latLng: LatLng?
) : (Location?) -> Unit {

  override fun invoke(location: Location?) {
    // With route simulation on, the fixed latLng replaces the real fix and only its provider is
    // kept; a null latLng then throws NullPointerException before setup runs.
    fragment.currentLocationMap = if (routeSimulationEnabled) {
      latLngToLocation(
          latLng ?: throw NullPointerException("routeSimulationEnabled is enabled, latLng cannot be null!"),
          location?.provider
      )
    } else {
      location
    }
    fragment.setup()
    fragment.viewModel.startTrackingGPS()
  }
}
