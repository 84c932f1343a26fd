package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax

/**
 * PartialRouteIndex is the index if it is part of the route,
 *                       -1 if it is the endpoint of the vehicle
 */
fun PaxListDisplay.isEndPoint() = partialRouteIndex != null
        && partialRouteIndex == -1
        && isPoint

/**
 * True only when the index is exactly 1 and isPoint holds. A null index never counts as fixed.
 */
fun PaxListDisplay.isStartPoint() = partialRouteIndex != null
        && partialRouteIndex == 1
        && isPoint

fun PaxListDisplay.isFixedLocation() = isEndPoint() || isStartPoint()
