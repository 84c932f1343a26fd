/*
 * Declares the contract for remote feature flags: activate starts loading them, and the query
 * reports the passenger navigation flag's current value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils

interface FeatureToggle {

    fun activate()
    fun isNewInAppNavPassengerEnabled(): Boolean

    companion object {
        /**
         * Remote config key read for the passenger in-app navigation flag.
         */
        const val FLAG_IN_APP_NAVIGATION_PASSENGER = "flag_in_app_navigation_passenger_screen"
    }
}
