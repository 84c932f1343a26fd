/*
 * Fixed set of driver states, carried inside VehicleFetchState.DriverSessionStatus.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation

enum class DriverStatus {
    OFFLINE,
    HOT_STANDBY,
    ON_BREAK,
    END_SESSION,
    DRIVING
}
