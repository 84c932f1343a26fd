/*
 * Flushes a deferred banner: if the banner view's releasePendingBanner returns true, the fragment
 * shows the too-early-for-next-stop alert; otherwise nothing happens.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification

internal class PendingBannerAction(
    val fragment: PassengerHotStandbyFragment
) : () -> Unit {
    override fun invoke() {
        // Show the too-early banner if one was pending
        if (fragment.binding.bannerNotif.releasePendingBanner()) {
            fragment.showBanner(SwatBannerNotification.BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP, true)
        }
    }

}
