/*
 * Pairs a waypoint summary with a route detector event over grouped bookings so both travel as one
 * value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.route.RouteDetector2
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger.BookingsGroupedDisplay

/**
 * tabletInfo defaults to an empty list, so callers without it may omit it; data class equality
 * compares all three fields.
 */
data class WrapperWaypointInfo(
    val dataInfo: WaypointSummaryDataInfo,
    val detectionEvent: RouteDetector2.DetectionEvent<BookingsGroupedDisplay>,
    val tabletInfo: List<WaypointSummaryDataInfo> = emptyList()
)
