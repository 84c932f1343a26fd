/*
 * Outcome of a vehicle fetch: either the loaded VehicleDisplay or a driver status wrapped in
 * Event. Because the class is sealed, a when over it needs only these two cases.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

sealed class VehicleFetchState {
    data class Success(val data: VehicleDisplay) : VehicleFetchState()
    data class DriverSessionStatus(val event: Event<DriverStatus>) : VehicleFetchState()
}
