/*
 * Holds one shared constant, the string key "config" for route overview.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.route_overview

object RouteOverviewConstant {
    const val KEY_CONFIG = "config"
}
