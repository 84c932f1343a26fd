/*
 * Animation listener that hides a view once a fade-out finishes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.view.View
import android.view.animation.Animation

class FadeAnimationListener(
    private val fadeOut: Boolean,
    private val view: View
) : Animation.AnimationListener {
  override fun onAnimationStart(animation: Animation?) {
    // No impl
  }

  override fun onAnimationEnd(animation: Animation?) {
    // Only fade-outs end with View.GONE, so the view stops taking layout space; fade-ins leave
    // visibility unchanged.
    if (fadeOut) view.visibility = View.GONE
  }

  override fun onAnimationRepeat(animation: Animation?) {
    // No impl
  }
}
