/*
 * Handles the side effects of a banner fade. At start it refits the info sheet and badge tag, and
 * it notifies the listener with the banner type when showing. At end a faded-out view becomes
 * GONE.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import android.view.View
import android.view.animation.Animation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification

class BannerFadeListener(
    private val fadeOut: Boolean,
    private val view: View,
    private val fragment: PassengerHotStandbyFragment,
    private val show: Boolean,
    private val bannerType: SwatBannerNotification.BannerType
) : Animation.AnimationListener {
    override fun onAnimationRepeat(p0: Animation?) {
        // EmptyCall
    }

    override fun onAnimationEnd(p0: Animation?) {
        // Visibilty
        if (fadeOut) {
            view.visibility = View.GONE
        }
    }

    override fun onAnimationStart(p0: Animation?) {
        // Adjust Info Sheet
        fragment.adjustInfoSheet(show, "performBanner")
        // BadgeTagView
        fragment.showingBadgeTag()
        // On Banner Showing
        if (show) {
            // Only called when show is true, so hiding a banner sends no onBannerShowing.
            fragment.listener.onBannerShowing(bannerType)
        }
    }


}
