package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.view.View
import android.view.animation.Animation

class FadeAnimationListener(
    private val fadeOut: Boolean,
    private val view: View
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    /**
     * Only fade-out changes visibility; GONE also frees the view's layout space. After a fade-in
     * the view keeps whatever visibility it had.
     */
    override fun onAnimationEnd(animation: Animation?) {
        if (fadeOut) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
