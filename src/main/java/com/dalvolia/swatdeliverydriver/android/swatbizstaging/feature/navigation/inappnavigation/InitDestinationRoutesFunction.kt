/*
 * Turns the fragment's initDestinationRoutes method into a (WrapperWaypointInfo) -> Unit function,
 * forwarding each waypoint wrapper unchanged to that fragment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.WrapperWaypointInfo

class InitDestinationRoutesFunction(
    private val receiver: InAppNavigationPassengerFragment
) : (WrapperWaypointInfo) -> Unit {
    override fun invoke(p1: WrapperWaypointInfo) {
        receiver.initDestinationRoutes(p1)
    }
}
