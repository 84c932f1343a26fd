/*
 * Runs view animations and reports their start and end to caller lambdas. animateFade and
 * animateBlink load a view animation resource, attach a listener that forwards start and end, then
 * start it on the receiver; animateFade also sets visibility around the run. animateGravity drives
 * a ValueAnimator from 0 to 1 and rewrites the text view's left padding on each frame.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R

fun View.animateFade(
    fadeIn: Boolean,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    // Don't fade out a view that is not visible.
    val fadeOut = !fadeIn
    // Returns before loading anything, so onStart and onEnd are not called in this case.
    if (fadeOut && visibility != View.VISIBLE) {
        return
    }
    val fadeAnimation: Animation = if (fadeIn) {
        AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
    } else {
        AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    }
    // Set before the animation starts so the view is drawn while its alpha rises.
    if (fadeIn) {
        // Visible when we show fade in animation.
        visibility = View.VISIBLE
    }
    fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onStart.invoke()
        }

        // Hides the view before onEnd runs, so the caller already sees it GONE.
        override fun onAnimationEnd(animation: Animation?) {
            if (fadeOut) {
                // Gone after fade out animation.
                visibility = View.GONE
            }
            onEnd.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
    startAnimation(fadeAnimation)
}

fun View.animateBlink(
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    val blinkAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.blink_once)
    blinkAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onStart.invoke()
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEnd.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
    startAnimation(blinkAnimation)
}

// Moves the text horizontally by animating the left padding between [fromGravity] and [toGravity].
fun animateGravity(textView: TextView, fromGravity: Int, toGravity: Int, duration: Long = 100L) {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = duration
        animator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedFraction
            // Only Gravity.CENTER gives a non-zero offset: half the view width minus half the
            // measured text width, e.g. width 200 and text 80 give 100 - 40 = 60. Any other
            // gravity counts as 0.
            val startPadding = when (fromGravity) {
                Gravity.CENTER -> {
                   ((textView.width / 2) - (textView.paint.measureText(textView.text.toString()) / 2)).toInt()
                }
                else -> {
                    0
                }
            }
            val endPadding = when (toGravity) {
                Gravity.CENTER -> {
                   ((textView.width / 2) - (textView.paint.measureText(textView.text.toString()) / 2)).toInt()
                }
                else -> {
                    0
                }
            }
            // Linear blend: from CENTER (60) to any other gravity, progress 0.5 gives 30. Both
            // ends are measured again on every frame.
            val currentPadding = (startPadding * (1 - progress) + endPadding * progress).toInt()

            val paddingLeft = currentPadding
            val paddingTop = textView.paddingTop
            val paddingRight = textView.paddingRight
            val paddingBottom = textView.paddingBottom

            textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        animator.start()
    }
