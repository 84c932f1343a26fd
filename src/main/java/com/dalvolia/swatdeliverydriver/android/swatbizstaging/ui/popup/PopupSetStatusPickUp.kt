/*
 * Builds an unshown Balloon tooltip that lets the driver set a pick-up waypoint's status, so the
 * caller picks the anchor and shows it. Visibility and colors come from the waypoint's current
 * select value. Every tap dismisses the balloon before invoking a callback: success and clear
 * deliver a copy through onChangeStatus, and fail delivers the original to onClickFail. The
 * Fragment needs an attached context and a created view when this runs.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.popup

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.DeliveryPointItem
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.WaypointSelectStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as Core

/**
 * The balloon follows viewLifecycleOwner, so the library closes it with the fragment's view; an
 * overlay tap also closes it, and neither callback runs in that case.
 */
fun Fragment.popupSetStatusPickup(
    waypoint: DeliveryPointItem.Detail,
    onChangeStatus: (DeliveryPointItem.Detail) -> Unit = {},
    onClickFail: (DeliveryPointItem.Detail) -> Unit = {}
) = Balloon.Builder(requireContext())
    .setLayout(R.layout.dialog_status_pick_up_waypoint)
    .setBalloonAnimation(BalloonAnimation.ELASTIC)
    .setCornerRadius(16f)
    .setBackgroundColor(Color.WHITE)
    .setLifecycleOwner(viewLifecycleOwner)
    .setMarginRight(15)
    .setIsVisibleArrow(true)
    .setArrowOrientation(ArrowOrientation.END)
    .setArrowSize(20)
    .setIsVisibleOverlay(true)
    .setOverlayColorResource(Core.color.black_70)
    .setOverlayPadding(10f)
    .setOverlayPaddingColorResource(Core.color.black_30)
    .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
    .setDismissWhenOverlayClicked(true)
    .build().apply {
        // These ids must be present in dialog_status_pick_up_waypoint; a missing one gives null
        // and the first call on it throws.
        val tvWaypointName = this.getContentView().findViewById<AppCompatTextView>(R.id.tv_waypoint_name)
        val tvSuccess = this.getContentView().findViewById<AppCompatTextView>(R.id.tv_success_pick_up)
        val ivSuccess = this.getContentView().findViewById<AppCompatImageView>(R.id.iv_success)
        val tvFail = this.getContentView().findViewById<AppCompatTextView>(R.id.tv_fail_pick_up)
        val ivFail = this.getContentView().findViewById<AppCompatImageView>(R.id.iv_fail)
        val tvReason = this.getContentView().findViewById<AppCompatTextView>(R.id.tv_reason)
        val divider = this.getContentView().findViewById<View>(R.id.divider)
        val tvClearSelect = this.getContentView().findViewById<AppCompatTextView>(R.id.tv_clear_select)

        // The "{{id}}" token in the label is swapped for the waypoint name.
        tvWaypointName.text = getString(Core.string.labelmarkAs).replace("{{id}}", waypoint.name)
        // CLEAR shows both icons, SUCCESS hides the fail icon, and FAIL hides the success icon.
        ivSuccess.isVisible = waypoint.select != WaypointSelectStatus.FAIL
        ivFail.isVisible = waypoint.select != WaypointSelectStatus.SUCCESS

        val black = ContextCompat.getColor(requireContext(), Core.color.black)
        val red = ContextCompat.getColor(requireContext(), Core.color.red)
        val green = ContextCompat.getColor(requireContext(), Core.color.green)

        // Only the chosen status is colored, green for SUCCESS and red for FAIL, and every other
        // case stays black.
        tvSuccess.setTextColor(if (waypoint.select != WaypointSelectStatus.SUCCESS) black else green)
        tvFail.setTextColor(if (waypoint.select == WaypointSelectStatus.FAIL) red else black)

        // In FAIL state the line shows the stored reason followed by the tap-to-edit label.
        tvReason.isVisible = waypoint.select == WaypointSelectStatus.FAIL
        tvReason.text = waypoint.failedReason + " " + getString(Core.string.labeltapToEdit)

        // Only select is changed in this copy, and the other fields carry over as they were.
        tvSuccess.setOnClickListener {
            dismiss()
            onChangeStatus(waypoint.copy(select = WaypointSelectStatus.SUCCESS))
        }
        // Icon and reason taps forward to the text listeners, so dismiss and the callback live in
        // one place.
        ivSuccess.setOnClickListener { tvSuccess.performClick() }
        // The fail callback receives the waypoint as it was and decides the new status and reason
        // itself.
        tvFail.setOnClickListener {
            dismiss()
            onClickFail(waypoint)
        }
        ivFail.setOnClickListener { tvFail.performClick() }
        tvReason.setOnClickListener { tvFail.performClick() }

        // When the waypoint is not CLEAR, the clear option and its divider appear, and choosing it
        // resets select and empties both reason fields.
        tvClearSelect.isVisible = waypoint.select != WaypointSelectStatus.CLEAR
        divider.isVisible = waypoint.select != WaypointSelectStatus.CLEAR
        tvClearSelect.setOnClickListener {
            dismiss()
            onChangeStatus(waypoint.copy(select = WaypointSelectStatus.CLEAR, failedReason = "", failedReasons = emptySet()))
        }
    }
