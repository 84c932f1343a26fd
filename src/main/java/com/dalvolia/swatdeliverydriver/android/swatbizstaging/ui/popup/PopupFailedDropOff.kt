/*
 * Builds a Balloon popup with an arrow and a dimmed overlay in which the driver says why a
 * drop-off failed, either by choosing one of two preset reason labels from the layout or by typing
 * a custom reason. The check marks start from the waypoint's stored failedReason, compared against
 * the preset label texts. Each choice cancels any pending selection job, updates the check marks
 * at once, waits 300 ms in the view lifecycle scope, then dismisses the balloon and passes a copy
 * of the waypoint with select set to FAIL and the chosen reason to onChangeStatus. The balloon is
 * built and returned here but not shown.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.popup

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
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
 * Calls requireContext and viewLifecycleOwner, so it must run while the fragment is attached and
 * has a view, or those calls throw IllegalStateException; onChangeStatus defaults to a no-op.
 */
fun Fragment.popupFailDropOff(
    waypoint: DeliveryPointItem.Detail,
    onChangeStatus: (DeliveryPointItem.Detail) -> Unit = {}
): Balloon {
    val builder = Balloon.Builder(requireContext())
    builder.setLayout(R.layout.dialog_failed_status_drop_off_waypoint)
    builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
    builder.setCornerRadius(16F)
    builder.setBackgroundColor(Color.WHITE)
    builder.setLifecycleOwner(viewLifecycleOwner)
    builder.setMarginRight(15)
    builder.setIsVisibleArrow(true)
    builder.setArrowOrientation(ArrowOrientation.END)
    builder.setArrowSize(20)

    builder.setIsVisibleOverlay(true)
    builder.setOverlayColorResource(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.color.black_70)
    builder.setOverlayPadding(10F)
    builder.setOverlayPaddingColorResource(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.color.black_30)
    builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
    // Closing through the overlay dismisses without calling onChangeStatus, so the waypoint stays
    // unchanged.
    builder.setDismissWhenOverlayClicked(true)

    val balloon = builder.build()
    val popupView = balloon.getContentView()
    val tvWaypointName = popupView.findViewById<AppCompatTextView>(R.id.tv_waypoint_name)

    val etCustomReason = popupView.findViewById<AppCompatEditText>(R.id.et_custom_reason)
    val ivCustomDoneReason = popupView.findViewById<AppCompatImageView>(R.id.iv_custom_reason_done)
    val ivCheckCustomReason = popupView.findViewById<AppCompatImageView>(R.id.iv_check_custom_reason)

    val tvReasonRecipient = popupView.findViewById<AppCompatTextView>(R.id.tv_reason_recipient)
    val ivCheckReasonRecipient = popupView.findViewById<AppCompatImageView>(R.id.iv_check_reason_recipient)

    val tvReasonIncorrectAddress = popupView.findViewById<AppCompatTextView>(R.id.tv_reason_incorrect_address)
    val ivCheckIncorrectAddress = popupView.findViewById<AppCompatImageView>(R.id.iv_check_incorrect_address)

    // Puts the waypoint name where the {{id}} token sits in the formatted label.
    tvWaypointName.text = getString(com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R.string.labelfailedToDeliverBecauseFormat).replace("{{id}}", waypoint.name)

    // A preset check mark shows only when the stored reason equals that label's text exactly.
    ivCheckReasonRecipient.visibility = when(waypoint.failedReason == tvReasonRecipient.text) {
        true -> View.VISIBLE
        else -> View.GONE
    }

    ivCheckIncorrectAddress.visibility = when(waypoint.failedReason == tvReasonIncorrectAddress.text) {
        true -> View.VISIBLE
        else -> View.GONE
    }

    // A stored reason that matches none of the preset reasons is a custom one
    val showIvCustom = waypoint.failedReason.isNotBlank() &&
            (waypoint.failedReason != tvReasonRecipient.text && waypoint.failedReason != tvReasonIncorrectAddress.text)
    ivCheckCustomReason.visibility = when(showIvCustom) {
        true -> View.VISIBLE
        else -> View.GONE
    }

    // When the stored reason matches a preset or is blank, the field is cleared so a preset label
    // is never prefilled as custom text.
    if(showIvCustom) {
        etCustomReason.setText(waypoint.failedReason)
    } else {
        etCustomReason.setText("")
    }

    // Done on blank input is consumed and does nothing; otherwise it triggers the done icon's
    // click, so the keyboard and the icon share one submit path.
    etCustomReason.setOnEditorActionListener { v, actionId, event ->
        when(actionId){
            EditorInfo.IME_ACTION_DONE -> {
                if(etCustomReason.text.isNullOrBlank()){
                    true
                } else {
                    ivCustomDoneReason.performClick()
                    true
                }
            }
            else -> false
        }
    }

    // While the field has focus the custom check mark is hidden, and the done icon shows only if
    // there is already text; losing focus hides the keyboard.
    etCustomReason.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        when {
            hasFocus -> {
                ivCustomDoneReason.visibility = when(etCustomReason.text.isNullOrBlank()){
                    true -> View.GONE
                    else -> View.VISIBLE
                }

                ivCheckCustomReason.visibility = View.GONE
            }
            else -> {
                hideKeyboard(etCustomReason)
            }
        }
    }

    etCustomReason.addTextChangedListener ( object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            // For example, with a stored reason "Gate locked" and that text unchanged, the done
            // icon is hidden and the check mark is shown; typing one more character swaps the two.
            ivCustomDoneReason.visibility = when(text.isNullOrBlank() || text.toString() == waypoint.failedReason){
                true -> View.GONE
                else -> View.VISIBLE
            }

            ivCheckCustomReason.visibility = when(text.isNullOrBlank() || text.toString() != waypoint.failedReason){
                true -> View.GONE
                else -> View.VISIBLE
            }
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    })

    // pendingReason is shared by all three selection handlers, and each tap cancels the previous
    // job, so only the last choice made within the 300 ms window dismisses the balloon and reaches
    // onChangeStatus. launchWhenResumed holds the block back while the view lifecycle is not
    // resumed.
    var pendingReason: Job? = null
    ivCustomDoneReason.setOnClickListener {
        pendingReason?.cancel()
        pendingReason = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            etCustomReason.clearFocus()
            ivCustomDoneReason.visibility = View.GONE
            ivCheckCustomReason.visibility = View.VISIBLE

            ivCheckIncorrectAddress.visibility = View.GONE
            ivCheckReasonRecipient.visibility = View.GONE
            // The pause leaves the new check mark visible before the balloon closes; the text is
            // read again afterwards, and if it is blank the popup stays open.
            delay(300)
            if(etCustomReason.text?.isNotBlank() == true){
                // copy keeps all other fields of the waypoint and changes only the status and the
                // reason.
                val waypointByStatus = waypoint.copy(
                    select = WaypointSelectStatus.FAIL,
                    failedReason = etCustomReason.text.toString()
                )
                balloon.dismiss()
                onChangeStatus.invoke(waypointByStatus)
            }
        }
    }

    // Same sequence as the custom reason, but it takes the preset label's own text as the reason.
    tvReasonRecipient.setOnClickListener {
        pendingReason?.cancel()
        pendingReason = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            etCustomReason.clearFocus()
            ivCustomDoneReason.visibility = View.GONE
            ivCheckCustomReason.visibility = View.GONE

            ivCheckIncorrectAddress.visibility = View.GONE
            ivCheckReasonRecipient.visibility = View.VISIBLE
            delay(300)
            if(tvReasonRecipient.text.isNotBlank()){

                val waypointByStatus = waypoint.copy(
                    select = WaypointSelectStatus.FAIL,
                    failedReason = tvReasonRecipient.text.toString()
                )
                balloon.dismiss()
                onChangeStatus.invoke(waypointByStatus)
            }
        }
    }

    // Tapping the check mark behaves exactly like tapping its label, including cancelling the
    // pending job.
    ivCheckReasonRecipient.setOnClickListener {
        tvReasonRecipient.performClick()
    }

    // Mirrors the recipient handler, except that the incorrect-address mark is the one shown.
    tvReasonIncorrectAddress.setOnClickListener {
        pendingReason?.cancel()
        pendingReason = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            etCustomReason.clearFocus()
            ivCustomDoneReason.visibility = View.GONE
            ivCheckCustomReason.visibility = View.GONE

            ivCheckIncorrectAddress.visibility = View.VISIBLE
            ivCheckReasonRecipient.visibility = View.GONE
            delay(300)
            if(tvReasonIncorrectAddress.text.isNotBlank()){

                val waypointByStatus = waypoint.copy(
                    select = WaypointSelectStatus.FAIL,
                    failedReason = tvReasonIncorrectAddress.text.toString()
                )
                balloon.dismiss()
                onChangeStatus.invoke(waypointByStatus)
            }
        }
    }

    ivCheckIncorrectAddress.setOnClickListener {
        tvReasonIncorrectAddress.performClick()
    }

    // The caller decides where and when to show the balloon.
    return balloon
}
