package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node

/**
 * Stateless singletons, so callers compare by identity and a when over them can be exhaustive.
 */
sealed class NavigateResult {

    // Navigation is invalid and won't navigate to next location point
    object Invalid : NavigateResult()

    // Navigation to the next point and arrived to location
    object Proceed : NavigateResult()

    // New starting location point for driving
    object NewDriving : NavigateResult()
}
