/*
 * Two-state switch that turns the navigation action on or off.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node

// Access to navigate
enum class NavigateAccess {
    ENABLED_ACCESS, DISABLED_ACCESS
}
