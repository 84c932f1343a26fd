/*
 * Wraps a break duration, held as a Long count of seconds.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

data class RouteBreakTime(
    val durationInSeconds: Long
)
