/*
 * Builds long-duration Snackbars for a CoordinatorLayout or a FrameLayout and moves them to the
 * top by rewriting the snackbar view's layout params. Nothing here calls show, so callers must
 * show the returned Snackbar themselves.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

fun CoordinatorLayout.snackBarOnTop(
    message: CharSequence,
    actionText: String? = null,
    action: (() -> Unit)? = null
): Snackbar {
    val snackbar = this.snack(
        message
    )
    // An action button is added only when actionText is given; text with a null action gives a
    // button that does nothing.
    if (actionText != null) {
        snackbar.setAction(actionText) { action?.invoke() }
    }
    // The cast assumes the snackbar view's parent is a CoordinatorLayout; the edited params are
    // assigned back to the view afterwards.
    val params = snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
    params.marginStart = 70.convertDpToPx()
    params.marginEnd = 24.convertDpToPx()
    params.gravity = Gravity.TOP
    snackbar.view.layoutParams = params
    return snackbar
}

fun FrameLayout.snackBarOnTop(
    message: CharSequence
): Snackbar {
    val snackbar = this.snack(
        message
    )
    val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.TOP
    snackbar.view.layoutParams = params
    return snackbar
}

private fun View.snack(
    message: CharSequence
): Snackbar {
    return Snackbar.make(this, message, Snackbar.LENGTH_LONG)
}
