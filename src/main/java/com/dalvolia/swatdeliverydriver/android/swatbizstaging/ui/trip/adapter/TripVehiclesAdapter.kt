/*
 * Shows paged trip vehicles in a RecyclerView, choosing a vehicle row or a footer row for each
 * position. getItemViewType picks the type from the item's index, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder gives vehicle rows their wrapper while footer rows bind
 * with no data. Clicks and summary requests from vehicle rows reach the supplied OnTripListener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import kotlinx.coroutines.Dispatchers

/**
 * Each row's summary comes as a new PagingData. The diff runs on the main thread, so the next
 * submit cannot cancel a diff whose list is already taken and leave its row shown as loading.
 */
class TripVehiclesAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val isPassenger: Boolean,
    private val tripListener: OnTripListener,
) : PagingDataAdapter<VehicleDisplayWrapper, BaseViewHolder<*>>(TripDiffCallback(), Dispatchers.Main, Dispatchers.Main) {

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_END = 2
    }

    /**
     * Rows match by vehicle id, so a new wrapper for the same vehicle updates its row in place;
     * contents compare with ==, so any differing field causes a rebind.
     */
    private class TripDiffCallback : DiffUtil.ItemCallback<VehicleDisplayWrapper>() {
        override fun areItemsTheSame(
            oldItem: VehicleDisplayWrapper,
            newItem: VehicleDisplayWrapper,
        ): Boolean {
            return oldItem.vehicle.id == newItem.vehicle.id
        }

        override fun areContentsTheSame(
            oldItem: VehicleDisplayWrapper,
            newItem: VehicleDisplayWrapper,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*> {
        // Any view type other than TYPE_ITEM gets a footer holder.
        return if (viewType == TYPE_ITEM) {
            TripVehicleViewHolder.newInstance(parent, lifecycleOwner, isPassenger, tripListener)
        } else {
            TripItemEndViewHolder.newInstance(parent)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is TripVehicleViewHolder) {
            // A null item leaves the vehicle row unbound.
            getItem(position)?.let { holder.bind(it) }
        } else if (holder is TripItemEndViewHolder) {
            holder.bind()
        }
    }

    /**
     * A null item gets TYPE_ITEM, so only a loaded wrapper can become the footer.
     */
    override fun getItemViewType(position: Int): Int {
        // Items with index -1000 are shown as the list footer
        return if (getItem(position)?.index == -1000) TYPE_END else TYPE_ITEM
    }

    interface OnTripListener {
        fun onTripClick(item: VehicleDisplayWrapper)
        fun doRequestSummary(item: VehicleDisplayWrapper)
    }

}
