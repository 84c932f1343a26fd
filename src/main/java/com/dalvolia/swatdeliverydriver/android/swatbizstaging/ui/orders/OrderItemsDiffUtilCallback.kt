package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import androidx.recyclerview.widget.DiffUtil

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint

/**
 * Diffs two order lists for OrderItemsAdapter: rows are the same order when their waypoint ids
 * match, and unchanged when the waypoints are equal.
 */
class OrderItemsDiffUtilCallback(
    private val oldItems: List<Waypoint>,
    private val newItems: List<Waypoint>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
