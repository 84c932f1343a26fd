/*
 * Fills one row of the trip list from a waypoint summary. The selection marker shows only when the
 * row's position matches the selected one. The chips get their labels and mode from the pickup,
 * drop-off, wheelchair and end-point flags. Place, address and scheduled time are shown as text.
 * Chip and panel clicks go to the adapter's listener with the row position.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemMapboxTripBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isEndLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.isFixedLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatMultiChipsUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView

class MapboxTripItemViewHolder(
    binding: ItemMapboxTripBinding,
    private val clickListener: MapboxTripItemsAdapter.OnWaypointListener
) : BaseViewHolder<ItemMapboxTripBinding>(binding) {

    /**
     * Both click lambdas capture position, so a row must be rebound after its position changes for
     * clicks to report the right index.
     */
    fun bind(currentSelectedPosition: Int, info: WaypointSummaryDataInfo, position: Int) {
        // 根据内容控制选中的标志属性
        binding.indicator?.visibility = if (currentSelectedPosition == position) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val chipsDisplay = SwatNodeMultiChipLabelsView.ChipsDisplay(
            pickup = info.pickupStandard,
            dropOff = info.dropOffStandard,
            wheelchairPickup = info.wheelchairPickup,
            wheelchairDropOff = info.wheelchairDropOff,
            isEndPoint = info.isEndLocation()
        )

        binding.chips.setChipsLabel(
            pickupLabel = R.string.labelpassengerpickup,
            dropOffLabel = R.string.labelpassengerdropoff
        )

        binding.chips.setMode(
            labelMode = SwatMultiChipsUtils.getChipModePassengerFlow(chipsDisplay),
            chipsDisplay = chipsDisplay
        )

        // Fixed locations keep the chips unclickable, so no chip click is reported. In the other
        // branch, setOnClickListener makes the chips clickable again when a recycled holder shows
        // a non-fixed row.
        if (info.isFixedLocation()) {
            binding.chips.isClickable = false
        } else {
            binding.chips.setOnClickListener {
                clickListener.onChipsClick(position)
            }
        }

        // The wrap-content adjustment runs once, just before the chips are next drawn, so it sees
        // the labels and mode set above after layout.
        OneShotPreDrawListener.add(binding.chips) {
            binding.chips.doWrapContentIfPossible()
        }

        binding.tvPlaceTitle.text = info.locationName
        binding.tvPlaceBody.text = info.addressName
        binding.tvTimeTrip.text = DateTimeHelper.parseTime(info.scheduledTs)

        binding.content.setOnClickListener {
            clickListener.onPanelClick(position)
        }
    }

    companion object {
        /**
         * Inflates the item layout with attachToRoot false, because the RecyclerView adds the row
         * view itself.
         */
        fun newInstance(
            parent: ViewGroup,
            clickListener: MapboxTripItemsAdapter.OnWaypointListener
        ): MapboxTripItemViewHolder {
            val binding = ItemMapboxTripBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return MapboxTripItemViewHolder(binding, clickListener)
        }
    }
}
