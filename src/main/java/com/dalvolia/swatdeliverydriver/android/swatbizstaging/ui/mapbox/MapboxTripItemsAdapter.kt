/*
 * Supplies trip waypoint rows to a RecyclerView and binds each summary through
 * MapboxTripItemViewHolder. Each bind passes the current selectedIndex, so the matching row shows
 * its marker. Both setItems and a new selectedIndex redraw the whole list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo

class MapboxTripItemsAdapter(
    private val clickListener: OnWaypointListener,
) : RecyclerView.Adapter<MapboxTripItemViewHolder>() {

    /**
     * Setting the index rebinds every row, so both the old and the new selection are redrawn.
     */
    var selectedIndex = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var items: List<WaypointSummaryDataInfo> = arrayListOf()

    init {
        setHasStableIds(false)
    }

    fun setItems(items: List<WaypointSummaryDataInfo>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapboxTripItemViewHolder {
        return MapboxTripItemViewHolder.newInstance(parent, clickListener)
    }

    override fun onBindViewHolder(holder: MapboxTripItemViewHolder, position: Int) {
        holder.bind(selectedIndex, items[position], position)
    }

    /**
     * Each position gets its own view type, so holders are never reused between different
     * positions.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = items.size

    interface OnWaypointListener {
        fun onPanelClick(position: Int)
        fun onChipsClick(position: Int)
    }
}
