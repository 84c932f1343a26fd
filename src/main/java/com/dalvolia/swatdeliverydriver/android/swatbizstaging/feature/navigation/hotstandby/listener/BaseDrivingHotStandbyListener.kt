package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.listener

import android.view.View
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification

/**
 * Common interface for driving/hot-standby actions shared across both
 * In-App Navigation and Embedded Navigation flows.
 *
 * A specialized listener extends this base and adds flow-specific methods.
 */
interface BaseDrivingHotStandbyListener {


    /**
     * Called when a transition between [DrivingStateMode]s has finished.
     * @param oldState  The previous driving state.
     * @param newState  The new driving state.
     */
    fun onTransitionFinished(
        oldState: DrivingStateMode,
        newState: DrivingStateMode
    ) {
        // no-op
    }

    /**
     * Reports the driving progress.
     *
     * @param isDriving Whether the driver is currently driving.
     * @param seconds The elapsed driving time in seconds.
     */
    fun onDrivingProgress(isDriving: Boolean, seconds: Long)

    /**
     * Called when the user taps the End Break button.
     * @param view The view that was clicked (End Break button).
     */
    fun onEndBreakClicked(view: View)

    /**
     * Called when the user taps the “recenter” button.
     * @param view The view that was clicked (recenter button).
     */
    fun onRecenterButtonClicked(view: View)

    /**
     * Called when the banner is shown with specific type.
     *
     * @param bannerType The type of banner that is being shown.
     */
    fun onBannerShowing(bannerType: SwatBannerNotification.BannerType)

    /**
     * Called when a banner is dismissed.
     */
    fun onBannerDismissed()

    /**
     * Called when the driving-too-early state changes.
     * @param tooEarly `true` when in “too early” state, `false` to clear.
     * @param scheduledTs  The scheduled time text to display.
     */
    fun drivingTooEarly(tooEarly: Boolean, scheduledTs: String)

    /**
     * Called when the vehicle session has ended.
     */
    fun onVehicleSessionEnded()

}
