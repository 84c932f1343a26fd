/*
 * Shows, as a full-screen dialog, the pickup and drop-off orders of a vehicle's current
 * destination and lets the driver submit them. newInstance stores the vehicle id and read mode in
 * the arguments, and onViewCreated reads them back, wires the buttons and observes three LiveData
 * streams of the activity-scoped MainViewModel. Each destination emission goes through
 * onPaxlistLoaded, which fills the views and picks a tab. submit sends orders through the view
 * model, and a successful send result triggers updateTripInfo. A null destination opens a one-time
 * completion alert that calls onEndSession when it closes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.paxlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.App
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFullscreenDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentPaxlistBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.equalsContent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login.QueryResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment

/**
 * Bundle keys written in newInstance and read back in onViewCreated.
 */
private const val VEHICLE_ID = "VEHICLE_ID"
private const val READ_MODE = "READ_MODE"

class PaxlistFragment : BaseFullscreenDialogFragment<FragmentPaxlistBinding>(),
    PaxlistAdapter.OnOrderListener {

    /**
     * Scoped to the host activity, so the destination, send-result and view-route streams are
     * shared with other fragments of that activity.
     */
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Kept only in this field, not in the arguments, so it is null until setListener is called.
     */
    private var onPaxlistListener: OnPaxlistListener? = null
    private val adapter: PaxlistAdapter = PaxlistAdapter(this)
    /**
     * The last destination accepted by onPaxlistLoaded; it feeds the tab lists and is compared
     * against later emissions to spot a different destination.
     */
    private var destinationPoint: VehicleDestinationPoint? = null
    private var vehicle: String = ""
    private var isReadMode: Boolean = false
    /**
     * Lets repeated null emissions open the completion alert only once per view; onViewCreated
     * resets it.
     */
    private var isShowCompleteAlert: Boolean = false

    interface OnPaxlistListener {
        fun onEndSession()
    }

    companion object {
        fun newInstance(vehicle: String, isReadMode: Boolean = false): PaxlistFragment {
            val args = Bundle().apply {
                putString(VEHICLE_ID, vehicle)
                putBoolean(READ_MODE, isReadMode)
            }

            val paxlistFragment = PaxlistFragment().apply {
                arguments = args
            }
            return paxlistFragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPaxlistBinding {
        return FragmentPaxlistBinding.inflate(inflater, container, false)
    }

    fun setListener(onPaxlistListener: OnPaxlistListener?) {
        this.onPaxlistListener = onPaxlistListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showLoading()
        isShowCompleteAlert = false

        // Both reads use `!!`, so a fragment created without the arguments from newInstance throws
        // here.
        vehicle = arguments?.getString(VEHICLE_ID, "")!!
        isReadMode = arguments?.getBoolean(READ_MODE, false)!!
        binding.rvPaxlist.adapter = adapter
        binding.ivClose.setOnClickListener { dismiss() }

        binding.btnDropOff.setOnClickListener { showDropOff() }
        binding.btnPickUp.setOnClickListener { showPickUp() }

        viewModel.firstDestinationLiveData.observe(viewLifecycleOwner, ::onPaxlistLoaded)
        viewModel.sendDataResultLiveData.observe(viewLifecycleOwner, ::onSendingResult)
        // Only a true value opens a MapboxFragment for the same vehicle as a child dialog; each
        // true emission opens another one, and false is ignored.
        viewModel.viewRouteLiveData.observe(viewLifecycleOwner) {
            it.takeIf { it }?.let {
                val destinationFragment = MapboxFragment.newInstance(vehicle, true);
                destinationFragment.show(childFragmentManager, null)
            }
        }
    }

    private fun onPaxlistLoaded(response: VehicleDestinationPoint?) {
        hideLoading()

        // Branch order matters: null means the trip is finished, empty waypoints show the empty
        // text, a destination that differs from the one already shown closes the dialog, and only
        // a first or identical destination is drawn.
        when {
            response == null -> {
                showCompleteWayAlert()
            }
            response.waypoints.isNullOrEmpty() -> {
                binding.tvNothingFound.visibility = View.VISIBLE
            }
            // On the first load destinationPoint is null, so the let yields null, which is not ==
            // true, and control falls through to else.
            destinationPoint?.let { !(it equalsContent response) } == true -> {
                dismiss()
            }
            else -> {
                destinationPoint = response

                if (!isReadMode) {
                    binding.btnSubmit.visibility = View.VISIBLE
                    binding.btnSubmit.text = if (response.isLastDestination) {
                        getString(R.string.buttonendTrip)
                    } else {
                        getString(R.string.buttongoToNextStop)
                    }
                } else {
                    binding.btnSubmit.visibility = View.GONE
                }

                // An empty or missing drop-off list opens the pickup tab; otherwise the drop-off
                // tab opens. For example, 0 drop-offs and 3 pickups shows pickups.
                destinationPoint!!.dropOffWaypoints
                    .takeIf { it.isNullOrEmpty() }
                    ?.let { showPickUp() }
                    ?: showDropOff()

                // The "{{count}}" placeholder gets the list size; 3 pickups puts 3 into the label.
                binding.btnPickUp.text = getString(R.string.vehicleSessionpickupCount)
                    .replace("{{count}}", destinationPoint!!.pickUpWaypoints.size.toString())
                binding.btnDropOff.text = getString(R.string.vehicleSessiondropoffCount)
                    .replace("{{count}}", destinationPoint!!.dropOffWaypoints.size.toString())
                // An empty list disables its tab, and showPickUp and showDropOff then leave that
                // button's select state alone.
                binding.btnPickUp.isEnabled = destinationPoint!!.pickUpWaypoints.isNullOrEmpty() == false
                binding.btnDropOff.isEnabled = destinationPoint!!.dropOffWaypoints.isNullOrEmpty() == false

                // first() cannot throw here because the earlier branch already handled empty
                // waypoints.
                val firstOrder = response.waypoints.first()
                binding.tvTitle.text = firstOrder.locationName
                binding.tvSubtitle.text = App.getAddress(firstOrder.lat, firstOrder.lon)

                // Set again on every accepted emission, replacing the previous handler.
                binding.btnSubmit.setOnClickListener { submit() }
            }
        }
    }

    private fun onSendingResult(response: QueryResult?) {
        // A null result is ignored. An error hides the loading state, shows the string resource as
        // a toast and skips the trip refresh.
        response ?: return
        response.error?.let {
            hideLoading()
            Toast.makeText(requireContext(), getString(it), Toast.LENGTH_SHORT).show()
            return
        }

        updateTripInfo()
    }

    private fun updateTripInfo() {
        showLoading()
        // Shows the overlay and asks the view model for trip info with the literal status
        // "assigned".
        viewModel.updateTripInfo(vehicle, "assigned")
    }

    private fun showDropOff() {
        // The local copy allows a smart cast; before any destination is accepted, tab clicks do
        // nothing.
        val destinationPoint = destinationPoint ?: return

        if (binding.btnPickUp.isEnabled) binding.btnPickUp.setSelectState(false)
        if (binding.btnDropOff.isEnabled) binding.btnDropOff.setSelectState(true)
        adapter.setItems(destinationPoint.dropOffWaypoints, isReadMode)
    }

    private fun showPickUp() {
        val destinationPoint = destinationPoint ?: return

        if (binding.btnPickUp.isEnabled) binding.btnPickUp.setSelectState(true)
        if (binding.btnDropOff.isEnabled) binding.btnDropOff.setSelectState(false)
        adapter.setItems(destinationPoint.pickUpWaypoints, isReadMode)
    }

    private fun submit() {
        val destinationPoint = destinationPoint ?: return

        // Unchecked items need a confirmation first: on OK, checked items are sent as success and
        // unchecked ones as failed, then orders lock. Cancel locks nothing. With nothing
        // unchecked, every waypoint of the destination is sent as success.
        val uncheckedItems = adapter.getUncheckedItems()
        val onSuccess = adapter.getCheckedItems()
        if (uncheckedItems.isNotEmpty()) {
            showWarningAlert(onSuccess, uncheckedItems) {
                adapter.setLockOrders(true)
                binding.btnSubmit.showLoading()
            }
        } else {
            sendSuccessOrders(destinationPoint.waypoints)
            adapter.setLockOrders(true)
            binding.btnSubmit.showLoading()
        }
    }

    /**
     * Order clicks have no effect in this dialog.
     */
    override fun onOrderClick(item: Waypoint) {
    }

    //region ALERTS
    private fun showWarningAlert(
        ordersSuccess: List<Waypoint>,
        ordersFailed: List<Waypoint>,
        onOk: () -> Unit
    ) {
        // The OK handler runs the sends before onOk, so the lock and button spinner start only
        // after both requests are issued.
        val alertBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        alertBuilder.setMessage(requireContext().getString(R.string.alertuncheckedItemsMessage))
        alertBuilder.setPositiveButton(requireContext().getString(R.string.buttonok)) { _, _ ->
            sendSuccessOrders(ordersSuccess)
            sendFailedOrders(ordersFailed)
            onOk()
        }
        alertBuilder.setNegativeButton(requireContext().getString(R.string.buttoncancel)) { dialog, _ ->
            dialog.cancel()
        }
        alertBuilder.show()
    }

    private fun showCompleteWayAlert() {
        // Prevents stacking alerts when several null destinations arrive.
        if (isShowCompleteAlert) return

        isShowCompleteAlert = true
        val alertBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        alertBuilder.setTitle(requireContext().getString(R.string.labeltripCompleteTitle))
        alertBuilder.setMessage(requireContext().getString(R.string.labeltripCompletionMessage))
        // The dismiss listener fires whenever the alert closes, not only on OK, so onEndSession
        // runs in either case; OK also dismisses this fragment.
        alertBuilder.setOnDismissListener { onPaxlistListener?.onEndSession() }
        alertBuilder.setPositiveButton(requireContext().getString(R.string.buttonok)) { _, _ ->
            dismiss()
        }
        alertBuilder.show()
    }
    //endregion

    private fun sendSuccessOrders(orderData: List<Waypoint>) {
        viewModel.sendSuccessOrders(orderData)
    }

    private fun sendFailedOrders(ordersFailed: List<Waypoint>) {
        // Unchecked orders from the warning alert are reported here through
        // sendFailedPickUpOrders.
        viewModel.sendFailedPickUpOrders(ordersFailed)
    }

    private fun showLoading() {
        // Hides the empty-state text so it is not left showing beneath the overlay while new data
        // loads.
        binding.tvNothingFound.visibility = View.GONE
        binding.clLoading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // Also ends the submit button's spinner started in submit, so an error result clears it.
        binding.btnSubmit.hideLoading()
        binding.clLoading.visibility = View.GONE
    }

}
