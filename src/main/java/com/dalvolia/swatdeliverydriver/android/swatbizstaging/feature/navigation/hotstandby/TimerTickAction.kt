package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.secondsFormatToMMSS

internal class TimerTickAction(
    val fragment: PassengerHotStandbyFragment
) : () -> Unit {
    override fun invoke() {
        // Textview
        fragment.binding.tvTime.text = secondsFormatToMMSS(fragment.startFromSeconds)
        // Reports session end on every tick while it holds, except in Driving state.
        if (fragment.isVehicleSessionHasEnded() && fragment.currentState != DrivingStateMode.Driving) {
            fragment.listener.onVehicleSessionEnded()
        }
    }

}
