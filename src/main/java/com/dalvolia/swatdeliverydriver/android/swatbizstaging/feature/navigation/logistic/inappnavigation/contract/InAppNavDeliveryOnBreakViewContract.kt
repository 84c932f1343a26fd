/*
 * Declares what callers can ask of the on-break panel: binding lifecycle, visibility, button
 * callbacks, refreshing the labels and timer, reporting an end-break failure and saving a break
 * session. InAppNavDeliveryOnBreakView implements it, and this contract refers to that class's
 * nested listener type, so each depends on the other.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.contract

import androidx.lifecycle.LifecycleOwner

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.databinding.LayoutOnBreakDeliveryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.InAppNavDeliveryOnBreakView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.BreakPageDataDisplay

interface InAppNavDeliveryOnBreakViewContract {

    /**
     * In the shown implementation, most calls before this or after onDetach do nothing, so attach
     * comes first.
     */
    fun onAttach(binding: LayoutOnBreakDeliveryBinding)

    fun onDetach()

    fun setVisible(from: String, visible: Boolean, currentVehicleId: Int, breakId: String)

    fun isVisible(): Boolean

    fun onBreakTimerStarted(owner: LifecycleOwner, durationInSeconds: Long, driverName: String, data: BreakPageDataDisplay?)

    fun setOnButtonsClickListener(buttonsClickListener: InAppNavDeliveryOnBreakView.OnButtonsClickListener)

    fun onEndBreakError()

    fun updateTimerHeader(data: BreakPageDataDisplay?)

    fun updateDriverName(driverName: String)

    fun updateBreakTime(durationInSeconds: Long)

    fun recordBreakSession(currentVehicleId: Int, breakId: String)
}
