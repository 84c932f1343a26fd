/*
 * Turns a vehicle's node groups into route overview items and filters route coordinates for the
 * map. createItemRouteDisplays numbers each group and builds one item per group through
 * createItemRouteDisplay, then puts completed groups first. The item builder reads the group's
 * nodes through the completion, point and break predicates below to fill the timestamp, counts,
 * flags and break time.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.mapper

import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.ItemRouteOverviewDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteBreakTime
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteCoordinateDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display.RouteCount
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isBreak
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isRedelivery
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database.groupId
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toNodePoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType

// Break-only groups get -999 as number; other groups are numbered from 1. Completed groups are sorted first.
fun List<NodeGroup>.createItemRouteDisplays(vehicleId: Int) : List<ItemRouteOverviewDisplay> {
    // The counter only advances for groups that are not break-only, so groups [stop, break, stop]
    // get numbers 1, -999, 2 while their indexes stay 0, 1, 2.
    var routeNum = 0
    // The index is the position before sorting, and sortedWith is stable, so input order is kept
    // inside the completed and the open sets.
    return this.mapIndexed { index, nodeGroup ->
        val isBreakTimeOnly = nodeGroup.isBreakTimeOnly()
        val number = if (isBreakTimeOnly)
            -999 else ++routeNum
        val displayRoute = nodeGroup.createItemRouteDisplay(index, number, vehicleId)
        displayRoute
    }.sortedWith { thisItem, thatItem -> compareValues(thatItem.isGroupCompleted, thisItem.isGroupCompleted) }
}

fun NodeGroup.createItemRouteDisplay(index: Int, number: Int, vehicleId: Int) : ItemRouteOverviewDisplay {
    // A completed group shows its first node's completion time, or an empty string if that is
    // null. An open group shows the group's first scheduled timestamp.
    fun getFirstNonCompletedNodeTimestamp() : String {
        return if (this.isGroupCompleted()) this.nodes.first().completedServiceAt ?: "" else this.firstNodeScheduledTs
    }

    val gid = this.groupId()
    // Counts every node that isRedelivery accepts, whatever its status.
    val groupCompletedRedelivery = this.nodes.filter { it.isRedelivery() }
    // Stays null when the group has no break node. If there are several break nodes, the last one
    // wins, and a missing serviceTime becomes 0.
    var routeBreakTime: RouteBreakTime? = null
    val nodeDeliveriesDisplay = this.nodes.map {
        if (it.isBreak()) {
            routeBreakTime = RouteBreakTime(it.serviceTime ?: 0)
        }
        it.toDeliveryDisplay(gid)
    }

    return ItemRouteOverviewDisplay(
        id = gid,
        index = index,
        number = number,
        timeStamp = getFirstNonCompletedNodeTimestamp(),
        address = this.locationName,
        routeCount = RouteCount(
            dropOff = this.nodeStats.dropoff.count,
            pickup = this.nodeStats.pickup.count,
            redelivery = groupCompletedRedelivery.size,
        ),
        isGroupCompleted = this.isGroupCompleted(),
        isGroupOfPoints = this.isPointOnly(),
        vehicleId = vehicleId,
        lat = this.lat, lon = this.lon,
        raw = nodeDeliveriesDisplay,
        routeBreakTime = routeBreakTime,
        nodePoint = this.toNodePoint(),
    )
}

/**
 * all() is true on an empty list, so a group with no nodes counts as completed, point-only and
 * break-only. getFirstNonCompletedNodeTimestamp would then throw on first().
 */
fun NodeGroup.isGroupCompleted() : Boolean = this.nodes.all { it.status == NodeStatus.Completed.value }
fun NodeGroup.isPointOnly() : Boolean = this.nodes.all { it.nodeType == NodeType.Point.value }
fun NodeGroup.isBreakTimeOnly() : Boolean = this.nodes.all { it.isBreak() }

/**
 * Keeps the coordinates whose isSuccess is false, in their original order.
 */
fun List<RouteCoordinateDisplay>.latLongCollections() : List<LatLng> = this.mapNotNull {
    if (!it.isSuccess)
        it.latLong
    else
        null
}
