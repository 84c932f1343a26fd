/*
 * Callbacks that push GPS state and server connectivity into the app info screen.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.appinfo

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState

interface AppInfoContract {
    fun updateGpsState(state: SwatGpsState)
    fun updateServerStatus(connected: Boolean)
}
