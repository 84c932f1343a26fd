/*
 * Completes the fragment's blink: when the fade-out ends, it runs the callback while the scroll
 * view is transparent, then fades the view back from alpha 0 to 1 over 150 ms.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.widget.NestedScrollView

internal class RouteOverviewFragmentBlinkAnimatorListener(
    private val onEnd: () -> Unit,
    private val nestedScrollView: NestedScrollView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
        ObjectAnimator.ofFloat(nestedScrollView, View.ALPHA, 0f, 1f).apply {
            duration = 150
            start()
        }
    }
}
