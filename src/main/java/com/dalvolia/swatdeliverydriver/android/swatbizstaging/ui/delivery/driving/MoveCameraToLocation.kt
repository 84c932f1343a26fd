/*
 * Location callback that logs under the SWAT-CAMERA tag and then hands the fragment a camera
 * update built from the location's latitude and longitude.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.location.Location
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

internal class MoveCameraToLocation(
    private val fragment: DrivingDeliveryFragment
) : (Location?) -> Unit {

  override fun invoke(location: Location?) {
    // Recenter the map camera on the given location, if any.
    if (location != null) {
      logD("move camera: getAndStartRouteMapbox error", "SWAT-CAMERA")
      val cameraPosition = LatLng(location)
      // newLatLng changes only the camera target and keeps the current zoom, tilt and bearing.
      fragment.moveCamera(CameraUpdateFactory.newLatLng(cameraPosition))
    }
  }
}
