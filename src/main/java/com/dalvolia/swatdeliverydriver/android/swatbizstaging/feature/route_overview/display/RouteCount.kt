/*
 * Holds drop-off, pickup and redelivery counts, each defaulting to zero.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.display

data class RouteCount(
    val dropOff: Int = 0,
    val pickup: Int = 0,
    val redelivery: Int = 0
)
