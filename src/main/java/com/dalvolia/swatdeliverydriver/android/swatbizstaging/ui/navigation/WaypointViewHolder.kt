/*
 * Renders one stop of the route as a list row, using the stop's first waypoint for the ETA, place
 * name and address. The row at position 0 is treated as the current stop. It gets a green
 * background, the Arrived button, the button bar and light-tinted info panels on a grey shape,
 * while every later row is black with dark icons. The drop-off and pick-up panels report taps
 * through the adapter's listener with the stop's vehicle id. The order callbacks it implements do
 * nothing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.App
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemWaypointInfoPanelNavigationBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemWaypointMapboxNavigationBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OnSubmitStatusListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.isExistRemark
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.isWheelchair
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders.OrderItemsAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper

class WaypointViewHolder constructor(
    binding: ItemWaypointMapboxNavigationBinding,
    private val clickListener: WaypointsAdapter.OnWaypointListener,
) : BaseViewHolder<ItemWaypointMapboxNavigationBinding>(binding),
    OrderItemsAdapter.OnOrderListener {
    /**
     * Set first in bind, so the panel click listeners read the stop currently bound to this
     * holder; their !! depends on bind having run before any tap.
     */
    private var vehicleWaypoints: VehicleDestinationPoint? = null

    override fun onAddingPhotoClick(item: Waypoint) {}
    override fun onPhotoRemoveClick(item: Waypoint, uri: Photo, position: Int) {}
    override fun onPhotoClick(wp: Waypoint, item: Photo, position: Int) {}
    override fun onOrderClick(item: Waypoint, callback: OnSubmitStatusListener) {}

    companion object {
        fun newInstance(
            parent: ViewGroup,
            clickListener: WaypointsAdapter.OnWaypointListener,
        ): WaypointViewHolder {
            val binding = ItemWaypointMapboxNavigationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return WaypointViewHolder(binding, clickListener)
        }
    }

    /**
     * Example: for position 0 with two pick-ups and one drop-off, the row is green, Arrived is
     * shown, and the buttons read "2" and "1".
     */
    fun bind(vehicleWaypoints: VehicleDestinationPoint, position: Int, isLast: Boolean) {
        this.vehicleWaypoints = vehicleWaypoints

        val waypoint = vehicleWaypoints.waypoints.first()
        binding.apply {
            tvTime.text = "ETA: " + TimeHelper.parseTime(waypoint.scheduledTs)
            tvAddress.text = waypoint.locationName
            // Fall back to a looked-up address when the waypoint has none
            tvAddressLocation.text = if (waypoint.address.isNullOrEmpty()) {
                App.getAddress(waypoint.lat, waypoint.lon)
            } else {
                waypoint.address
            }

            // Only the first row counts as the current stop.
            val addressMode = (position == 0)
            initTypesNode(
                dropOffInfo,
                vehicleWaypoints.dropOffWaypoints,
                addressMode
            )
            initTypesNode(
                pickUpInfo,
                vehicleWaypoints.pickUpWaypoints,
                addressMode
            )
            btnArrived.isVisible = addressMode
            clButtons?.isVisible = addressMode
            btnPickUp?.text = vehicleWaypoints.pickUpWaypoints.size.toString()
            btnDropOff?.text = vehicleWaypoints.dropOffWaypoints.size.toString()
            clMain.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (addressMode) R.color.green else R.color.black
                )
            )

            // Replaced on each bind, so a recycled holder always reports the stop it now shows.
            btnArrived.setOnClickListener {
                clickListener.onArrivedClick(vehicleWaypoints)
            }
        }
    }

    /**
     * An empty list hides the panel. Otherwise the background, icon tint, remark and wheelchair
     * icons and the count are all set on every bind, so nothing carries over from a previously
     * bound stop.
     */
    private fun initTypesNode(
        infoPanelBinding: ItemWaypointInfoPanelNavigationBinding,
        waypoints: List<Waypoint>,
        addressMode: Boolean,
    ) {
        if (waypoints.isNotEmpty()) {
            infoPanelBinding.root.isVisible = true

            infoPanelBinding.root.setBackgroundResource(
                if (addressMode) R.drawable.shape_rounded_gray_transparent else R.drawable.shape_mapbox_info_panel
            )

            val color = ContextCompat.getColor(
                context,
                if (addressMode) R.color.white else R.color.black
            )

            // MULTIPLY with white leaves the icons' colours unchanged, while black turns them
            // fully black.
            infoPanelBinding.ivRemarks.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            infoPanelBinding.ivTypeOrder.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            infoPanelBinding.ivWheelchair.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            infoPanelBinding.ivShowPaxlist.setColorFilter(color, PorterDuff.Mode.MULTIPLY)

            infoPanelBinding.apply {
                ivRemarks.isVisible = waypoints.isExistRemark()
                ivWheelchair.isVisible = waypoints.isWheelchair()
                tvCountOrder.text = waypoints.size.toString()
                root.setOnClickListener {
                    clickListener.onShowPaxlist(this@WaypointViewHolder.vehicleWaypoints!!.vehicleId)
                }
            }
        } else {
            infoPanelBinding.root.isVisible = false
        }
    }
}
