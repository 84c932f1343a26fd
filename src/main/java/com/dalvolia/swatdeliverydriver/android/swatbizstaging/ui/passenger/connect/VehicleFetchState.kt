/*
 * Sealed result of a vehicle fetch: either a loaded VehicleDisplay or a driver session status, so
 * a when over it needs only these two branches.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.DriverStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

sealed class VehicleFetchState {

    data class Success(val data: VehicleDisplay): VehicleFetchState()

    /**
     * The status stays wrapped in Event, so consumers handle it through that wrapper.
     */
    data class DriverSessionStatus(val event: Event<DriverStatus>): VehicleFetchState()
}
