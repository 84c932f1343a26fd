/*
 * Suspends while collecting vehicle events: an unauthorized vehicle sends the driver back to the
 * trip list, and any other event reloads the vehicle for the displayed place.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicleUnauthorized
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.safeThread

suspend fun DrivingDeliveryFragment.collectVehicleEvents() {
  middleware.vehicleEvents().collect { event ->
    when (event) {
      is EventVehicleUnauthorized -> {
        // Navigation runs through safeThread, with the unauthorized-error flag set.
        safeThread { backToTripListScreen(vehicleNotAuthorizedError = true) }
      }
      else -> {
        // With no current place display, non-unauthorized events are ignored.
        currentPlaceDisplay?.apply {
          viewModel.reloadVehicle(currentPlaceDisplay = this)
        }
      }
    }
  }
}
