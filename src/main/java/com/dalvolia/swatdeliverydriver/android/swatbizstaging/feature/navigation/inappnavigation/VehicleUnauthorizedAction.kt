/*
 * VehicleEventsCollector runs this through safeThread for an unauthorized vehicle, and it calls
 * backToTripScreen(true).
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

class VehicleUnauthorizedAction(val fragment: InAppNavigationPassengerFragment): () -> Unit {
    override fun invoke() {
        fragment.backToTripScreen(true)
    }
}
