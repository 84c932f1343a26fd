/*
 * Chooses which navigation popup buttons to hide for the current driving state, returning their
 * view ids.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.utils

import androidx.fragment.app.Fragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation.DrivingStateMode

/**
 * Each state maps to a fixed set of ids: on break all four buttons are hidden, and while driving
 * only tablets hide the map-app buttons. Any other state hides nothing.
 */
fun Fragment.popUpButtonToHide(stateMode: DrivingStateMode,
                               isTablet: Boolean,
                               isEnableDriverPauseBooking: Boolean
): List<Int> {
    return when {
        stateMode == DrivingStateMode.OnBreak -> {
            listOf(R.id.tv_waze_app, R.id.tv_google_maps, R.id.tv_view_route, R.id.tv_bookings)
        }

        stateMode == DrivingStateMode.HotStandby -> {
            val items = mutableListOf(R.id.tv_waze_app, R.id.tv_google_maps, R.id.tv_view_route)

            // Bookings stay visible in hot standby only when driver pause booking is enabled.
            if (!isEnableDriverPauseBooking) {
                items.add(R.id.tv_bookings)
            }

            items
        }

        stateMode == DrivingStateMode.Driving -> {
            if (isTablet) {
                // in tablet: hide some of the extension button click
                mutableListOf(R.id.tv_waze_app, R.id.tv_google_maps)
            } else {
                listOf()
            }
        }

        else -> listOf()
    }
}
