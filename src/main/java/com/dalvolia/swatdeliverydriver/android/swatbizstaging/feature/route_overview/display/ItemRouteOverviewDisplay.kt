/*
 * Holds one row of the route overview: stop data, counts, coordinates, and optional break and
 * fixed-point details. A non-null routeBreakTime marks a break node, and a non-null nodePoint
 * marks a fixed location. isEndLocation also checks that point's end flag. deepCopy builds a new
 * object from the same field values, so routeCount, raw, routeBreakTime and nodePoint are shared
 * and not copied.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

data class ItemRouteOverviewDisplay(
    override val id: String,
    override val index: Int,
    val number: Int,
    val timeStamp: String,
    val address: String,
    val routeCount: RouteCount,
    val isGroupCompleted: Boolean,
    val isGroupOfPoints: Boolean,
    val vehicleId: Int,
    val lat: Double,
    val lon: Double,
    val raw : List<NodeDeliveryDisplay> = emptyList(),
    val routeBreakTime: RouteBreakTime?,
    val nodePoint: NodePoint?
) : RouteOverviewDisplay(id, index) {

    val isBreakTimeNode: Boolean
        get() = routeBreakTime != null

    /**
     * The !! only runs after isFixedLocation has confirmed that nodePoint is non-null, because &&
     * short-circuits.
     */
    val isEndLocation: Boolean
        get() = isFixedLocation() && nodePoint!!.isEndPoint

    fun isFixedLocation(): Boolean {
        return nodePoint != null
    }

    override fun deepCopy(): RouteOverviewDisplay {
        return ItemRouteOverviewDisplay(
            id,
            index,
            number,
            timeStamp,
            address,
            routeCount,
            isGroupCompleted,
            isGroupOfPoints,
            vehicleId,
            lat,
            lon,
            raw,
            routeBreakTime,
            nodePoint
        )
    }
}
