/*
 * Shows one passenger waypoint as a list row: name, phone, a seat type with its icon and
 * description, the pickup or drop-off address, remarks and an optional checkbox. The adapter calls
 * bind for each position. Every optional view gets its visibility set in both branches, so a
 * reused row keeps nothing from the waypoint it showed before. The checkbox writes straight into
 * the bound Waypoint, and the adapter later filters those same objects by that flag. Rows are
 * built through newInstance rather than the constructor.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.paxlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemPaxBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.StatusSocket
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawableStart

class PaxViewHolder(
    binding: ItemPaxBinding,
    private val clickListener: PaxlistAdapter.OnOrderListener
) : BaseViewHolder<ItemPaxBinding>(binding) {

    fun bind(waypoint: Waypoint, position: Int, isReadMode: Boolean) {
        with(binding) {

            tvTitle.text = waypoint.data.username
            tvSubtitle.text = waypoint.data.phone
            tvUserCount.text = "1"
            // The branch sets the icon on tvUserCount as a side effect and yields the description
            // text, so the icon and the text always match the wheelchair flag.
            var description = if(!waypoint.isWheelchair) {
                tvUserCount.drawableStart(R.drawable.ic_user_pax)
                context.getString(R.string.vehicleSessionticketstandard)
            } else {
                tvUserCount.drawableStart(R.drawable.ic_wheelchair)
                context.getString(R.string.vehicleSessionticketconcession)
            }
            // Fills the template's placeholder with the same fixed count of one that tvUserCount
            // shows.
            description = description.replace("{{count}}", "1")
            tvUserDescription.text = description

            // Drop-off waypoints show the drop-off address and all others show the pickup address;
            // the same two views serve both cases with a different title.
            if(waypoint.isDropOff) {
                // Both the address and the unit number must be non-empty: an address with a null
                // unit number hides the title and value together.
                if(!waypoint.data.dropoff_address.isNullOrEmpty() && !waypoint.data.dropoff_unit_number.isNullOrEmpty()) {
                    tvOrderAddressTitle.visibility = View.VISIBLE
                    tvOrderAddressValue.visibility = View.VISIBLE
                    tvOrderAddressTitle.text = context.getString(R.string.labeldropoffAddress)
                    tvOrderAddressValue.text = waypoint.data.dropoff_address + " " + waypoint.data.dropoff_unit_number
                } else {
                    tvOrderAddressTitle.visibility = View.GONE
                    tvOrderAddressValue.visibility = View.GONE
                }
            } else {
                if(!waypoint.data.pickup_address.isNullOrEmpty() && !waypoint.data.pickup_unit_number.isNullOrEmpty()) {
                    tvOrderAddressTitle.visibility = View.VISIBLE
                    tvOrderAddressValue.visibility = View.VISIBLE
                    tvOrderAddressTitle.text = context.getString(R.string.labelpickupAddress)
                    tvOrderAddressValue.text = waypoint.data.pickup_address + " " + waypoint.data.pickup_unit_number
                } else {
                    tvOrderAddressTitle.visibility = View.GONE
                    tvOrderAddressValue.visibility = View.GONE
                }
            }

            // The header and body are shown or hidden together, so an empty remark never leaves a
            // lone header.
            if(!waypoint.data.remarks.isNullOrEmpty()) {
                tvCommentHeader.visibility = View.VISIBLE
                tvCommentBody.visibility = View.VISIBLE
                tvCommentBody.text = waypoint.data.remarks
            } else {
                tvCommentHeader.visibility = View.GONE
                tvCommentBody.visibility = View.GONE
            }

            // Read mode only hides the checkbox and its spacer; the waypoint's isChecked value is
            // left as it is.
            if(isReadMode) {
                cb.visibility = View.GONE
                space.visibility = View.GONE
            } else {
                cb.visibility = View.VISIBLE
                space.visibility = View.VISIBLE
                // Restored from the waypoint on every bind, with the old listener cleared first,
                // so this restore does not write into the previously bound waypoint.
                cb.setOnCheckedChangeListener(null)
                cb.isChecked = waypoint.isChecked
                // The box is disabled when the waypoint is locked or the shared socket status is
                // OFFLINE. For example, an unlocked waypoint while offline still shows its checked
                // state but cannot be toggled.
                cb.isEnabled = !(waypoint.isLocked || MainViewModel.statusSocket == StatusSocket.OFFLINE)
                // Writes into the Waypoint instance held in the adapter's list, which is what
                // getCheckedItems and getUncheckedItems read.
                cb.setOnCheckedChangeListener { buttonView, isChecked ->
                    waypoint.isChecked = isChecked
                }
            }
        }
    }

    companion object {
        fun newInstance(parent: ViewGroup, clickListener: PaxlistAdapter.OnOrderListener): PaxViewHolder {
            // The parent is passed for layout params with attachToRoot false, because RecyclerView
            // attaches the row itself.
            val binding = ItemPaxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PaxViewHolder(binding, clickListener)
        }
    }
}
