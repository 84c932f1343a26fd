package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import androidx.recyclerview.widget.DiffUtil

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.equalsContent

/**
 * Diffs two stop lists for WaypointsAdapter: rows are the same stop when their ids (first
 * waypoint's id) match, and unchanged when vehicle and waypoints are equal (equalsContent).
 */
class WaypointsDiffUtilCallback(
    private val oldItems: List<VehicleDestinationPoint>,
    private val newItems: List<VehicleDestinationPoint>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] equalsContent newItems[newItemPosition]
}
