/*
 * Declares a session-end check and four hooks for adjusting driver, scheduled-time, footer and
 * status appearance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

interface BaseDrivingHotStandbyAbstracts {
    fun isVehicleSessionHasEnded(): Boolean
    fun adjustDriverDataAppearance()
    fun adjustScheduledTime()
    fun adjustFooterButtonAppearance()
    fun adjustStatusAppearance()
}
