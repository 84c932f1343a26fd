/*
 * Holds a trip's destination points, an optional vehicle display and the waypoint summaries
 * together as read-only properties. Equality and copy come from the data class.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDestinationPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay

data class NodesGroupedLegacy(
    val points: List<VehicleDestinationPoint>,
    val vehicleDisplay: VehicleDisplay?,
    val infoSummaries: List<WaypointSummaryDataInfo>
)
