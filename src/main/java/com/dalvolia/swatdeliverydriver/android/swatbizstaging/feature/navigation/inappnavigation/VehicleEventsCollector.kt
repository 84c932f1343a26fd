/*
 * Handles vehicle events from the middleware. An unauthorized-vehicle event sends the fragment
 * back to the trip screen through safeThread, and every other event makes the view model reload
 * the vehicle for the fragment's vehicleId and grouped displays.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicleUnauthorized
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.safeThread
import kotlinx.coroutines.flow.FlowCollector

class VehicleEventsCollector(private val fragment: InAppNavigationPassengerFragment) :
    FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        if (value is EventVehicleUnauthorized) {
            fragment.safeThread(VehicleUnauthorizedAction(fragment))
            // This return stops an unauthorized event from also triggering a vehicle reload.
            return
        }

        fragment.viewModel.reloadVehicle(fragment.inAppNavPaxGroupedDisplays, fragment.vehicleId)

    }
}
