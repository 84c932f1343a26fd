/*
 * Keeps the driving fragment's arrow in step with its bottom sheet. When the sheet settles
 * expanded or collapsed, the arrow is toggled, unless didClickArrow is set; then the flag is only
 * cleared. While the sheet is settling, an offset near the middle snaps it to half-expanded.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val fragment: DrivingDeliveryFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
  override fun onStateChanged(bottomSheet: View, newState: Int) {
    when (newState) {
      BottomSheetBehavior.STATE_EXPANDED -> {
        // didClickArrow acts as a one-shot flag: when it is set, the next expanded or collapsed
        // state clears it instead of toggling the arrow again.
        if (!fragment.didClickArrow) {
          fragment.toggleArrow(false, true)
        } else {
          fragment.didClickArrow = false
        }
      }
      BottomSheetBehavior.STATE_COLLAPSED -> {
        if (!fragment.didClickArrow) {
          fragment.toggleArrow(true, true)
        } else {
          fragment.didClickArrow = false
        }
      }
    }
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {
    val currentPlaceDisplay = fragment.currentPlaceDisplay
    currentPlaceDisplay?.apply {
      // Returning from apply exits onSlide, so a break-time node never snaps to half-expanded.
      if (isBreakTimeNode) return
    }
    val bottomSheetBehavior = fragment.bottomSheetBehavior
    if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_SETTLING) {
      // Example: a settle passing offset 0.55 falls in 0.49..0.61 and half-expands the sheet,
      // while 0.3 or 0.8 does not.
      if (slideOffset in 0.49f..0.61f) {
        fragment.halfExpandBottomSheet()
        fragment.toggleArrow(true, true)
      }
    }
  }
}
