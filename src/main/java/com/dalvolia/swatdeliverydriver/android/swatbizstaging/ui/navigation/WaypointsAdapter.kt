/*
 * Feeds a list of stops to WaypointViewHolder rows and passes each holder the listener for Arrived
 * and pax-list taps. setItems replaces the whole list and rebinds every row, so the current-stop
 * styling of position 0 is worked out again.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint

class WaypointsAdapter constructor(
    private val clickListener: OnWaypointListener,
) : RecyclerView.Adapter<WaypointViewHolder>() {

    private var items: List<VehicleDestinationPoint> = listOf()

    init {
        setHasStableIds(false)
    }

    fun setItems(items: List<VehicleDestinationPoint>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointViewHolder {
        return WaypointViewHolder.newInstance(parent, clickListener)
    }

    override fun onBindViewHolder(holder: WaypointViewHolder, position: Int) {
        // The last flag is true only for the final row: with three stops, only position 2.
        holder.bind(items[position], position, (position == itemCount - 1))
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each position gets its own view type, so a holder is only reused for the position it was
     * created for.
     */
    override fun getItemViewType(position: Int) = position

    interface OnWaypointListener {
        fun onArrivedClick(item: VehicleDestinationPoint)
        fun onShowPaxlist(vehicleId: String)
    }
}
