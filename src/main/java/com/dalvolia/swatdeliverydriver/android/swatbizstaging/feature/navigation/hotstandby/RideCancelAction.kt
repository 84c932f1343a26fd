/*
 * Reacts to a cancelled booking by marking the fragment as cancelled and not added, clearing the
 * current banner, and showing a cancellation alert.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification

internal class RideCancelAction(
    val reroute: Boolean,
    val fragment: PassengerHotStandbyFragment
) : () -> Unit {
    override fun invoke() {
        // reroute picks the variant: true gives the cancellation-and-reroute alert, false the
        // plain cancellation alert.
        val bannerType =
            if (reroute)
                SwatBannerNotification.BannerType.ALERT_BOOKING_CANCELLATION_AND_REROUTE
            else
                SwatBannerNotification.BannerType.ALERT_BOOKING_CANCELLATION
        fragment.rideDidCancel = true
        fragment.rideDidAdd = false
        // Reset Any Banner Shown
        fragment.binding.bannerNotif.resetBanner()
        // Show Cancel
        fragment.showBanner(bannerType, true)
    }

}
