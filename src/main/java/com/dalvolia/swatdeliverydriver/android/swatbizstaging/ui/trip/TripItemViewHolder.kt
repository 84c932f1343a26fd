/*
 * Fills one trip row from a VehicleRoute and forwards taps on the row to the listener. The adapter
 * creates holders through newInstance and calls bind for each position. bind shows a placeholder
 * when the route has no waypoints. Otherwise it shows a start-to-end summary from the first and
 * last waypoint, with a count of the stops in between. Visibility is set explicitly in both
 * branches, so a row bound again does not keep views from earlier data.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemTripBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper

class TripItemViewHolder(
    binding: ItemTripBinding,
    private val clickListener: TripItemsAdapter.OnTripListener
) : BaseViewHolder<ItemTripBinding>(binding) {

    companion object {
        fun newInstance(parent: ViewGroup, clickListener: TripItemsAdapter.OnTripListener): TripItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ItemTripBinding.inflate(inflater, parent, false)
            return TripItemViewHolder(binding, clickListener)
        }
    }

    fun bind(vehicleRoute: VehicleRoute, position: Int) {
        binding.tvTripHeader1.text = vehicleRoute.vehicleDisplay.name

        // A null list and an empty list both take this branch, so the !! uses in the else branch
        // cannot fail.
        if (vehicleRoute.waypoints.isNullOrEmpty()) {
            binding.clWaypoints.visibility = View.GONE
            binding.llEmptyWaypoints.visibility = View.VISIBLE

            // Without waypoints the header times come from the vehicle's startTime. If it is null,
            // all three time headers are hidden.
            if (vehicleRoute.vehicleDisplay.startTime != null) {
                binding.tvTripHeader2.visibility = View.VISIBLE
                binding.tvTripHeader3.visibility = View.VISIBLE
                binding.tvTripHeader4.visibility = View.VISIBLE
                binding.tvTripHeader2.text = TimeHelper.parseWeakTime(vehicleRoute.vehicleDisplay.startTime!!)
                binding.tvTripHeader3.text = TimeHelper.parseTime(vehicleRoute.vehicleDisplay.startTime!!)
            } else {
                binding.tvTripHeader2.visibility = View.GONE
                binding.tvTripHeader3.visibility = View.GONE
                binding.tvTripHeader4.visibility = View.GONE
            }
        } else {
            binding.clWaypoints.visibility = View.VISIBLE
            binding.tvTripHeader2.visibility = View.VISIBLE
            binding.tvTripHeader3.visibility = View.VISIBLE
            binding.tvTripHeader4.visibility = View.VISIBLE
            binding.llEmptyWaypoints.visibility = View.GONE

            // The list is non-empty here. With a single waypoint, first and last are the same
            // element, so start and end show the same location and time.
            val waypointStart = vehicleRoute.waypoints!!.first()
            val waypointEnd = vehicleRoute.waypoints!!.last()

            binding.tvTripHeader2.text = TimeHelper.parseWeakTime(waypointStart.scheduledTs)
            binding.tvTripHeader3.text = TimeHelper.parseTime(waypointStart.scheduledTs)

            binding.tvTripLocationStartTitle.text = waypointStart.locationName
            binding.tvTripLocationEndTitle.text = waypointEnd.locationName

            binding.tvTripLocationStartTime.text = TimeHelper.parseTime(waypointStart.scheduledTs)
            binding.tvTripLocationEndTime.text = TimeHelper.parseTime(waypointEnd.scheduledTs)

            // Only waypoints between the first and the last count as stops. For example, 5
            // waypoints show "3" followed by the suffix string, while 1 or 2 waypoints hide the
            // container.
            if(vehicleRoute.waypoints!!.size > 2){
                binding.clLocationBetweenContainer.visibility = View.VISIBLE
                binding.tvTripLocationBetweenTitle.text = "${vehicleRoute.waypoints!!.size - 2} ${context.getString(R.string.labelstopsCountSuffix)}"
            }else{
                binding.clLocationBetweenContainer.visibility = View.GONE
            }

        }

        // The listener is set again on each bind, so a click reports the route bound most
        // recently.
        binding.root.setOnClickListener {
            clickListener.onTripClick(vehicleRoute)
        }
    }
}
