/*
 * Feeds a RecyclerView with destination points and picks which single point is active: the first
 * one that contains an assigned waypoint. Every other point is bound as locked, and the last point
 * hides its next-order arrow. New lists are applied through a diff against the previous list,
 * except an empty list, which resets everything. All holder events are routed to one
 * OnWaypointListener passed in at construction.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OnSubmitStatusListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint

class WaypointsAdapter(private val clickListener: OnWaypointListener) : RecyclerView.Adapter<WaypointViewHolder>() {

    private var items: List<VehicleDestinationPoint> = emptyList()

    interface OnWaypointListener{
        fun onNavigationClick(item: Waypoint)
        fun onShowDialogConfirm(item: Waypoint, callback: OnSubmitStatusListener)
        fun onAddingPhotoClick(item: Waypoint)
        fun onPhotoRemoveClick(item: Waypoint, uri: Photo, position: Int)
        fun onPhotoClick(wp: Waypoint, item: Photo, position: Int)
        fun onSendAllOrders(itemSuccess: List<Waypoint>, itemFailed: List<Waypoint>, function: () -> Unit)
        fun onSendSuccessOrders(itemSuccess: List<Waypoint>, function: () -> Unit)
    }

    init {
        // Ids come from each point's id, so those ids must be unique within a list.
        setHasStableIds(true)
    }

    fun getItems(): List<VehicleDestinationPoint> = items

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<VehicleDestinationPoint>){
        // An empty list skips the diff and clears the view with a full refresh.
        if(items.isEmpty()){
            this.items = items
            notifyDataSetChanged()
            return
        }
        // The diff compares the old list with the new one, so items is swapped only after the
        // calculation.
        val diffUtil = WaypointsDiffUtilCallback(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        this.items = items
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointViewHolder {
        return WaypointViewHolder.newInstance(parent, clickListener)
    }

    override fun onBindViewHolder(holder: WaypointViewHolder, position: Int) {
        // With points [A, B, C] where only B has an assigned waypoint, A and C are bound locked, B
        // is bound unlocked, and C is bound as last.
        holder.bind(items[position], firstAvailableItemPosition() != position, (position == itemCount - 1) )
    }

    override fun getItemCount() = items.count()

    override fun getItemId(position: Int) = items[position].id.toLong()

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so holders are never recycled across positions.
        return position

    }

    fun firstAvailableItemPosition(): Int {
        // Find the first point that has an assigned waypoint
        for ((index, item) in items.withIndex()){
            if(item.waypoints.any { it.isAssigned }){
                return index
            }
        }
        // Returns 0 when the list is empty or no point has an assigned waypoint, so the first row
        // becomes active.
        return 0
    }

    /**
     * Only the active point's flag is changed, and the item is rebound so its holder redraws.
     */
    fun setLockOrders(isLock: Boolean){
        val index = firstAvailableItemPosition()

        // The itemCount check blocks indexing an empty list, because the index is 0 even when
        // there are no items.
        if(itemCount != 0 && index < itemCount){
            items[index].lockOrders = isLock
            notifyItemChanged(index)
        }
    }


}
