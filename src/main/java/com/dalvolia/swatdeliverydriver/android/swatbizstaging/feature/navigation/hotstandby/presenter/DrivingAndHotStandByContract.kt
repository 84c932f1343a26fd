package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.presenter

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.DrivingHotStandbyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.display.MapThemeOptions
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification

/**
 * Contract for presenter functionality that manages driving and hot standby states.
 * Defines the interface for UI interactions and state management.
 */
interface DrivingAndHotStandByContract {

    /**
     * Gets the current driving state mode.
     * @return Current [DrivingStateMode] of the presenter.
     */
    fun getCurrentState(): DrivingStateMode

    /**
     * Gets the current display details data associated with the current trip.
     * @return Current [DrivingHotStandbyDisplay] object.
     */
    fun getData(): DrivingHotStandbyDisplay?

    /**
     * Called when a ride is added to the current trip.
     */
    fun rideDidAdd()

    /**
     * Called when a ride is cancelled.
     * @param reroute `true` if it's being re-routed, `false` otherwise.
     */
    fun rideDidCancel(reroute: Boolean)


    /**
     * Hides or shows the dark overlay at the bottom sheet. Does nothing by default.
     *
     * @param rideDidChange Whether the ride changed.
     * @param newRide Whether a new ride was added.
     * @param isTooEarly Whether the driver is too early.
     */
    fun showDarkerOverlay(rideDidChange: Boolean, newRide: Boolean, isTooEarly: Boolean) = Unit

    /**
     * Checks if the recenter button is currently visible.
     * @return `true` if recenter button is visible, `false` otherwise.
     */
    fun isRecenterButtonVisible(): Boolean

    /**
     * Invalidates the initialized state and updates UI elements.
     *
     * @param newState The state mode that will be assigned right after initialization.
     * @param display The display details to update UI elements.
     * @param isPauseBooking Whether booking is paused.
     * @param validateResetBanner Whether the banner reset is validated (default `true`).
     * @param currentDiffRemaining The current additional timestamp diff for time-to-ride appearance, if needed.
     */
    fun invalidate(
        newState: DrivingStateMode,
        display: DrivingHotStandbyDisplay,
        isPauseBooking: Boolean,
        validateResetBanner: Boolean = true,
        currentDiffRemaining: Long?
    )

    /**
     * Adjusts the appearance of time-related information based on the time difference.
     *
     * @param diffRemaining The remaining time difference.
     * @param validateTEM Whether to validate the too-early mode.
     */
    fun adjustTimeDiffAppearance(diffRemaining: Long, validateTEM: Boolean)

    /**
     * Sets the pause booking value.
     *
     * @param pause Whether to pause booking or not.
     */
    fun setPauseBookingValue(pause: Boolean)


    /**
     * Plays the reaching audio if conditions are met.
     */
    fun tryPlayReachingAudioLogic()



    // region BOTTOM SHEET BEHAVIOUR

    /**
     * Gets the current state of the bottom sheet.
     *
     * @return The current bottom sheet state, `0` by default.
     */
    fun bottomSheetState(): Int = 0

    /**
     * Gets the peek height of the embedded bottom sheet.
     *
     * @return The peek height in pixels.
     */
    fun getPeekHeight(): Int

    /**
     * Sets the visibility of the recenter button.
     *
     * @param visible Whether the recenter button should be visible.
     * @param themeOptions The current theme of the app.
     */
    fun setRecenterButtonVisible(visible: Boolean, themeOptions: MapThemeOptions)

    /**
     * Handles cleanup when the view is destroyed.
     */
    fun onViewDestroyed()

    /**
     * Handles banner retrieval.
     *
     * @return The banner notification object.
     */
    fun retrieveBanner(): SwatBannerNotification

    /**
     * Resets the banner state.
     *
     * @param from The caller requesting the reset.
     * @param resetNow Whether to reset immediately.
     */
    fun resetBannerState(
        from: String,
        resetNow: Boolean = false
    )

    /**
     * Handles banner display.
     *
     * @param bannerType The type of banner.
     * @param show Whether to show the banner.
     */
    fun showBanner(
        bannerType: SwatBannerNotification.BannerType,
        show: Boolean
    )

    /**
     * Checks if the banner is currently showing.
     *
     * @return `true` if the banner is currently being shown, `false` otherwise.
     */
    fun isBannerShowing(): Boolean

    /**
     * Enables the arrived button.
     *
     * @param enable Whether to enable the arrived button.
     */
    fun enableArrivedButton(enable: Boolean)

    /**
     * Changes the driving state mode.
     *
     * @param newState The new driving state mode.
     * @param isPauseBooking Whether booking is paused.
     */
    fun changeStateMode(
        newState: DrivingStateMode,
        isPauseBooking: Boolean
    )

    /**
     * Sets the bottom sheet state. Does nothing by default.
     *
     * @param state The new bottom sheet state.
     */
    fun setBottomSheetState(state: Int) = Unit

    /**
     * Sets the item adapter for the embedded waypoint UI. Does nothing by default.
     *
     * @param data The list of waypoint summary data to display.
     */
    fun setItemsAdapter(data: List<WaypointSummaryDataInfo>) = Unit

    /**
     * Sets the visibility of the standby mode. Does nothing by default.
     *
     * @param visible Whether it should be visible.
     */
    fun setOnStandbyModeVisible(visible: Boolean) = Unit

    /**
     * Sets whether to listen for an early check.
     *
     * @param shouldListenEarlyCheck Whether to listen for the too-early check.
     */
    fun setShouldListenTooEarlyCheck(shouldListenEarlyCheck: Boolean)

    /**
     * Sets the pause booking button in hot standby mode.
     *
     * @param pause Whether to enable the hs pause booking button.
     */
    fun setPauseBookingButInDriving(pause: Boolean)

    /**
     * Whether the reaching audio has been played.
     */
    var didPlayReachingAudio: Boolean

    /**
     * Every implementation and caller reads this one shared value as
     * DrivingAndHotStandByContract.BANNER_AUTO_DISMISS_INTERVAL. Because it is a const val, the
     * compiler copies it into each place that uses it, so modules built against an old value keep
     * that value until they are recompiled.
     */
    companion object {
        /**
         * Interval in Milliseconds for how long a banner should be held for before automatically calling banner dismissed on the listener.
         */
        const val BANNER_AUTO_DISMISS_INTERVAL = 30000L // 30 seconds
    }


}
