/*
 * Holds a middle row of the tablet driving waypoint list. newInstance inflates the row layout, and
 * bind fills it with a place's location name and scheduled time.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemWaypointDrivingDeliveryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.textWithLifeCycle

class DrivingWaypointViewHolder constructor(
    private val binding: ItemWaypointDrivingDeliveryBinding,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: InAppDeliveryPlaceDisplay) {
        binding.tvAddressName.text = item.locationName
        // The time text is set through textWithLifeCycle with this holder's lifecycle owner, and
        // the lambda formats scheduledTs with DateTimeHelper.parseTime.
        binding.tvTime.textWithLifeCycle(lifecycleOwner) { DateTimeHelper.parseTime(item.scheduledTs) }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
        ): DrivingWaypointViewHolder {
            val binding = ItemWaypointDrivingDeliveryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return DrivingWaypointViewHolder(binding, lifecycleOwner)
        }
    }
}
