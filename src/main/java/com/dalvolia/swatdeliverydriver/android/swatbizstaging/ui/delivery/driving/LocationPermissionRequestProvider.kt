/*
 * Factory object that builds a new LocationPermissionRequest on every call, so callers can take
 * requests through a () -> LocationPermissionRequest parameter.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.permission.LocationPermissionRequest

internal object LocationPermissionRequestProvider : () -> LocationPermissionRequest {

  override fun invoke(): LocationPermissionRequest {
    return LocationPermissionRequest()
  }
}
