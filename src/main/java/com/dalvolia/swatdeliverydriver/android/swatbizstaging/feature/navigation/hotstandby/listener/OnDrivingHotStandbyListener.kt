package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.listener

import android.view.View
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.DrivingHotStandbyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatNodeMultiChipLabelsView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton

/**
 * Interface for managing driving-related actions and state transitions.
 */
interface OnDrivingHotStandbyListener : BaseDrivingHotStandbyListener {


    /**
     * Handles chip click events in the UI.
     * @param chip The chip that was clicked.
     */
    fun onChipClicked(chip: SwatNodeMultiChipLabelsView)

    /**
     * Handles menu click events.
     * @param view The view that was clicked.
     * @param stateMode The current mode, ex ONWAY, ARR, FIXL etc.
     */
    fun onMenuClicked(view: View, stateMode: DrivingStateMode)

    /**
     * Handles arrival events at specific locations.
     * @param view The SwatRoundedButton where the arrival event occurred.
     * @param display The current state or details of the hot standby display.
     */
    fun onArrivedInFixedLocation(
        view: SwatRoundedButton,
        display: DrivingHotStandbyDisplay
    )

    /**
     * Handles general arrival button click events.
     * @param view The view that was clicked.
     */
    fun onArrivedButtonClicked(view: View)


    /**
     * Handles layout change when the bottom sheet slides. Does nothing by default.
     */
    fun onSlideLayout() = Unit

}
