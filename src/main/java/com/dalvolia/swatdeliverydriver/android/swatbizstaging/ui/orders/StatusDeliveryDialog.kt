/*
 * Bottom sheet that shows, or lets the driver pick, the delivery outcome for one waypoint.
 * newInstance puts the Waypoint into the arguments bundle, and initViews reads it back once the
 * view exists. An unassigned waypoint gets a read-only view driven by its string status. An
 * assigned one gets clickable success, failed and clear rows that repaint through the enum
 * setStatus, update failureReason on the waypoint read from arguments, report the choice to the
 * listener and dismiss. Call setListener before showing the dialog, or the clicks only change the
 * visuals.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseBottomSheetDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.DialogStatusDeliveryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OnSubmitStatusListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint

/**
 * Bundle key shared by newInstance and initViews; both must use it for the waypoint to round-trip.
 */
private const val WAYPOINT_KEY = "WAYPOINT_KEY"
class StatusDeliveryDialog :
    BaseBottomSheetDialogFragment<DialogStatusDeliveryBinding>() {
    /**
     * Unlike the waypoint this is a plain field, not part of arguments, so it is not restored if
     * the system recreates the fragment; every call uses ?. for that reason.
     */
    private var onSubmitStatusListener: OnSubmitStatusListener? = null
    override fun getViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): DialogStatusDeliveryBinding {
        // Throws if the base class passes a null inflater; attachToRoot is false because the
        // fragment attaches the returned root itself.
        return DialogStatusDeliveryBinding.inflate(inflater!!, container, false)
    }

    fun setListener(onSubmitStatusListener: OnSubmitStatusListener?) {
        this.onSubmitStatusListener = onSubmitStatusListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        initViews()
    }

    private fun initViews() {
        binding.tvTapToEdit.visibility = View.GONE
        val waypoint = arguments?.getParcelable<Waypoint>(WAYPOINT_KEY)
        // Falls back to an empty string so the id placeholder is always replaced with non-null
        // text, e.g. username "A12" turns "{{id}}" into "A12".
        val orderId = if (waypoint?.data?.username.isNullOrEmpty()) "" else waypoint?.data?.username!!
        // Throws if the arguments lack a waypoint, so the dialog must be built through
        // newInstance.
        if (!waypoint!!.isAssigned) {
            binding.tvOrderName.text = getString(R.string.labelmarkedAs).replace("{{id}}", orderId)
            setStatus(waypoint.status)
        } else {
            binding.tvOrderName.text = getString(R.string.labelmarkAs).replace("{{id}}", orderId)
            // The enum setStatus never touches these two views, so the visibility set here stays
            // after the call below.
            binding.tvClearSelect.visibility =
                if (waypoint.statusSelecting != OrderActionStatus.CLEAR) View.VISIBLE else View.GONE
            binding.divider.visibility =
                if (waypoint.statusSelecting != OrderActionStatus.CLEAR) View.VISIBLE else View.GONE
            setStatus(waypoint.statusSelecting)
            binding.tvSuccessDelivery.setOnClickListener {
                setStatus(OrderActionStatus.SUCCESS)
                // Choosing success discards any earlier failure reason; the failed branch keeps
                // it.
                waypoint.failureReason = null
                onSubmitStatusListener?.onSelectChange(OrderActionStatus.SUCCESS)
                dismiss()
            }
            binding.tvFailedDelivery.setOnClickListener {
                setStatus(OrderActionStatus.FAILED)
                onSubmitStatusListener?.onSelectChange(OrderActionStatus.FAILED)
                dismiss()
            }

            // Cap the reason width to the failed-delivery width minus the tap-to-edit width once both are laid out
            binding.tvReason.text = waypoint.failureReason
            // Zero means not measured yet. Only the listener that fires second sets the cap, e.g.
            // failed 600px and tap 150px give maxWidth 450. The listeners are never removed, so
            // they run again on every layout pass.
            var widthTvFailed = 0
            var widthTvTap = 0
            binding.tvFailedDelivery.viewTreeObserver.addOnGlobalLayoutListener {
                widthTvFailed = binding.tvFailedDelivery.width
                if (widthTvTap != 0)
                    binding.tvReason.maxWidth = widthTvFailed - widthTvTap
            }
            binding.tvTapToEdit.viewTreeObserver.addOnGlobalLayoutListener {
                widthTvTap = binding.tvTapToEdit.width
                if (widthTvFailed != 0)
                    binding.tvReason.maxWidth = widthTvFailed - widthTvTap
            }

            // Tap-to-edit was hidden at the start of initViews and only reappears when there is a
            // reason to edit.
            if (!binding.tvReason.text.isNullOrEmpty())
                binding.tvTapToEdit.visibility = View.VISIBLE
            binding.tvReason.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            binding.tvTapToEdit.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            binding.tvTapToEdit.setOnClickListener {
                // Reports FAILED again without dismissing, so the dialog stays open while the
                // reason is edited.
                onSubmitStatusListener?.onSelectChange(OrderActionStatus.FAILED)
            }

            binding.tvClearSelect.setOnClickListener {
                setStatus(OrderActionStatus.CLEAR)
                waypoint.failureReason = null
                onSubmitStatusListener?.onSelectChange(OrderActionStatus.CLEAR)
                dismiss()
            }
        }
    }

    /**
     * Read-only path for unassigned waypoints. Only "completed" counts as success; any other
     * value, null included, shows the failure state and hides the success row.
     */
    private fun setStatus(status: String?) {
        binding.tvClearSelect.visibility = View.GONE
        binding.divider.visibility = View.GONE
        if (status == "completed") {
            binding.ivSuccess.visibility = View.VISIBLE
            binding.ivFail.visibility = View.GONE
            binding.tvFailedDelivery.visibility = View.GONE
            binding.tvSuccessDelivery.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.green
                )
            )
        } else {
            binding.ivSuccess.visibility = View.GONE
            binding.tvSuccessDelivery.visibility = View.GONE
            binding.ivFail.visibility = View.VISIBLE
            binding.tvFailedDelivery.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        }
    }

    private fun setStatus(statusSelecting: OrderActionStatus) {
        when (statusSelecting) {
            // NONE leaves icons and colours as the layout defines them.
            OrderActionStatus.NONE -> {
            }
            // CLEAR shows both icons in neutral black so neither outcome looks selected.
            OrderActionStatus.CLEAR -> {
                binding.ivSuccess.visibility = View.VISIBLE
                binding.ivFail.visibility = View.VISIBLE
                binding.tvSuccessDelivery.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                binding.tvFailedDelivery.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
            OrderActionStatus.FAILED -> {
                binding.ivSuccess.visibility = View.GONE
                binding.ivFail.visibility = View.VISIBLE
                binding.tvSuccessDelivery.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                binding.tvFailedDelivery.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
            }
            OrderActionStatus.SUCCESS -> {
                binding.ivSuccess.visibility = View.VISIBLE
                binding.ivFail.visibility = View.GONE
                binding.tvSuccessDelivery.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
                binding.tvFailedDelivery.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }
        }
    }

    private fun showLoading() {
    }

    private fun hideLoading() {
    }

    companion object {
        /**
         * Carries the waypoint in arguments rather than a field, so it survives fragment
         * recreation.
         */
        fun newInstance(waypoint: Waypoint): StatusDeliveryDialog {
            val args = Bundle()
            args.putParcelable(WAYPOINT_KEY, waypoint)
            val fragment = StatusDeliveryDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
