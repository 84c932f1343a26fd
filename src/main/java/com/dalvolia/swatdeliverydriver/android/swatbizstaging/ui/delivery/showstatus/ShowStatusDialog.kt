/*
 * Shows the final outcome of one delivery waypoint in a bottom-sheet-styled dialog fragment. The
 * caller builds it with newInstance, which stores the waypoint in the fragment arguments under
 * WAYPOINT_KEY. The view model exposes a waypoint stream, and the dialog observes it once the view
 * exists. Each emitted waypoint rewrites the title and shows one of four sections: pickup
 * succeeded, drop-off succeeded, pickup failed or drop-off failed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.showstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.DialogShowStatusWaypointBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.DeliveryPointItem
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.WaypointStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.WaypointType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.nonNullObserve
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShowStatusDialog : Hilt_ShowStatusDialog() {
    /**
     * Assigned in onCreateView, so any access before that point throws
     * UninitializedPropertyAccessException; observe only starts after the view is created.
     */
    private lateinit var binding: DialogShowStatusWaypointBinding
    private val viewModel: ShowStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styleId = R.style.CustomBottomSheetDialogTheme
        // setStyle has to run in onCreate, before the dialog is created, or the bottom sheet theme
        // has no effect.
        setStyle(STYLE_NORMAL, styleId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DialogShowStatusWaypointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dialog is null when the fragment is not shown as a dialog, and the safe calls then skip
        // the animation setup.
        with(dialog?.window?.attributes) {
            this?.windowAnimations = R.style.BottomSheetDialogAnimation
        }

        observe()
    }

    private fun observe() = with(viewModel) {
        // The callback is registered with viewLifecycleOwner, not the fragment, and each emission
        // replaces the whole display. The "{{id}}" placeholder in the label is replaced by the
        // waypoint name, so a name "A12" gives the label with "A12" in place of "{{id}}".
        waypoint.nonNullObserve(viewLifecycleOwner) { waypoint ->
            binding.tvWaypointName.text =
                getString(R.string.labelmarkedAs).replace("{{id}}", waypoint.name)
            setStatus(waypoint)
        }
    }

    // Shows the section matching the waypoint's outcome (completed or failed) and type (pickup or drop-off)
    private fun setStatus(waypoint: DeliveryPointItem.Detail) {
        // Any status other than COMPLETED is treated as a failure, and any type other than
        // DROP_OFF as a pickup, so exactly one of the four branches below runs.
        val isSuccess = waypoint.status == WaypointStatus.COMPLETED
        val isDropOff = waypoint.type == WaypointType.DROP_OFF

        when {
            isSuccess && !isDropOff -> {
                pickupSuccess()
            }
            isSuccess && isDropOff -> {
                dropoffSuccess()
            }
            !isSuccess && !isDropOff -> {
                pickupFail(waypoint.failedReason)
            }
            !isSuccess && isDropOff -> {
                dropoffFail(waypoint.failedReason)
            }
        }
    }

    /**
     * Each of the four helpers sets its own section VISIBLE and the other three GONE, so a later
     * emission never leaves an earlier section on screen.
     */
    private fun pickupSuccess() {
        with(binding) {
            llSuccessPickedUp.visibility = View.VISIBLE
            llSuccessfullyDelivered.visibility = View.GONE
            llFailedToDeliver.visibility = View.GONE
            llFailedToPickUp.visibility = View.GONE
        }
    }

    private fun dropoffSuccess() {
        with(binding) {
            llSuccessfullyDelivered.visibility = View.VISIBLE
            llSuccessPickedUp.visibility = View.GONE
            llFailedToDeliver.visibility = View.GONE
            llFailedToPickUp.visibility = View.GONE
        }
    }

    private fun pickupFail(reason: String) {
        with(binding) {
            llFailedToPickUp.visibility = View.VISIBLE
            // A blank reason such as "" or "  " hides the reason line, while the failure section
            // stays visible.
            tvReasonFailedToPickUp.isVisible = reason.isNotBlank()
            tvReasonFailedToPickUp.text = reason
            llSuccessfullyDelivered.visibility = View.GONE
            llSuccessPickedUp.visibility = View.GONE
            llFailedToDeliver.visibility = View.GONE
        }
    }

    private fun dropoffFail(reason: String) {
        with(binding) {
            llFailedToDeliver.visibility = View.VISIBLE
            tvReasonFailedToDelivery.isVisible = reason.isNotBlank()
            tvReasonFailedToDelivery.text = reason
            llSuccessfullyDelivered.visibility = View.GONE
            llSuccessPickedUp.visibility = View.GONE
            llFailedToPickUp.visibility = View.GONE
        }
    }

    companion object {
        const val TAG = "SHOW_STATUS_TAG"
        private const val WAYPOINT_KEY = "WAYPOINT_KEY"

        /**
         * The waypoint goes into the arguments Bundle, which the framework restores when the
         * fragment is recreated, so the factory should be used instead of the constructor.
         */
        fun newInstance(waypoint: DeliveryPointItem.Detail): ShowStatusDialog {
            val dialog = ShowStatusDialog()
            val args = Bundle()
            args.putParcelable(WAYPOINT_KEY, waypoint)
            dialog.arguments = args
            return dialog
        }
    }

}
