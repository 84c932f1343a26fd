/*
 * Renders the last stop of a driving route as a RecyclerView row, showing only the location name
 * and scheduled time. newInstance inflates the layout and builds the holder, and bind fills the
 * two text views; unlike the first-waypoint holder it takes no click callbacks.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemWaypointDrivingDeliveryEndBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.textWithLifeCycle

class LastWaypointViewHolder(
    private val binding: ItemWaypointDrivingDeliveryEndBinding,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner
        ): LastWaypointViewHolder {
            val binding = ItemWaypointDrivingDeliveryEndBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return LastWaypointViewHolder(binding, lifecycleOwner)
        }
    }

    /**
     * Only these two views are written, so background color and visibility come from the inflated
     * layout and never change between items.
     */
    fun bind(item: InAppDeliveryPlaceDisplay) {
        binding.tvAddressName.text = item.locationName
        binding.tvTime.textWithLifeCycle(lifecycleOwner) {
            DateTimeHelper.parseTime(item.scheduledTs)
        }
    }
}
