/*
 * Builds a Balloon tooltip that shows whether one waypoint succeeded or failed. The builder is
 * configured first, and only after build() does the content view exist for the row lookups. One of
 * four status rows is then shown, chosen by whether the status is COMPLETED and whether the type
 * is DROP_OFF. A failed waypoint's reason is filled in only for the matching failed row. The
 * balloon is returned without being shown.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.popup

import android.graphics.Color
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.DeliveryPointItem
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.WaypointStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views.WaypointType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as Core

fun Fragment.popupShowStatusWaypoint(
  waypoint: DeliveryPointItem.Detail
): Balloon {
  val balloonBuilder = Balloon.Builder(requireContext()).apply {
    setLayout(R.layout.dialog_show_status_waypoint)
    setBalloonAnimation(BalloonAnimation.ELASTIC)
    // 10f × 1.6f gives a corner radius of 16f.
    setCornerRadius(10f.times(1.6f))
    setBackgroundColor(
      Color.WHITE
    )
    // Binds the balloon to the fragment's view lifecycle rather than to the fragment itself.
    setLifecycleOwner(viewLifecycleOwner)
    setMarginRight(15)

    setIsVisibleArrow(true)
    setArrowOrientation(ArrowOrientation.END)

    setArrowSize(20)

    setIsVisibleOverlay(true)
    setOverlayColorResource(Core.color.black_70)
    setOverlayPadding(10f)
    setOverlayPaddingColorResource(Core.color.black_30)
    setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
    setDismissWhenOverlayClicked(true)
  }
  val balloon = balloonBuilder.build()

  val contentView = balloon.getContentView()

  val tvWaypointName = contentView.findViewById<AppCompatTextView>(R.id.tv_waypoint_name)
  val llSuccessfullyDelivered = contentView.findViewById<LinearLayout>(R.id.ll_successfully_delivered)
  val llSuccessPickedUp = contentView.findViewById<LinearLayout>(R.id.ll_success_picked_up)
  val llFailedToDeliver = contentView.findViewById<LinearLayout>(R.id.ll_failed_to_deliver)
  val tvReasonFailedToDelivery = contentView.findViewById<AppCompatTextView>(R.id.tv_reason_failed_to_delivery)
  val llFailedToPickUp= contentView.findViewById<LinearLayout>(R.id.ll_failed_to_pick_up)
  val tvReasonFailedToPickUp = contentView.findViewById<AppCompatTextView>(R.id.tv_reason_failed_to_pick_up)

  // String.replace swaps every "{{id}}" in the label for the waypoint name; a label without the
  // placeholder is left unchanged.
  tvWaypointName.text = this.getString(Core.string.labelmarkedAs).replace("{{id}}", waypoint.name)
  // Any status other than COMPLETED counts as failed, and any type other than DROP_OFF counts as a
  // pickup.
  val isCompleted = waypoint.status == WaypointStatus.COMPLETED
  val isDropOff = waypoint.type == WaypointType.DROP_OFF
  // Exactly one row is visible. For example, a failed pickup gives isCompleted false and isDropOff
  // false, so only llFailedToPickUp shows.
  llSuccessPickedUp.isVisible = isCompleted && !isDropOff
  llSuccessfullyDelivered.isVisible = isCompleted && isDropOff
  llFailedToDeliver.isVisible = !isCompleted && isDropOff
  llFailedToPickUp.isVisible = !isCompleted && !isDropOff

  // The reason views are set only in the failed cases; for completed waypoints they keep whatever
  // the layout declares.
  if (!isCompleted && !isDropOff) {
    // A blank reason hides the text view instead of showing an empty line.
    tvReasonFailedToPickUp.isVisible = waypoint.failedReason.isNotBlank()
    tvReasonFailedToPickUp.text = waypoint.failedReason
  }

  if (!isCompleted && isDropOff) {
    tvReasonFailedToDelivery.isVisible = waypoint.failedReason.isNotBlank()
    tvReasonFailedToDelivery.text = waypoint.failedReason
  }

  return balloon
}
