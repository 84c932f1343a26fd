/*
 * Holds the waypoint list and a read-mode flag, and hands each position to PaxViewHolder. Nothing
 * shows until setItems is called. Both setItems and setLockOrders rebind every row. The checked
 * and locked flags live on the Waypoint objects themselves, so the two filter methods see whatever
 * the row checkboxes last wrote.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.paxlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint

class PaxlistAdapter(
    private val clickListener: OnOrderListener
) : RecyclerView.Adapter<PaxViewHolder>() {

    /**
     * The list passed to setItems is kept as is, so setLockOrders and the checkboxes change the
     * caller's Waypoint objects.
     */
    private var items: List<Waypoint> = emptyList()
    private var isReadMode: Boolean = false

    init {
        setHasStableIds(false)
    }

    /**
     * The mode is stored before the refresh, so every rebind uses the new mode.
     */
    fun setItems(items: List<Waypoint>, isReadMode: Boolean) {
        this.isReadMode = isReadMode
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaxViewHolder =
        PaxViewHolder.newInstance(parent, clickListener)

    override fun onBindViewHolder(holder: PaxViewHolder, position: Int) {
        holder.bind(items[position], position, isReadMode)
    }

    override fun getItemCount() = items.size

    /**
     * Together with getCheckedItems this splits items in two: each waypoint lands in exactly one
     * result.
     */
    fun getUncheckedItems(): List<Waypoint> {
        return items.filter { !it.isChecked }
    }

    fun getCheckedItems(): List<Waypoint> {
        return items.filter { it.isChecked }
    }

    fun setLockOrders(isLock: Boolean) {
        // Locking leaves isChecked alone; bind only disables the checkbox for locked waypoints.
        items.forEach { it.isLocked = isLock }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position
    }

    interface OnOrderListener {
        fun onOrderClick(item: Waypoint)
    }
}
