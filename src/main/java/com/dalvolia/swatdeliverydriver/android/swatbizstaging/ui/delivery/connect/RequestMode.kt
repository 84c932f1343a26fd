package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect

/**
 * Closed set of requests: going online or opening the route overview.
 */
sealed class RequestMode {
    object RequestGoOnline : RequestMode()
    object RequestGoRouteOverview : RequestMode()
}
