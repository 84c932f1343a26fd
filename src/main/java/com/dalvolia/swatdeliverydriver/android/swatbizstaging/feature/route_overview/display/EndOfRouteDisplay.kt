/*
 * End-of-route marker item with the fixed id "-1" and index -1; deepCopy returns a fresh instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

open class EndOfRouteDisplay : RouteOverviewDisplay("-1", -1) {

    override fun deepCopy(): RouteOverviewDisplay {
        return EndOfRouteDisplay()
    }
}
