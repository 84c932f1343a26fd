/*
 * Exposes whether a route overview view is showing, and a way to dismiss it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.contract

interface RouteOverviewContract {
    val isShowing: Boolean

    fun dismissView()
}
