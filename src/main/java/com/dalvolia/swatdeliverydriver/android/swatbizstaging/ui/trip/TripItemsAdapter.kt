/*
 * Supplies trip rows to a RecyclerView. Assigning items redraws the whole list, each row is built
 * by TripItemViewHolder and bound with its route, and taps reach the single OnTripListener passed
 * in.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute

class TripItemsAdapter(private val clickListener: OnTripListener): RecyclerView.Adapter<TripItemViewHolder>() {

    /**
     * Only assigning a new list calls notifyDataSetChanged, which rebinds every row.
     */
    var items: List<VehicleRoute> = listOf()
        @SuppressLint("NotifyDataSetChanged") set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripItemViewHolder =
        TripItemViewHolder.newInstance(parent, clickListener)

    override fun onBindViewHolder(holder: TripItemViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount() = items.size

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // As a result, a recycled holder is only reused for the same position.
        return position
    }

    init {
        setHasStableIds(false)
    }



    interface OnTripListener{
        fun onTripClick(item: VehicleRoute)

    }
}
