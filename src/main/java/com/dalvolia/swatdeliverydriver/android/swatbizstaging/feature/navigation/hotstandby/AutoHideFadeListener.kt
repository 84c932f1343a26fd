package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import android.view.View
import android.view.animation.Animation

class AutoHideFadeListener(
    private val fadeOut: Boolean,
    private val view: View,
    private val fragment: PassengerHotStandbyFragment
) : Animation.AnimationListener {
    override fun onAnimationRepeat(p0: Animation?) = Unit

    override fun onAnimationStart(p0: Animation?) = Unit

    /**
     * Runs after the fade ends. It collapses the info sheet, clears both ride flags and resets the
     * banner, then tries a pending one, so that one starts clean.
     */
    override fun onAnimationEnd(p0: Animation?) {
        // Visibilty
        if (fadeOut) {
            view.visibility = View.GONE
        }
        // Adjust Info Sheet
        fragment.adjustInfoSheet(false, "autoHide")
        // BadgeTagView
        fragment.showingBadgeTag()
        // Set Status Flag for Cancel and Add, and also Resets
        fragment.rideDidCancel = false
        fragment.rideDidAdd = false
        // Reset Banner
        fragment.binding.bannerNotif.resetBanner()
        // Try Pending Banner
        fragment.tryPendingBanner()


    }


}
