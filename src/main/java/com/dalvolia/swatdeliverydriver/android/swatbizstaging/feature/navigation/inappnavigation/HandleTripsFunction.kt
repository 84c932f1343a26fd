/*
 * Turns the fragment's handleTrips method into a plain (TripResult) -> Unit function, so each trip
 * result goes to that fragment unchanged.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.TripResult

class HandleTripsFunction(
    private val receiver: InAppNavigationPassengerFragment
) : (TripResult) -> Unit {
    override fun invoke(p1: TripResult) {
        receiver.handleTrips(p1)
    }
}
