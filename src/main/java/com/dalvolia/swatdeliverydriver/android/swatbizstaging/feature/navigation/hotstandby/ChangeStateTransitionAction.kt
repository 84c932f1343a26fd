/*
 * Completion callback that, when invoked, reports the finished driving-state transition from
 * oldState to newState to the fragment's listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode

internal class ChangeStateTransitionAction(
    val fragment: PassengerHotStandbyFragment,
    val oldState: DrivingStateMode,
    val newState: DrivingStateMode
) : () -> Unit {
    override fun invoke() {
        fragment.listener.onTransitionFinished(oldState, newState)
    }

}
