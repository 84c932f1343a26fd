package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.mode.EarlyModeManager

/**
 * The screen's silent updates: events from the socket or polling that refresh the navigation
 * without the driver asking. Each one suspends for as long as its event stream keeps emitting,
 * so the caller collects them in a lifecycle-bound coroutine.
 */

/**
 * Node events reload the stops (see [NodeEventsCollector]).
 */
suspend fun EarlyModeManager.silentUpdatesOne(fragment: InAppNavigationPassengerFragment) {
    NodeEventsListener(fragment).execute()
}

/**
 * Vehicle events reload the vehicle, or leave for the trip list when the vehicle is no longer
 * authorized (see [VehicleEventsCollector]).
 */
suspend fun EarlyModeManager.silentUpdatesTwo(fragment: InAppNavigationPassengerFragment) {
    VehicleEventsListener(fragment).execute()
}

/**
 * Ready-to-board events pre-check their passengers (see [ReadyBoardEventsCollector]).
 */
suspend fun EarlyModeManager.silentUpdatesThree(fragment: InAppNavigationPassengerFragment) {
    ReadyBoardEventsListener(fragment).execute()
}
