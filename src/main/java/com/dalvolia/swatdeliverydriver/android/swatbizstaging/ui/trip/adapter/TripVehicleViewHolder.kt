/*
 * Binds one VehicleDisplayWrapper to a trip list row that has two states: waiting for a summary,
 * or showing one. While the summary is null, bind shows the vehicle header and start date,
 * switches to the loading row, and asks the listener for the summary if the wrapper is flagged as
 * loading. Once a summary is present, bindSummary fills the header and time, then picks one of
 * three waypoint layouts by waypoint count. Each layout sets the visibility of every row it relies
 * on, so no earlier state leaks into the row. newInstance inflates the row and builds the holder.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemTripBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.SimulationVehicleSummaryInfoDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.utils.TripItemUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.textWithLifeCycle
import java.text.SimpleDateFormat

/**
 * isPassenger chooses between the passenger and delivery empty-state rows and the wording of the
 * stop-count label; lifecycleOwner is passed to every textWithLifeCycle call that renders a time.
 */
class TripVehicleViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val isPassenger: Boolean,
    binding: ItemTripBinding,
    private val tripListener: TripVehiclesAdapter.OnTripListener
) : BaseViewHolder<ItemTripBinding>(binding) {

    /**
     * Click listeners are set again on every bind, so a click always reports the wrapper bound
     * last.
     */
    fun bind(data: VehicleDisplayWrapper) {
        if ((data.summary == null)) {
            bindHeader(data.vehicle)

            val startTime = data.vehicle.startTime
            // With no start time there is no date to show, so the date line is hidden rather than
            // formatted.
            if(!startTime.isNullOrEmpty()) {
                noWaypoint(startTime)
            } else {
                binding.tvTripHeader2.visibility = GONE
            }

            // This runs after noWaypoint, so it overrides the passenger and delivery empty-state
            // rows that noWaypoint just turned on, and the loading row shows instead.
            adjustViewsWhenSummaryIsNull()

            // The summary is requested only while the wrapper is flagged as loading; once a
            // summary arrives, bind takes the bindSummary branch and makes no request.
            if(data.isLoadingSummary){
                tripListener.doRequestSummary(data)
            }
        } else {
            bindSummary(data)
        }
        setClickListeners(data)
    }

    private fun bindHeader(vehicle: VehicleDisplay) {
        // Fallback order: a non-empty service number, then agentId, then an empty string. For
        // example, a service number of "" with agentId "A7" gives "A7"; if both are null, the
        // header reads "Unknown vehicle".
        val serviceNumber = vehicle.serviceNumber?.takeIf { it.isNotEmpty() } ?: vehicle.agentId ?: ""
        binding.tvTripHeader1.visibility = VISIBLE
        binding.tvTripHeader1.text = if (serviceNumber.isEmpty()) {
            "Unknown vehicle"
        } else {
            serviceNumber
        }

    }

    private fun adjustViewsWhenSummaryIsNull(){
        binding.tvTripHeader3.visibility = View.GONE
        binding.clWaypoints.visibility = View.GONE
        binding.tvTripHeader4.visibility = View.GONE
        binding.llEmptyWaypointsDelivery.visibility = View.GONE
        binding.llEmptyWaypointsPassenger.visibility = View.GONE
        binding.llLoadingWaypoints.visibility = View.VISIBLE
    }

    private fun bindSummary(data: VehicleDisplayWrapper) {
        val summary = data.summary
        // bind calls this only when summary is non-null; the early return keeps the method usable
        // on its own.
        summary ?: return

        binding.llLoadingWaypoints.visibility = View.GONE
        val serviceNumber = summary.vehicleServiceNumber
        // Unlike bindHeader, there is no "Unknown vehicle" text here. If both values are empty,
        // the header is hidden below.
        val vehicleServiceNumberOrAgentId = if (serviceNumber.isEmpty()) {
            summary.vehicleAgentId
        } else {
            serviceNumber
        }

        binding.tvTripHeader1.text = vehicleServiceNumberOrAgentId
        // The highlight is applied after the plain text is set, so it marks the text already in
        // the view. The null-or-empty check is what guards the !! below.
        if(!data.highlightedString.isNullOrEmpty())
        with(TripItemUtils) { binding.tvTripHeader1.setHighLightedText(data.highlightedString!!) }



        binding.tvTripHeader1.visibility =
            if (vehicleServiceNumberOrAgentId.isNotEmpty()) VISIBLE else GONE

        // Fall back to the first scheduled node time when the vehicle has no start time
        val time = when {
            summary.vehicleStartTime.isNotEmpty() -> {
                summary.vehicleStartTime
            }
            // The isEmpty test repeats what the first branch already ruled out; only the non-empty
            // minScheduledNodeTs matters here.
            summary.vehicleStartTime.isEmpty() && summary.minScheduledNodeTs.isNotEmpty() -> {
                summary.minScheduledNodeTs
            }
            else -> {
                TIME_DEFAULT
            }
        }

        binding.tvTripHeader3.visibility = VISIBLE
        // The placeholder is shown as it is, so DateTimeHelper.parseTime only ever receives a real
        // timestamp.
        if (time == TIME_DEFAULT) {
            binding.tvTripHeader3.text = time
        } else {
            binding.tvTripHeader3.textWithLifeCycle(lifecycleOwner, { DateTimeHelper.parseTime(time) })
        }


        binding.tvTripHeader4.visibility = View.VISIBLE

        // The count selects the layout: 0 gives the empty-state rows dated by the vehicle start
        // time, 1 gives only the end point, and any other value gives start, end and a middle row.
        when (summary.countWaypoints) {
            0 -> {
                noWaypoint(summary.vehicleStartTime)
            }
            1 -> {
                haveOnlyOneWaypoint(summary.minScheduledNodeTs,summary.minScheduledNodeDisplayName)
            }
            else -> {
                haveWaypoints(summary)
            }
        }
    }

    private fun setClickListeners(data: VehicleDisplayWrapper) {
        binding.root.setOnClickListener {
            tripListener.onTripClick(data)
        }

        // The button forwards to the root's click, so both lead to the same onTripClick call.
        binding.btNext.setOnClickListener {
            binding.root.performClick()
        }
    }

    /**
     * Turns an API timestamp into the list date, using the listTripTimeFormat resource pattern and
     * SwatLocalizeHelper.smartLocale. A new formatter is built on each call.
     */
    private fun setListTripDate(selectedTime: String): String {
        val pattern = context.getString(R.string.listTripTimeFormat)
        val simpleTimeDateFormat = SimpleDateFormat(pattern, SwatLocalizeHelper.smartLocale)
        val apiFormatTime = DateTimeHelper.parseApiTime(selectedTime)
        return simpleTimeDateFormat.format(apiFormatTime)
    }

    private fun noWaypoint(time: String) {
        binding.clWaypoints.visibility = GONE
        binding.llEmptyWaypoints.visibility = VISIBLE
        // The date line is hidden for an empty time, but its text is still formatted from that
        // time on the next line.
        binding.tvTripHeader2.visibility = if(time.isNotEmpty()) View.VISIBLE else GONE
        binding.tvTripHeader2.text = setListTripDate(time)
        if (isPassenger) {
            binding.llEmptyWaypointsPassenger.visibility = VISIBLE
            binding.llEmptyWaypointsDelivery.visibility = GONE
        } else {
            binding.llEmptyWaypointsPassenger.visibility = GONE
            binding.llEmptyWaypointsDelivery.visibility = VISIBLE
        }
    }

    /**
     * A single waypoint is drawn as the end point only, using the first scheduled node's name and
     * time. The start and middle rows are hidden.
     */
    private fun haveOnlyOneWaypoint(time: String,title: String){
        binding.clWaypoints.visibility = VISIBLE
        binding.tvTripHeader2.visibility = VISIBLE
        binding.llEmptyWaypoints.visibility = GONE

        binding.ivPointEnd.visibility = VISIBLE
        binding.tvTripLocationEndTitle.visibility = VISIBLE
        binding.tvTripLocationEndTime.visibility = VISIBLE

        binding.ivPointStart.visibility = GONE
        binding.tvTripLocationStartTime.visibility = GONE
        binding.tvTripLocationStartTitle.visibility = GONE

        binding.ivLocationBetween.visibility = GONE
        binding.clLocationBetweenContainer.visibility = GONE


        binding.tvTripHeader2.text = setListTripDate(time)

        binding.tvTripLocationEndTitle.text = title
        binding.tvTripLocationEndTime.textWithLifeCycle(lifecycleOwner, { DateTimeHelper.parseTime(time) })

    }

    private fun haveWaypoints(summaryInfo: SimulationVehicleSummaryInfoDisplay){
        binding.clWaypoints.visibility = VISIBLE
        binding.tvTripHeader2.visibility = VISIBLE
        binding.llEmptyWaypoints.visibility = GONE

        binding.ivPointEnd.visibility = VISIBLE
        binding.tvTripLocationEndTitle.visibility = VISIBLE
        binding.tvTripLocationEndTime.visibility = VISIBLE

        binding.ivPointStart.visibility = VISIBLE
        binding.tvTripLocationStartTime.visibility = VISIBLE
        binding.tvTripLocationStartTitle.visibility = VISIBLE

        binding.ivLocationBetween.visibility = VISIBLE
        // The middle row appears only when there are stops besides the first and last. With
        // exactly 2 waypoints, start and end sit next to each other.
        binding.clLocationBetweenContainer.visibility =
            if (summaryInfo.countWaypoints > 2) VISIBLE else GONE

        binding.tvTripHeader2.text = setListTripDate(summaryInfo.minScheduledNodeTs)

        binding.tvTripLocationStartTitle.text = summaryInfo.minScheduledNodeDisplayName
        binding.tvTripLocationEndTitle.text = summaryInfo.maxScheduledNodeDisplayName

        binding.tvTripLocationStartTime.textWithLifeCycle(lifecycleOwner, { DateTimeHelper.parseTime(summaryInfo.minScheduledNodeTs) })
        binding.tvTripLocationEndTime.textWithLifeCycle(lifecycleOwner, { DateTimeHelper.parseTime(summaryInfo.maxScheduledNodeTs) })

        // The first and last waypoints have their own rows, so the middle label counts the rest.
        // For example, 5 waypoints give "3" followed by the suffix.
        val countWaypoints = summaryInfo.countWaypoints - 2
        if (isPassenger) {
            // Passenger and delivery rows take their stop label from different string resources.
            binding.tvTripLocationBetweenTitle.text = countWaypoints.toString() + " " + context.getString(R.string.labelstopsCountSuffix)
        } else {
            binding.tvTripLocationBetweenTitle.text = countWaypoints.toString() + " " + context.getString(R.string.labelstopsLogs)
        }
    }


    companion object {
        /**
         * Shown in the time header when neither the vehicle start time nor the first scheduled
         * node time is available.
         */
        private const val TIME_DEFAULT = "--:--"

        fun newInstance(
            parent: ViewGroup,
            lifecycleOwner: LifecycleOwner,
            isPassenger: Boolean,
            tripListener: TripVehiclesAdapter.OnTripListener
        ): TripVehicleViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            // attachToRoot is false because RecyclerView adds item views itself; the parent only
            // supplies layout parameters.
            val binding = ItemTripBinding.inflate(inflater, parent, false)

            return TripVehicleViewHolder(lifecycleOwner, isPassenger, binding, tripListener)
        }
    }
}
