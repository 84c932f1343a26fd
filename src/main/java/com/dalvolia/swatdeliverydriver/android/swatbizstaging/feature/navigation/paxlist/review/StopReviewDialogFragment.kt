/*
 * Shows a fullscreen review dialog for a stop, with a failed-to-board panel, a collected-payment
 * panel, or both, as the view mode decides. Callers set it up through Builder, whose build packs
 * the values into the fragment arguments and shows the dialog. The lazy fields read those
 * arguments once the view is created. Confirm and return each pass the mode to the listener and
 * then close the dialog.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseFullscreenDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.FragmentStopReviewBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.spanBold

class StopReviewDialogFragment : BaseFullscreenDialogFragment<FragmentStopReviewBinding>() {

    /**
     * Set only in newInstance and not kept in the arguments; it is cleared in onDestroyView and
     * called with ?. so that with no listener the buttons just dismiss.
     */
    private var listener: OnDialogClickedListener? = null

    private val collectedCash: String by lazy {
        // A null cash value stored by newInstance reads back as null, so the label falls back to
        // "0".
        requireArguments().getString(TOTAL_COLLECTED_CASH) ?: "0"
    }
    private val totalFailedBoard: String? by lazy {
        requireArguments().getString(TOTAL_FAILED_TO_BOARD)
    }
    /**
     * Bundle.getInt returns 0 for a missing or null value, so an unset pair shows as 0 of 0.
     */
    private val amountPaidBy: Int by lazy {
        requireArguments().getInt(AMOUNT_PAID_BY_PASSENGER_OF)
    }
    private val totalAmountPaidBy: Int by lazy {
        requireArguments().getInt(TOTAL_AMOUNT_PAID_BY_PASSENGER_OF)
    }

    private val viewMode: ViewMode by lazy {
        // Stored as the enum name in newInstance; a missing value falls back to DEFAULT.
        ViewMode.valueOf(requireArguments().getString(VIEW_MODE_KEY) ?: ViewMode.DEFAULT.name)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStopReviewBinding {
        return FragmentStopReviewBinding.inflate(inflater)
    }

    interface OnDialogClickedListener {
        fun onConfirmClicked(viewMode: ViewMode)
        /**
         * Default no-op, so implementers only have to handle confirm.
         */
        fun onReturn(viewMode: ViewMode) = Unit
    }

    enum class ViewMode {
        COLLECTING,
        WARNING,
        DEFAULT
    }

    class Builder {
        private var totalCash: String? = null
        private var totalFailedBoardPassenger: String? = null
        private var paidPassengerOf: Int? = null
        private var totalPaidPassengerOf: Int? = null
        private var mode: ViewMode = ViewMode.DEFAULT
        private var listener: OnDialogClickedListener? = null

        fun setTotalCashLabel(totalCashLabel: String?) = apply {
            totalCash = (totalCashLabel)
        }

        fun setTotalFailedBoardPassenger(totalFailedBoardPassenger: String?) = apply {
            this.totalFailedBoardPassenger = (totalFailedBoardPassenger)
        }

        /**
         * Splits the pair into the paid count (first) and the total (second); a null pair clears
         * both.
         */
        fun setTotalPaidPassengerOfLabel(totalPaidPassengerOfLabel: Pair<Int, Int>?) = apply {
            paidPassengerOf = totalPaidPassengerOfLabel?.first
            totalPaidPassengerOf = totalPaidPassengerOfLabel?.second
        }

        fun setListener(listener: OnDialogClickedListener) = apply {
            this.listener = listener
        }

        fun setViewMode(mode: ViewMode) = apply {
            this.mode = mode
        }

        /**
         * Creates the fragment, shows it on the given manager under TAG and returns the shown
         * instance.
         */
        fun build(fm: FragmentManager) = newInstance(totalCash, totalFailedBoardPassenger, paidPassengerOf, totalPaidPassengerOf, mode, listener).also {
            it.show(fm, TAG)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setModeView()
    }

    private fun initView() {
        binding.apply {
            btnBack.setOnClickListener { dismiss() }
            // A null failed-to-board count becomes an empty string in the placeholder.
            failedBoard.tvDescription.text = getString(R.string.labelpassengersNotPickedUp).formatParenthesisMap(mapOf("count" to totalFailedBoard.orEmpty()))
            collected.tvCollected.text = getString(R.string.labelcollectedPayment).formatParenthesisMap(mapOf("payment" to collectedCash))
            // The details text is built on its own so the same string can be put into the line and
            // then bolded by spanBold.
            val details = getString(R.string.labelcollectedPaymentDetailsInfo).formatParenthesisMap(
                    mapOf("count" to amountPaidBy, "total" to totalAmountPaidBy)
            )
            collected.tvTotalAmount.text = getString(R.string.labelcollectedPaymentDetails).formatParenthesisMap(
                    mapOf("details" to details)
            ).spanBold(details)
            // The listener runs before dismiss and gets the mode, so the caller can tell which
            // review was confirmed.
            btnConfirm.setOnClickListener {
                listener?.onConfirmClicked(viewMode)
                dismiss()
            }
            btnReturn.setOnClickListener {
                listener?.onReturn(viewMode)
                dismiss()
            }
        }
    }

    private fun setModeView() {
        binding.apply {
            // WARNING shows only the failed-board panel, COLLECTING shows only the collected
            // panel, and DEFAULT shows both with the divider between them.
            failedBoard.root.visibility = if (viewMode == ViewMode.WARNING || viewMode == ViewMode.DEFAULT) {
                View.VISIBLE
            } else View.GONE

            collected.root.visibility = if (viewMode == ViewMode.COLLECTING || viewMode == ViewMode.DEFAULT) {
                View.VISIBLE
            } else View.GONE

            divider.visibility = if (viewMode == ViewMode.DEFAULT) {
                View.VISIBLE
            } else View.GONE
        }

        // Confirm is mid_night when collecting and red for WARNING and DEFAULT.
        if (viewMode == ViewMode.COLLECTING) {
            binding.btnConfirm.setCustomBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mid_night))
        } else {
            binding.btnConfirm.setCustomBackgroundColor(ContextCompat.getColor(requireContext(), R.color.red))
        }
    }

    override fun onDestroyView() {
        // Drops the listener along with the view so the dialog no longer holds a reference to the
        // caller.
        listener = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "StopReviewDialogFragment"
        /**
         * Argument keys for the bundle built in newInstance and read by the lazy fields.
         */
        private const val TOTAL_COLLECTED_CASH = "total-cash"
        private const val TOTAL_FAILED_TO_BOARD = "total-failed-board"
        private const val AMOUNT_PAID_BY_PASSENGER_OF = "amount-paid-by-passenger-of"
        private const val TOTAL_AMOUNT_PAID_BY_PASSENGER_OF = "total-amount-paid-by-passenger-of"
        private const val VIEW_MODE_KEY = "view-mode"

        private fun newInstance(
                cash: String?,
                failedBoard: String?, paid: Int?, totalPaid: Int?, viewMode: ViewMode, listener: OnDialogClickedListener?
        ) = StopReviewDialogFragment().also {
            it.arguments = bundleOf(
                    TOTAL_COLLECTED_CASH to cash,
                    TOTAL_FAILED_TO_BOARD to failedBoard,
                    AMOUNT_PAID_BY_PASSENGER_OF to paid,
                    TOTAL_AMOUNT_PAID_BY_PASSENGER_OF to totalPaid,
                    VIEW_MODE_KEY to viewMode.name
            )
            it.listener = listener
        }
    }
}
