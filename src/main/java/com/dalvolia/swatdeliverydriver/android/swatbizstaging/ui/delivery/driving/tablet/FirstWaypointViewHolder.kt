/*
 * Renders the first stop of a driving route as a RecyclerView row. newInstance inflates the layout
 * and builds the holder, and bind then fills the address, scheduled time and pickup and drop-off
 * summaries, and attaches click handlers for the current item. Every callback defaults to a no-op
 * lambda, so callers pass only the ones they handle. bind has to run again whenever the holder is
 * reused, because each listener captures the item it was bound with.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.tablet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemWaypointDrivingDeliveryFirstBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.textWithLifeCycle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

class FirstWaypointViewHolder(
    private val binding: ItemWaypointDrivingDeliveryFirstBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val onClickArrived: (item: InAppDeliveryPlaceDisplay) -> Unit = {},
    private val onClickGoogleMap: (lat: Double, long: Double) -> Unit = { _, _ -> },
    private val onClickInfoPicksUp: (item: InAppDeliveryPlaceDisplay) -> Unit = {},
    private val onClickInfoDropsOff: (item: InAppDeliveryPlaceDisplay) -> Unit = {},
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            onClickArrived: (item: InAppDeliveryPlaceDisplay) -> Unit = {},
            onClickGoogleMap: (lat: Double, long: Double) -> Unit = { _, _ -> },
            onClickInfoPicksUp: (item: InAppDeliveryPlaceDisplay) -> Unit = {},
            onClickInfoDropsOff: (item: InAppDeliveryPlaceDisplay) -> Unit = {},
        ): FirstWaypointViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself; passing
            // parent still lets the layout params of the root resolve against it.
            val binding = ItemWaypointDrivingDeliveryFirstBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return FirstWaypointViewHolder(
                binding,
                lifecycleOwner,
                onClickArrived,
                onClickGoogleMap,
                onClickInfoPicksUp,
                onClickInfoDropsOff
            )
        }
    }

    // Each listener is replaced on every call, so a recycled holder does not report a click with
    // an earlier row's item.
    fun bind(item: InAppDeliveryPlaceDisplay) {
        setRootBackground(item.diffRemainingSeconds)

        setTextTitle(item)
        // The time text comes from a lambda handed to textWithLifeCycle along with lifecycleOwner,
        // rather than being assigned directly.
        binding.tvTime.textWithLifeCycle(lifecycleOwner) {
            DateTimeHelper.parseTime(item.scheduledTs)
        }
        setInfoPickUp(item)
        setInfoDropOff(item)

        binding.btOpenGoogleMap.setOnClickListener {
            onClickGoogleMap(item.latitude, item.longitude)
        }

        binding.btArrived.setOnClickListener {
            onClickArrived(item)
        }
    }

    private fun setRootBackground(diffRemainingSeconds: Long) {
        // Only the sign of the remaining seconds matters: 120 gives blue, -30 gives orange, and
        // exactly 0 gives green.
        val colorResId = when {
            diffRemainingSeconds > 0 -> R.color.blue
            diffRemainingSeconds < 0 -> R.color.orange
            else -> R.color.green
        }
        binding.root.setBackgroundResource(colorResId)
    }

    private fun setTextTitle(item: InAppDeliveryPlaceDisplay) {
        binding.tvAddressName.text = item.locationName
        binding.tvAddressLocation.text = item.displayName
    }

    private fun setInfoPickUp(item: InAppDeliveryPlaceDisplay) {
        // Visibility follows isHasPicksUp alone, so a nonzero pickupCount is still hidden when
        // that flag is false; the count text is set either way.
        binding.llInfoPickUp.visibility = if (item.isHasPicksUp) View.VISIBLE else View.GONE
        binding.tvCountWaypointsPickUp.text = item.pickupCount.toString()

        binding.llInfoPickUp.setOnClickListener {
            onClickInfoPicksUp(item)
        }
    }

    private fun setInfoDropOff(item: InAppDeliveryPlaceDisplay) {
        binding.llInfoDropOff.visibility = if (item.isHasDropOff) View.VISIBLE else View.GONE
        binding.tvCountWaypointsDropOff.text = item.dropOffCount.toString()

        // The redelivery label is toggled from isHasRedelivery on its own, not from isHasDropOff.
        binding.tvIsHasRedelivery.visibility =
            if (!item.isHasRedelivery) View.GONE else View.VISIBLE

        binding.llInfoDropOff.setOnClickListener {
            onClickInfoDropsOff(item)
        }
    }
}
