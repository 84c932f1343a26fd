/*
 * Holds the waypoints shown on the orders screen and creates an OrderItemViewHolder per row, all
 * sharing one OnOrderListener. setItems replaces the list: the first load does a full refresh, and
 * later loads run a DiffUtil pass against the previous list. The checked and unchecked queries and
 * setLockOrders work on the same Waypoint objects that the holders mutate.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OnSubmitStatusListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import androidx.recyclerview.widget.RecyclerView

class OrderItemsAdapter(
    private val clickListener: OnOrderListener
) : RecyclerView.Adapter<OrderItemViewHolder>() {

    private var items = listOf<Waypoint>()
    private var isLocked: Boolean = false

    init {
        // Stable ids come from getItemId, so each waypoint id must be unique within the list.
        setHasStableIds(true)
    }

    fun setItems(items: List<Waypoint>, isLocked: Boolean) {
        this.isLocked = isLocked
        // An empty current list gets a full refresh; otherwise the diff is computed from the old
        // list, and this.items is swapped before dispatching, so rebinds read the new items.
        if (this.items.isEmpty()) {
            this.items = items
            notifyDataSetChanged()
        }
        else {
            val diffUtilsCallback = OrderItemsDiffUtilCallback(this.items, items)
            val result = DiffUtil.calculateDiff(diffUtilsCallback)
            this.items = items
            result.dispatchUpdatesTo(this)
        }
    }

    interface OnOrderListener {
        fun onAddingPhotoClick(item: Waypoint)
        fun onPhotoRemoveClick(item: Waypoint, uri: Photo, position: Int)
        fun onPhotoClick(wp: Waypoint, item: Photo, position: Int)
        fun onOrderClick(item: Waypoint, callback: OnSubmitStatusListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        return OrderItemViewHolder.newInstance(parent, clickListener)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so a recycled holder is only reused for the same
        // position.
        return position
    }

    fun getUncheckedItems(): List<Waypoint>{
        return items.filter { !it.isChecked }
    }

    fun getCheckedItems(): List<Waypoint>{
        return items.filter { it.isChecked }
    }

    fun setLockOrders(isLock:Boolean){
        for(i in items.indices){
            // Mutates each shared Waypoint in place and redraws every row, since the holder's
            // check enablement and add-photo visibility read isLocked.
            items[i].isLocked = isLock
        }
        notifyDataSetChanged()
    }
}
