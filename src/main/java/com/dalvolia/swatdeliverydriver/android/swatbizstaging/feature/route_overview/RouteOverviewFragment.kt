package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import androidx.fragment.app.FragmentManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.routeoverview.RouteOverviewConfig

/**
 * Passes this config into the builder; build receives the manager and returns the fragment.
 */
fun RouteOverviewConfig.show(fm: FragmentManager): RouteOverviewFragment {
    return RouteOverviewFragment.Builder().setConfig(this).build(fm)
}
