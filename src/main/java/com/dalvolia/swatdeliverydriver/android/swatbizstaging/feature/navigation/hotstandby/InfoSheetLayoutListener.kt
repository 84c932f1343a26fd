/*
 * Waits for one global layout, then posts the info sheet adjustment on the view 300 ms later.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import android.view.View
import android.view.ViewTreeObserver

class InfoSheetLayoutListener(
    private val view: View,
    private val fragment: PassengerHotStandbyFragment,
    private val bannerShouldShow: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregisters immediately, so later layout passes don't queue more adjustments.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.postDelayed(
            InfoSheetLayoutRunnable(fragment, bannerShouldShow),
            300
        )
    }
}
