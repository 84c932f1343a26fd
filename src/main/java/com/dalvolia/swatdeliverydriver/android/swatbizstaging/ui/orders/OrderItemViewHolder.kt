/*
 * Renders one waypoint row of the orders list and turns taps on its check icon, photo strip and
 * add-photo button into calls on the adapter's OnOrderListener. bind stores the waypoint and fills
 * the header, address and remarks views. It then hands off to setImageStatusWaypoint, which the
 * tap handlers and the listener callback also use to redraw the icon and photo controls from the
 * waypoint's current fields. The chosen status is written into waypoint.statusSelecting, so the
 * selection lives on the shared Waypoint object rather than in the view. bind must run before any
 * photo or status callback, because waypoint is lateinit.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemOrderBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OnSubmitStatusListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.StatusSocket

class OrderItemViewHolder(
    binding: ItemOrderBinding,
    private val clickListener: OrderItemsAdapter.OnOrderListener
) : BaseViewHolder<ItemOrderBinding>(binding), PhotosOrderAdapter.OnPhotoListener {

    /**
     * Reassigned on every bind; the private helpers and photo callbacks read this field, so
     * calling them before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var waypoint : Waypoint
    /**
     * One photo adapter per holder, reused across rebinds, with this holder as its listener.
     */
    private var adapterPhotos = PhotosOrderAdapter(this)

    fun bind(waypoint: Waypoint,position : Int) {

        this.waypoint = waypoint

        binding.ivTypeOrder.setImageResource(
            if (waypoint.isDropOff) R.drawable.ic_arrow_bottom else R.drawable.ic_arrow_up
        )

        binding.tvOrderHeader1.text = waypoint.data.username
        binding.tvOrderHeader2.text = waypoint.data.phone

        // Shown whenever the waypoint carries a non-empty failedToDeliverAtTs, whatever its
        // current status.
        binding.tvRedelivery.visibility =
            if (!waypoint.failedToDeliverAtTs.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Set adapter photos
        binding.rvPhotos.adapter = adapterPhotos
        // With null or empty photos the adapter's items are left as they are; setAddedPhotoState
        // hides the list in that case.
        if (!waypoint.photos.isNullOrEmpty()) {
            // Copies only uri and url into fresh Photo objects; the flag is true only for assigned
            // waypoints that are not locked.
            adapterPhotos.setItems(
                waypoint.photos!!.map { Photo().apply { uri = it.uri; url = it.url } },
                waypoint.isAssigned && !waypoint.isLocked
            )
        }

        // Add listener for adding photo btn
        binding.llAddPhoto.setOnClickListener {
            clickListener.onAddingPhotoClick(waypoint)
        }

        // Setup address
        if (waypoint.isDropOff) {
            if (!waypoint.data.dropoff_address.isNullOrEmpty()) {
                binding.tvOrderAddressTitle.visibility = View.VISIBLE
                binding.tvOrderAddressValue.visibility = View.VISIBLE
                binding.tvOrderAddressTitle.text = context.getString(R.string.labeldropoffAddress)
                // The unit number follows after a space, e.g. address "12 Main St" with unit "4B"
                // gives "12 Main St 4B".
                binding.tvOrderAddressValue.text =
                    waypoint.data.dropoff_address + " " + (waypoint.data.dropoff_unit_number ?: "")
            } else {
                binding.tvOrderAddressTitle.visibility = View.GONE
                binding.tvOrderAddressValue.visibility = View.GONE
            }
        } else {
            if (!waypoint.data.pickup_address.isNullOrEmpty()) {
                binding.tvOrderAddressTitle.visibility = View.VISIBLE
                binding.tvOrderAddressValue.visibility = View.VISIBLE
                binding.tvOrderAddressTitle.text = context.getString(R.string.labelpickupAddress)
                binding.tvOrderAddressValue.text =
                    waypoint.data.pickup_address + " " + (waypoint.data.pickup_unit_number ?: "")
            } else {
                binding.tvOrderAddressTitle.visibility = View.GONE
                binding.tvOrderAddressValue.visibility = View.GONE
            }
        }

        // Setup comments
        if (!waypoint.data.remarks.isNullOrEmpty()) {
            binding.tvCommentHeader.visibility = View.VISIBLE
            binding.tvCommentBody.visibility = View.VISIBLE
            binding.tvCommentBody.text = waypoint.data.remarks
        } else {
            binding.tvCommentHeader.visibility = View.GONE
            binding.tvCommentBody.visibility = View.GONE
        }

        // Disabled only for assigned waypoints that are locked or while the socket is OFFLINE;
        // e.g. assigned, unlocked and online gives enabled, and unassigned rows are always
        // enabled.
        binding.ivCheck.isEnabled = !(waypoint.isAssigned && (waypoint.isLocked || MainViewModel.statusSocket == StatusSocket.OFFLINE))
        binding.ivCheck.setOnClickListener {
            // Drop-offs and unassigned waypoints go through the listener, which reports the chosen
            // status back through onSelectChange; assigned pickups toggle locally without the
            // listener.
            when (waypoint.isDropOff || !waypoint.isAssigned) {
                true -> {
                    clickListener.onOrderClick(waypoint, object : OnSubmitStatusListener {
                        override fun onSelectChange(status: OrderActionStatus) {
                            // Stores the choice on the waypoint object itself, so a later bind of
                            // the same waypoint draws the same icon.
                            waypoint.statusSelecting = status
                            setImageStatusWaypoint()
                        }
                    })
                }
                false -> {
                    changeStatusWaypoint()
                }
            }
        }

        // Runs last because the tint decision inside reads the ivCheck enabled state set above.
        setImageStatusWaypoint()
    }

    private fun changeStatusWaypoint() {
        // Only toggles between CLEAR and SUCCESS: SUCCESS, FAILED and NONE all become CLEAR, and
        // only CLEAR becomes SUCCESS.
        waypoint.statusSelecting =
            if (waypoint.statusSelecting == OrderActionStatus.CLEAR) {
                OrderActionStatus.SUCCESS
            } else {
                OrderActionStatus.CLEAR
            }

        setImageStatusWaypoint()
    }

    internal fun setImageStatusWaypoint() {
        setAddedPhotoState()

        // Unassigned waypoints show their status string, with both camelCase and snake_case
        // failure spellings mapped to the fail icon; assigned ones show the local statusSelecting.
        if (!waypoint.isAssigned) {
            binding.ivCheck.setImageResource(
                when (waypoint.status) {
                    "failToDeliver", "fail_to_deliver",
                    "failToBoard", "fail_to_board" -> R.drawable.ic_fail_delivery
                    "completed" -> R.drawable.ic_checked
                    else -> R.drawable.ic_unchecked
                }
            )
        } else {
            binding.ivCheck.setImageResource(
                when (waypoint.statusSelecting) {
                    OrderActionStatus.SUCCESS -> R.drawable.ic_checked
                    OrderActionStatus.FAILED -> R.drawable.ic_fail_delivery
                    OrderActionStatus.CLEAR, OrderActionStatus.NONE -> R.drawable.ic_unchecked
                }
            )
        }

        // Tints assigned, disabled rows gray; every other row clears the filter because recycled
        // holders may still carry a tint from an earlier bind.
        if (waypoint.isAssigned && !binding.ivCheck.isEnabled) {
            binding.ivCheck.setColorFilter(ContextCompat.getColor(context, R.color.gray))
        } else {
            binding.ivCheck.clearColorFilter()
        }

    }

    private fun setAddedPhotoState() {
        // The add photo button shows only for checked, unlocked drop-offs without photos while online
        binding.llAddPhoto.visibility =
            if (waypoint.isLocked || !waypoint.photos.isNullOrEmpty() || !waypoint.isDropOff || MainViewModel.statusSocket == StatusSocket.OFFLINE)
                View.GONE else
                if (waypoint.isChecked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

        // The photo list is visible only when there is at least one photo.
        binding.rvPhotos.visibility = if (!waypoint.photos.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Adds the bound waypoint so the listener knows which row's photo was tapped.
     */
    override fun onPhotoClick(item: Photo, position: Int) {
        clickListener.onPhotoClick(waypoint, item, position)
    }

    override fun onPhotoRemoveClick(item: Photo, position: Int) {
        clickListener.onPhotoRemoveClick(waypoint, item, position)
    }

    companion object {
        /**
         * Inflates with attachToParent false because the RecyclerView attaches item views itself.
         */
        fun newInstance(parent: ViewGroup, clickListener: OrderItemsAdapter.OnOrderListener): OrderItemViewHolder {
            val binding = ItemOrderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            return OrderItemViewHolder(binding, clickListener)
        }
    }
}
