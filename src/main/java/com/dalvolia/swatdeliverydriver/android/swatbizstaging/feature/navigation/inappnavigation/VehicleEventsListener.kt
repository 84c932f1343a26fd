/*
 * Suspends while collecting the middleware's vehicle events and passes each one to a
 * VehicleEventsCollector for this fragment until the flow ends or the coroutine is cancelled.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

class VehicleEventsListener(
    private val fragment: InAppNavigationPassengerFragment
) {
    suspend fun execute() {
        fragment.middleware.vehicleEvents()
            .collect(
                VehicleEventsCollector(fragment)
            )
    }
}
