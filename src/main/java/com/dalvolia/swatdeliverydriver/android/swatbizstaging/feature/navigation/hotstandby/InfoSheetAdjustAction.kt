package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

internal class InfoSheetAdjustAction(
    val fragment: PassengerHotStandbyFragment,
    val bannerShouldShow: Boolean
) : () -> Unit {
    /**
     * Every call runs all steps in order: recenter button, then peek height. Dismissal is reported
     * only when bannerShouldShow is false.
     */
    override fun invoke() {
        logD("llBottomSheet onLayoutObserver", "SWAT-CALL-BANNER")
        // Re-position the recenter button against the bottom sheet
        fragment.swatRecenterButton?.invalidatePosition(fragment.getBottomSheetView())
        // Adjust Bottom Sheet Views
        fragment.adjustBottomSheetPeekHeight()
        // Notify the listener when the banner is dismissed
        if (!bannerShouldShow) {
            fragment.listener.onBannerDismissed()
        }
    }


}
