/*
 * Binds one passenger row of the pax list to its view binding: it decides, per row, which of the
 * price, paid button, check mark, chip chevron, badge and tablet edit button are shown and whether
 * they react. bind runs the setters in a fixed order. setButtonPaid must run before
 * setCheckedButton, because the check mark reads the paid button's visibility.
 * setTabletEditButtonVisible must run before setRemarksAppearance, which places the remarks under
 * whichever control ended up visible. The collectUponDropOffEnabled flag switches most rules
 * between the row's drop-off flag and its pickup flag, and every click goes through
 * validateToClick.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.databinding.ItemPaxBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.DemandEditorUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.ticket.TicketPaymentMethod
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isFixedLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.formatParenthesisMap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.recolorAsterisk
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatPaxChipsView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R as NavigationR

/**
 * clickListener receives each row action together with the display and position given to bind;
 * collectUponDropOffEnabled is fixed for the holder's lifetime and is read on every bind.
 */
class PaxViewHolder(
    binding: ItemPaxBinding,
    val clickListener: PaxlistAdapter.OnOrderListener,
    private val collectUponDropOffEnabled: Boolean
) : BaseViewHolder<ItemPaxBinding>(binding) {

    /**
     * Listeners on the check mark, paid button and chips are replaced on each call, so they always
     * capture this row's display and position rather than those of an earlier row bound to the
     * same recycled holder.
     */
    fun bind(
        display: PaxListDisplay,
        isReadMode: Boolean,
        isEligibleEditPax: Boolean,
        position: Int
    ) {
        setChipsModeView(display, isReadMode, position)
        setButtonPaid(display, isReadMode, position)
        setPaidState(display, isReadMode)
        setCheckedButton(display, isReadMode, position)

        binding.tvPrice.text = display.totalCostFormatted
        // Visibility and text are set separately, so a hidden price still holds the formatted
        // cost, and its colour is set by setPaidState.
        binding.tvPrice.visibility = if (isPriceShouldVisible(display))
            View.VISIBLE else View.GONE

        binding.tvTitle.text = display.username
        binding.tvSubtitle.text = display.phone
        binding.tvSubtitle.visibility =
            if (!display.phone.isNullOrEmpty()) View.VISIBLE else View.GONE

        setPassengerDescriptionsInTablet(display)
        setTabletEditButtonVisible(isReadMode, isEligibleEditPax, display, position)
        setRemarksAppearance(display)
    }

    private fun isPriceShouldVisible(paxDisplay: PaxListDisplay): Boolean {
        // Any one condition hides the price: empty text, zero cost or a non-cash row. Example: a
        // cash pickup row costing 500.0 with the flag off is shown, but the same row with the flag
        // on and isDropOff false is hidden.
        val isFree = paxDisplay.totalCostFormatted.isEmpty()
            || paxDisplay.totalCostCents == 0.0
            || !paxDisplay.isCash

        if (isFree) return false

        return if (collectUponDropOffEnabled)
            paxDisplay.isDropOff
        else
            paxDisplay.isPickup
    }

    private fun setRemarksAppearance(paxDisplay: PaxListDisplay) {
        binding.llCommentContainer.visibility =
            if (!paxDisplay.remarks.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Reads back the visibility set just above, so this block runs only when the remarks are
        // non-empty.
        if (binding.llCommentContainer.isVisible) {
            binding.tvCommentHeader.text = String.format("%s:", context.getString(R.string.labelremarks))
            binding.tvCommentBody.text = paxDisplay.remarks

            binding.tvCommentHeader.isVisible = binding.llCommentContainer.isVisible
            binding.tvCommentBody.isVisible = binding.llCommentContainer.isVisible
            binding.tvCommentBody.text = paxDisplay.remarks

            // Only the tablet layout has the anchor; there the comment block is placed below the visible control.
            binding.anchor?.let {
                val params = binding.llCommentContainer.layoutParams as ConstraintLayout.LayoutParams
                // Priority is edit button, then check mark, then the guideline; both visibilities
                // are already final here because bind sets them before calling this method.
                when {
                    binding.btnEdit?.isVisible == true -> {
                        params.topToBottom = NavigationR.id.anchor
                    }

                    binding.cb.isVisible -> {
                        params.topToBottom = NavigationR.id.cb
                    }

                    else -> {
                        params.topToBottom = NavigationR.id.invisibleLineGuideline
                    }
                }
            }
        }
    }

    /**
     * clickable is computed once and captured by the listener below, so the callback uses the same
     * decision as the view state set here.
     */
    private fun setCheckedState(paxDisplay: PaxListDisplay, position: Int) {
        val checkedMark =
            if (paxDisplay.isChecked) R.drawable.ic_boarded else R.drawable.ic_not_boarded
        val checkedMarkClickable = isCheckedMarkClickable(paxDisplay)

        binding.cb.setImageResource(checkedMark)
        binding.cb.isClickable = checkedMarkClickable
        binding.cb.setOnClickListener {
            // The captured flag is checked inside the listener as well, so a row that is not
            // clickable never reaches onCheckClick.
            if (checkedMarkClickable) {
                validateToClick {
                    clickListener.onCheckClick(paxDisplay, position)
                }
            }
        }
    }

    /**
     * A locked row never toggles. With the flag on, pickup rows and cash drop-off rows can toggle;
     * with it off, only pickup rows can. Example: an unlocked, non-cash drop-off row is not
     * clickable in either mode.
     */
    private fun isCheckedMarkClickable(paxDisplay: PaxListDisplay): Boolean {
        if (paxDisplay.isLocked) return false

        return if (collectUponDropOffEnabled)
            (paxDisplay.isDropOff && paxDisplay.isCash) || paxDisplay.isPickup
        else paxDisplay.isPickup
    }

    private fun setButtonPaid(paxDisplay: PaxListDisplay, isReadMode: Boolean, position: Int) {
        val paidButtonVisible = isPaidButtonVisible(isReadMode, paxDisplay)
        binding.btnPaid.visibility = if (paidButtonVisible) View.VISIBLE else View.GONE
        // Visibility and enabled state are independent, so a locked row that qualifies still shows
        // the button, but disabled.
        binding.btnPaid.isEnabled = !paxDisplay.isLocked

        binding.btnPaid.setOnClickListener {
            validateToClick {
                clickListener.onMarkAsPaid(paxDisplay, position)
            }
        }
    }

    private fun isPaidButtonVisible(isReadMode: Boolean, paxDisplay: PaxListDisplay): Boolean {
        // Example: not read mode, non-card payment, ticket available, not checked, not paid and a
        // cost of 1200.0 gives true; the final result then depends on isPickup, or on isDropOff
        // when the flag is on.
        val shouldBePaid = !isReadMode
                && paxDisplay.paymentMethod != TicketPaymentMethod.CARD
                && paxDisplay.isTicketAvailable
                && !paxDisplay.isChecked && !paxDisplay.isPaid
                && paxDisplay.totalCostCents != 0.0

        return if (shouldBePaid) {
            if (collectUponDropOffEnabled)
                paxDisplay.isDropOff
            else
                paxDisplay.isPickup
        } else {
            false
        }
    }

    private fun setPaidState(paxDisplay: PaxListDisplay, isReadMode: Boolean) {
        // Green only for a paid row outside read mode; in read mode even paid rows show dark grey.
        val color = ContextCompat.getColor(
            context,
            if (paxDisplay.isPaid && !isReadMode) R.color.green else R.color.darkest_grey
        )

        binding.tvPrice.setTextColor(color)
    }

    private fun setCheckedButton(paxDisplay: PaxListDisplay, isReadMode: Boolean, position: Int) {
        // The paid button can only be visible when a ticket is available, so outside read mode a
        // row shows either the paid button or the check mark, never both.
        val shouldCheckedButtonBeVisible =
            !isReadMode && (binding.btnPaid.visibility != View.VISIBLE
                    || !paxDisplay.isTicketAvailable)

        binding.cb.visibility = if (shouldCheckedButtonBeVisible) View.VISIBLE else View.GONE
        // Icon and listener are updated even when the check mark is hidden, keeping its state
        // consistent with the row.
        setCheckedState(paxDisplay, position)
    }

    private fun setPassengerDescriptionsInTablet(paxDisplay: PaxListDisplay) {
        // tvDescription is nullable in the binding, so on a layout without it the computed text is
        // simply dropped.
        val descriptions =
            paxDisplay.tabletTicketDescriptions.recolorAsterisk(ContextCompat.getColor(context, R.color.orange))
        binding.tvDescription?.text =
            if (paxDisplay.isTicketAvailable) descriptions else getDescriptionsIfNoTicketAvailable(paxDisplay)
    }

    /**
     * Zero counts are skipped and the two parts are joined with no separator; when both sums are 0
     * the result is an empty string.
     */
    private fun getDescriptionsIfNoTicketAvailable(paxDisplay: PaxListDisplay): String {
        return StringBuilder()
            .apply {
                if (paxDisplay.standardSum > 0) {
                    append(context.getString(R.string.vehicleSessionticketstandard)
                        .formatParenthesisMap(mapOf("count" to paxDisplay.standardSum)))
                }
                if (paxDisplay.wheelchairSum > 0) {
                    append(context.getString(R.string.vehicleSessionticketwheelchair)
                        .formatParenthesisMap(mapOf("count" to paxDisplay.wheelchairSum)))
                }
            }.toString()
    }

    /**
     * The counts array keeps the order standard, wheelchair, others, matching the argument order
     * passed to getPaxMode.
     */
    private fun setChipsModeView(paxDisplay: PaxListDisplay, isReadMode: Boolean, position: Int) {
        val standardSum = paxDisplay.standardSum
        val wheelchairSum = paxDisplay.wheelchairSum
        val othersSum = paxDisplay.othersSum

        val counts = intArrayOf(standardSum, wheelchairSum, othersSum)

        val paxChipsMode = SwatPaxChipsView.PaxChipsUtils.getPaxMode(
            standardSum,
            wheelchairSum,
            othersSum
        )

        binding.paxChips.setMode(paxChipsMode, counts)

        val badgeVisible = isBadgeVisible(paxDisplay)
        binding.paxChips.setVisibleBadge(badgeVisible)

        val rightChevronVisible = isRightChevronVisible(isReadMode, paxDisplay)
        binding.paxChips.setVisibleButtonRight(rightChevronVisible)
        binding.paxChips.setOnClickListener {
            // Both conditions are rechecked at click time, so a fixed-location row opens no editor
            // even when the chevron is shown.
            if (rightChevronVisible && !paxDisplay.isFixedLocation()) {
                validateToClick {
                    clickListener.onEditPaxActionClick(paxDisplay, position)
                }
            }
        }
    }

    private fun isBadgeVisible(paxDisplay: PaxListDisplay): Boolean {
        // The tablet layout is recognised only by the chips view's tag string, so a layout tagged
        // differently is treated as phone.
        val isTablet = binding.paxChips.tag == "tablet"
        val requireDriverVerification: Boolean
            = paxDisplay.tickets.find { it.requireDriverVerification } != null

        // The badge appears only on non-tablet layouts, and only when at least one ticket requires
        // driver verification.
        return if (requireDriverVerification) !isTablet else false
    }

    private fun isRightChevronVisible(isReadMode: Boolean, paxDisplay: PaxListDisplay): Boolean {
        val isTablet = binding.paxChips.tag == "tablet"

        // The chevron needs edit mode, a non-tablet layout and an available ticket. With the flag
        // on, pickup or drop-off rows qualify; with it off, only pickup rows do.
        return if (!isReadMode && !isTablet && paxDisplay.isTicketAvailable) {
            if (collectUponDropOffEnabled) {
                paxDisplay.isPickup || paxDisplay.isDropOff
            } else {
                paxDisplay.isPickup
            }
        } else {
            false
        }
    }

    private fun setTabletEditButtonVisible(
        isReadMode: Boolean,
        isEligibleEditPax: Boolean,
        paxDisplay: PaxListDisplay,
        position: Int
    ) {
        val editButtonTabletVisible =
            isEditButtonTabletVisible(isReadMode, isEligibleEditPax, paxDisplay)

        binding.btnEdit?.visibility = if (editButtonTabletVisible) View.VISIBLE else View.GONE
        // Standard and wheelchair counts are combined into one argument and others passed
        // separately; a locked row is disabled whatever isEditable returns.
        binding.btnEdit?.isEnabled = DemandEditorUtils.isEditable(
            paxDisplay.isTicketAvailable,
            paxDisplay.standardSum + paxDisplay.wheelchairSum,
            paxDisplay.othersSum
        ) && !paxDisplay.isLocked

        // The listener is attached only when the button is shown.
        if (editButtonTabletVisible) {
            binding.btnEdit?.setOnClickListener {
                validateToClick {
                    clickListener.onEditPaxActionClick(paxDisplay, position)
                }
            }
        }
    }

    /**
     * Drop-off rows never get the tablet edit button, whatever the flag or eligibility.
     */
    private fun isEditButtonTabletVisible(
        isReadMode: Boolean,
        isEligibleEditPax: Boolean,
        paxDisplay: PaxListDisplay
    ) = !isReadMode && paxDisplay.isTicketAvailable && isEligibleEditPax && !paxDisplay.isDropOff

    // Clicks are ignored while the adapter is loading.
    private fun validateToClick(success: () -> Unit) {
        if (PaxlistAdapter.isAdapterLoading()) return
        success()
    }

    companion object {
        /**
         * Inflates without attaching to parent, because the RecyclerView attaches item views
         * itself.
         */
        fun newInstance(
            parent: ViewGroup,
            clickListener: PaxlistAdapter.OnOrderListener,
            collectUponDropOffEnabled: Boolean
        ): PaxViewHolder = PaxViewHolder(
            ItemPaxBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener,
            collectUponDropOffEnabled
        )
    }
}
