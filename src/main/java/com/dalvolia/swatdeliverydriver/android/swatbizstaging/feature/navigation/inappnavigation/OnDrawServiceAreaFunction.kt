/*
 * Turns the fragment's onDrawServiceArea method into a (Geofence) -> Unit function, passing each
 * geofence unchanged to that fragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence

class OnDrawServiceAreaFunction(
    private val receiver: InAppNavigationPassengerFragment
) : (Geofence) -> Unit {
    override fun invoke(p1: Geofence) {
        receiver.onDrawServiceArea(p1)
    }
}
