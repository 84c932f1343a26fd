/*
 * Completion callback that, when invoked, tells the fragment's listener the transition from
 * oldState to newState has finished, the same call ChangeStateTransitionAction makes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode

internal class InvalidateTransitionAction(
    val fragment: PassengerHotStandbyFragment,
    val oldState: DrivingStateMode,
    val newState: DrivingStateMode
) : () -> Unit {
    override fun invoke() {
        fragment.listener.onTransitionFinished(oldState, newState)
    }

}
