/*
 * Sealed result pairing an item with showHistory and dismissAfter flags, where only
 * DirectionOrderPreview lets callers set both.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

sealed class RouteDirectionResult(val data: ItemRouteOverviewDisplay, val showHistory: Boolean, val dismissAfter: Boolean = true) {
    /**
     * Here showHistory is always false, and dismissAfter keeps its default of true.
     */
    class NoWhere(data: ItemRouteOverviewDisplay) : RouteDirectionResult(data, false)
    class DirectionDrivingNavigation(data: ItemRouteOverviewDisplay) : RouteDirectionResult(data, false)
    class DirectionOrderPreview(data: ItemRouteOverviewDisplay, showHistory: Boolean, dismissAfter: Boolean) :
        RouteDirectionResult(data, showHistory, dismissAfter)
}
