/*
 * Declares one callback that implementers receive whenever a new DrivingStateMode is reported to
 * them.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode

interface ConnectPassengerMapboxFragmentContract {

    fun onDrivingStateChanged(newState: DrivingStateMode)
}
