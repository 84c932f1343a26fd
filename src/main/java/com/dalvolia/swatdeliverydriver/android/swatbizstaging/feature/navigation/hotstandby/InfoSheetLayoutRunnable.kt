/*
 * Delayed step that hands an InfoSheetAdjustAction, with the same banner flag, to the fragment's
 * safeThread.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

internal class InfoSheetLayoutRunnable(
    private val fragment: PassengerHotStandbyFragment,
    private val bannerShouldShow: Boolean
) : Runnable {
    override fun run() {
        fragment.safeThread(InfoSheetAdjustAction(fragment, bannerShouldShow))
    }

}
