/*
 * When run, asks the fragment's chips view to wrap its content, and does nothing if the binding
 * has no chips view.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.view.View

class ChipsPreDrawRunnable(
    private val preDrawView: View,
    private val fragment: DrivingDeliveryFragment
) : Runnable {
  override fun run() {
    fragment.binding.chips?.doWrapContentIfPossible()
  }
}
