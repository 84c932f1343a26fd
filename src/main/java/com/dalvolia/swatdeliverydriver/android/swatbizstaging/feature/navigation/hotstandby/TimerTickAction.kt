/*
 * Per-tick update that shows the fragment's startFromSeconds as MM:SS in tvTime and reports an
 * ended vehicle session to the listener.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.secondsFormatToMMSS

internal class TimerTickAction(
    val fragment: PassengerHotStandbyFragment
) : () -> Unit {
    override fun invoke() {
        // Textview
        fragment.binding.tvTime.text = fragment.startFromSeconds.secondsFormatToMMSS()
        // The ended session is not reported while the state is Driving, even if it has ended.
        if (fragment.isVehicleSessionHasEnded() && fragment.getCurrentState() != DrivingStateMode.Driving) {
            fragment.listener.onVehicleSessionEnded()
        }
    }

}
