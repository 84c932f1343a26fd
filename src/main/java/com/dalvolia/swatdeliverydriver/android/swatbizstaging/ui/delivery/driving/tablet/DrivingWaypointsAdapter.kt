/*
 * Adapter for the driving waypoint list that picks one of three row holders by position.
 * ListAdapter keeps the items and diffs new lists with WaypointsDrivingDiffUtil. getItemViewType
 * gives the first and last positions their own types, onCreateViewHolder builds the holder for
 * that type, and onBindViewHolder binds the item at the position. Only the first row gets the
 * click callbacks, and each callback defaults to a no-op.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay

class DrivingWaypointsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onClickArrived: (InAppDeliveryPlaceDisplay) -> Unit = {},
    private val onClickGoogleMap: (lat: Double, lng: Double) -> Unit = { _, _ -> },
    private val onClickInfoPicksUp: (InAppDeliveryPlaceDisplay) -> Unit = {},
    private val onClickInfoDropsOff: (InAppDeliveryPlaceDisplay) -> Unit = {},
) : ListAdapter<InAppDeliveryPlaceDisplay, RecyclerView.ViewHolder>(WaypointsDrivingDiffUtil) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FIRST_ITEM -> {
                FirstWaypointViewHolder.newInstance(
                    parent, lifecycleOwner, onClickArrived, onClickGoogleMap,
                    onClickInfoPicksUp, onClickInfoDropsOff
                )
            }
            TYPE_LAST_ITEM -> {
                LastWaypointViewHolder.newInstance(
                    parent, lifecycleOwner
                )
            }
            else -> {
                DrivingWaypointViewHolder.newInstance(
                    parent, lifecycleOwner
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder type other than these three would be left unbound.
        when (holder) {
            is FirstWaypointViewHolder -> holder.bind(getItem(position))
            is DrivingWaypointViewHolder -> holder.bind(getItem(position))
            is LastWaypointViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With three items, positions 0, 1 and 2 give types 0, 1 and 2. With a single item,
        // position 0 matches the first branch, so it shows as the first row and no last row
        // appears.
        return when (position) {
            0 -> TYPE_FIRST_ITEM
            itemCount - 1 -> TYPE_LAST_ITEM
            else -> TYPE_ITEMS
        }
    }

    companion object {
        private const val TYPE_FIRST_ITEM = 0
        private const val TYPE_ITEMS = 1
        private const val TYPE_LAST_ITEM = 2
    }

}
