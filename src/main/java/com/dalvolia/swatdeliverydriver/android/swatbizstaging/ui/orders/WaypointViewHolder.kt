/*
 * Renders one destination point as a card: the first waypoint supplies the ETA, title and address,
 * and all of the point's waypoints go to a nested OrderItemsAdapter as order rows. The owning
 * WaypointsAdapter calls bind with lock and last-row flags; bind stores the point, applies the
 * lock, fills the nested list and wires the buttons. Order-row events come back through
 * OnOrderListener and are forwarded unchanged to the shared OnWaypointListener. The complete
 * button reads the checked and unchecked rows from the nested adapter, and the listener's callback
 * locks those rows and shows loading.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.App
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemWaypointBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OnSubmitStatusListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.StatusSocket
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper

class WaypointViewHolder(binding: ItemWaypointBinding, private val clickListener: WaypointsAdapter.OnWaypointListener): BaseViewHolder<ItemWaypointBinding>(binding), OrderItemsAdapter.OnOrderListener{

    companion object{
        fun newInstance(parent: ViewGroup, clickListener: WaypointsAdapter.OnWaypointListener): WaypointViewHolder {
            return WaypointViewHolder(
                ItemWaypointBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                clickListener
            )
        }
    }

    /**
     * Created once per holder and kept across binds, so a recycled holder reuses it and setItems
     * replaces its rows.
     */
    var adapter: OrderItemsAdapter = OrderItemsAdapter(this)

    private var vehicleWaypoints: VehicleDestinationPoint? = null

    /**
     * isLocked is true for every row except the first point that has an assigned waypoint.
     */
    fun bind(vehicleWaypoints: VehicleDestinationPoint, isLocked: Boolean, isLast: Boolean) {
        this.vehicleWaypoints = vehicleWaypoints

        // first() throws NoSuchElementException if the point has no waypoints; the header fields
        // all come from this waypoint.
        val wp = vehicleWaypoints.waypoints.first()


        // The stored flag also counts an offline socket, so a point counts as locked when offline
        // even though isLocked is false.
        vehicleWaypoints.lockOrders = isLocked || MainViewModel.statusSocket == StatusSocket.OFFLINE

        setLockOrders(isLocked, MainViewModel.statusSocket != StatusSocket.OFFLINE)

        binding.rvOrders.adapter = adapter
        adapter.setItems(vehicleWaypoints.waypoints, isLocked)

        // Replaces the literal "%s" in the format string rather than using getString's format
        // arguments.
        binding.tvWaypointTime.text = context.getString(R.string.eta_format).replace("""%s""", TimeHelper.parseTime(wp.scheduledTs))

        binding.tvWaypointHeader1.text = wp.locationName


        val addr = wp.address
        // A null or empty address falls back to a lookup from the waypoint's coordinates.
        binding.tvWaypointHeader2.text = if(addr.isNullOrEmpty()){
            App.getAddress(wp.lat, wp.lon)
        } else {
            addr
        }
        binding.btnNavigation.setOnClickListener {
            clickListener.onNavigationClick(wp)
        }
        binding.btnComplete.setOnClickListener {
            val failItems = adapter.getUncheckedItems()
            val successItems = adapter.getCheckedItems()

            // If any row is unchecked, both checked and unchecked lists are sent. Otherwise every
            // waypoint of the point is sent as a success.
            if(failItems.isNotEmpty()){
                // The callback runs when the listener invokes it, freezing the rows and showing
                // the spinner while the submission is in flight.
                clickListener.onSendAllOrders(successItems, failItems){
                    adapter.setLockOrders(true)
                    binding.btnComplete.showLoading()
                }
            } else {
                clickListener.onSendSuccessOrders(vehicleWaypoints.waypoints){
                    adapter.setLockOrders(true)
                    binding.btnComplete.showLoading()
                }
            }
        }

        // The last card hides the arrow that points on to the next order.
        if(isLast){
            binding.ivArrowNextOrder.visibility = View.GONE
        } else {
            binding.ivArrowNextOrder.visibility = View.VISIBLE
        }
    }

    /**
     * When offline the button is hidden and disabled. When online it is enabled only if unlocked.
     * Navigation ignores the online state.
     */
    private fun setLockOrders(isLock: Boolean, isOnline: Boolean = true){
        if(isOnline){
            binding.btnComplete.visibility = View.VISIBLE
        } else {
            binding.btnComplete.visibility = View.GONE
        }
        // Clears any spinner left by a submission from an earlier bind of this recycled holder.
        binding.btnComplete.hideLoading()
        binding.btnComplete.isEnabled = !isLock && isOnline
        binding.btnNavigation.isEnabled = !isLock
    }

    /**
     * Confirming a single order is delegated to the screen's listener, which gets the row's status
     * callback.
     */
    override fun onOrderClick(item: Waypoint, callback: OnSubmitStatusListener) {
        clickListener.onShowDialogConfirm(item, callback)
    }

    override fun onAddingPhotoClick(item: Waypoint) {
        clickListener.onAddingPhotoClick(item)
    }

    override fun onPhotoRemoveClick(item: Waypoint, uri: Photo, position: Int) {
        clickListener.onPhotoRemoveClick(item, uri, position)
    }

    override fun onPhotoClick(
        wp: Waypoint,
        item: Photo,
        position: Int
    ) {
        clickListener.onPhotoClick(wp, item, position)
    }
}
