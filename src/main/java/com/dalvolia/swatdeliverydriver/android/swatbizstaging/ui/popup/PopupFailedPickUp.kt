/*
 * Builds and wires a balloon popup where a driver picks why a pick-up failed: "order is damaged",
 * "order is missing", or a custom reason typed in a text field. The popup opens with a check mark
 * on whichever choice matches the waypoint's stored failure reason. Each choice runs a short
 * coroutine that moves the check mark, waits 300 ms, dismisses the balloon and passes a copy of
 * the waypoint, marked as failed with that reason, to the callback. A single shared job field
 * means only the last choice tapped finishes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.popup

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.DeliveryPointItem
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.WaypointSelectStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.hideKeyboard
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Returns the configured balloon without showing it, so the caller decides where to anchor and
 * show it. The callback runs only after a non-blank reason is confirmed; its default does nothing.
 */
fun Fragment.popupFailedPickUp(
    waypoint: DeliveryPointItem.Detail,
    onChangeStatus: (DeliveryPointItem.Detail) -> Unit = {}
): Balloon {
    val balloon: Balloon = Balloon.Builder(requireContext()).run {
        setLayout(R.layout.dialog_failed_status_pick_up_waypoint)
        setBalloonAnimation(BalloonAnimation.ELASTIC)
        setCornerRadius(16f)
        setBackgroundColor(Color.WHITE)
        // Tying the balloon to the view lifecycle owner lets the library dismiss it when the
        // fragment's view goes away.
        setLifecycleOwner(viewLifecycleOwner)
        setMarginRight(15)
        setIsVisibleArrow(true)
        setArrowOrientation(ArrowOrientation.END)
        setArrowSize(20)
        setIsVisibleOverlay(true)
        setOverlayColorResource(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.color.black_70)
        setOverlayPadding(10f)
        setOverlayPaddingColorResource(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.color.black_30)
        setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
        // Tapping the overlay closes the popup without calling onChangeStatus, so the waypoint is
        // left unchanged.
        setDismissWhenOverlayClicked(true)
        build()
    }
    with(balloon.getContentView()) {
        val tvWaypointName: AppCompatTextView = findViewById(R.id.tv_waypoint_name)
        val etCustomReason: AppCompatEditText = findViewById(R.id.et_custom_reason)
        val ivCustomReasonDone: AppCompatImageView = findViewById(R.id.iv_custom_reason_done)
        val ivCheckCustomReason: AppCompatImageView = findViewById(R.id.iv_check_custom_reason)
        val tvReasonOrderIsMissing: AppCompatTextView = findViewById(R.id.tv_reason_order_is_missing)
        val ivCheckOrderIsMissing: AppCompatImageView = findViewById(R.id.iv_check_order_is_missing)
        val tvReasonOrderIsDamaged: AppCompatTextView = findViewById(R.id.tv_reason_order_is_damaged)
        val ivCheckOrderIsDamaged: AppCompatImageView = findViewById(R.id.iv_check_order_is_damaged)

        tvWaypointName.text = "Failed to pick up ${waypoint.name} because"
        // The preset check marks are chosen by comparing the stored reason with the label text
        // itself. If failedReason equals the damaged label's text exactly, only that check shows.
        ivCheckOrderIsDamaged.isVisible = waypoint.failedReason == tvReasonOrderIsDamaged.text
        ivCheckOrderIsMissing.isVisible = waypoint.failedReason == tvReasonOrderIsMissing.text
        // A stored reason counts as custom only when it is non-blank and matches neither label, so
        // an empty reason leaves all three checks hidden.
        ivCheckCustomReason.isVisible =
            waypoint.failedReason.isNotBlank()
                    && waypoint.failedReason != tvReasonOrderIsDamaged.text
                    && waypoint.failedReason != tvReasonOrderIsMissing.text

        // The text is set before the TextWatcher below is added, so this initial fill does not
        // trigger the done/check toggling.
        etCustomReason.setText(
            if (ivCheckCustomReason.isVisible.not()) ""
            else waypoint.failedReason
        )

        // The IME Done action is always consumed. It confirms only when the field holds non-blank
        // text, by reusing the done icon's click handler.
        etCustomReason.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (etCustomReason.text.isNullOrBlank().not()) {
                    ivCustomReasonDone.performClick()
                }
                true
            } else {
                false
            }
        }

        // On focus, the check mark gives way to the done icon, but only if there is already text
        // to confirm. Losing focus hides the keyboard.
        etCustomReason.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                ivCustomReasonDone.isVisible = etCustomReason.text.isNullOrBlank().not()
                ivCheckCustomReason.isVisible = false
            } else this@popupFailedPickUp.hideKeyboard(etCustomReason)
        }

        etCustomReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // The done icon shows while the typed text differs from the stored reason, and the
            // check shows when it matches. For example, if "Shop closed" is stored, typing "Shop
            // closed!" shows done and hides the check.
            override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val lastReason = waypoint.failedReason
                ivCustomReasonDone.isVisible = sequence.isNullOrBlank().not() && sequence.toString() != lastReason
                ivCheckCustomReason.isVisible = sequence.isNullOrBlank().not() && sequence.toString() == lastReason
            }
            override fun afterTextChanged(p0: Editable?) = Unit
        })

        // All three reason handlers share this job. Cancelling it first ensures that a quick
        // second tap replaces the first, so only one dismiss and callback happen.
        var pendingReason: Job? = null
        ivCustomReasonDone.setOnClickListener {
            pendingReason?.cancel()
            // The coroutine runs only while the view is resumed and is cancelled when the view
            // lifecycle ends.
            pendingReason = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                etCustomReason.clearFocus()
                ivCustomReasonDone.isVisible = false
                ivCheckCustomReason.isVisible = true
                ivCheckOrderIsMissing.isVisible = false
                ivCheckOrderIsDamaged.isVisible = false
                // Keep the selected check mark visible briefly before closing
                delay(300)
                // The text is read after the delay, so edits made during it are used. If the text
                // is blank, the popup stays open with the custom check showing.
                val reason = etCustomReason.text?.toString()
                if (!reason.isNullOrBlank()) {
                    balloon.dismiss()
                    onChangeStatus.invoke(
                        waypoint.copy(
                            select = WaypointSelectStatus.FAIL,
                            failedReason = reason
                        )
                    )
                }
            }
        }
        // This is the same sequence as the custom reason, but it selects the damaged label and
        // sends its displayed text as the reason.
        tvReasonOrderIsDamaged.setOnClickListener {
            pendingReason?.cancel()
            pendingReason = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                etCustomReason.clearFocus()
                ivCustomReasonDone.isVisible = false
                ivCheckCustomReason.isVisible = false
                ivCheckOrderIsMissing.isVisible = false
                ivCheckOrderIsDamaged.isVisible = true
                delay(300)
                val reason = tvReasonOrderIsDamaged.text?.toString()
                if (!reason.isNullOrBlank()) {
                    balloon.dismiss()
                    onChangeStatus.invoke(
                        waypoint.copy(
                            select = WaypointSelectStatus.FAIL,
                            failedReason = reason
                        )
                    )
                }
            }
        }
        // Tapping the check icon goes through the label's handler, so both taps behave the same.
        ivCheckOrderIsDamaged.setOnClickListener { tvReasonOrderIsDamaged.performClick() }
        // This mirrors the damaged handler for the missing-order label.
        tvReasonOrderIsMissing.setOnClickListener {
            pendingReason?.cancel()
            pendingReason = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                etCustomReason.clearFocus()
                ivCustomReasonDone.isVisible = false
                ivCheckCustomReason.isVisible = false
                ivCheckOrderIsMissing.isVisible = true
                ivCheckOrderIsDamaged.isVisible = false
                delay(300)
                val reason = tvReasonOrderIsMissing.text?.toString()
                if (!reason.isNullOrBlank()) {
                    balloon.dismiss()
                    onChangeStatus.invoke(
                        waypoint.copy(
                            select = WaypointSelectStatus.FAIL,
                            failedReason = reason
                        )
                    )
                }
            }
        }
        ivCheckOrderIsMissing.setOnClickListener { tvReasonOrderIsMissing.performClick() }
    }
    // The content view's listeners capture this same balloon instance, which is how they can
    // dismiss it.
    return balloon
}
