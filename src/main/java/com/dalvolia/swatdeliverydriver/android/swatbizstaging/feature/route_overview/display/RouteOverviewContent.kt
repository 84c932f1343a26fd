/*
 * Wraps a list of ItemRouteOverviewDisplay items as a single data value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

data class RouteOverviewContent(
    val items: List<ItemRouteOverviewDisplay>
)
