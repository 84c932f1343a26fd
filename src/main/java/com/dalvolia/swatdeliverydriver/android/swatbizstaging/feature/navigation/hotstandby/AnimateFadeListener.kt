/*
 * Reacts to a view fade: on start it adjusts the fragment's footer buttons, and on end it hides
 * faded-out views and runs the completion callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import android.view.View
import android.view.animation.Animation

class AnimateFadeListener(
    private val fadeOut: Boolean,
    private val view: View,
    private val fragment: PassengerHotStandbyFragment,
    private val complete: () -> Unit
) : Animation.AnimationListener {
    override fun onAnimationRepeat(p0: Animation?) = Unit

    override fun onAnimationEnd(p0: Animation?) {
        if (fadeOut) {
            view.visibility = View.GONE
        }
        // Runs last, so the callback sees the view already GONE when fading out.
        complete.invoke()

    }

    override fun onAnimationStart(p0: Animation?) {
        fragment.adjustFooterButtonAppearance()
    }


}
