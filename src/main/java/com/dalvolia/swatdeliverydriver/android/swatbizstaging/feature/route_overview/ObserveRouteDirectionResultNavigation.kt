/*
 * Function object that, when invoked, asks the fragment to start driving navigation for the item
 * carried by the given direction result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteDirectionResult

private class ObserveRouteDirectionResultNavigation(
    private val fragment: RouteOverviewFragment,
    private val result: RouteDirectionResult,
) : () -> Unit {
    override fun invoke() {
        fragment.navigateToDriving(result.data)
    }
}
