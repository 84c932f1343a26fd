package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.DrivingHotStandbyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint

/**
 * Timestamps go through as unparsed strings, and the raw summary is kept as raw. The driver
 * and vehicle fields come from the caller rather than the summary. nodePoint may be null.
 */
internal fun WaypointSummaryDataInfo.toDisplay(
    driverName: String,
    vehicleStartTs: String,
    vehicleEndTs: String,
    maxETADifferentMinutes: Long,
    nodePoint: NodePoint?
)  = DrivingHotStandbyDisplay(
    scheduledTs = scheduledTs,
    addressTitle = locationName,
    addressSubtitle = addressName,
    demand = DrivingHotStandbyDisplay.DemandDisplay(
        pickup = pickupStandard,
        dropOff = dropOffStandard,
        wheelchairPickup = wheelchairPickup,
        wheelchairDropOff = wheelchairDropOff,
        othersPickup = othersPickupSum,
        othersDropOff = othersDropOffSum
    ),
    driver = DrivingHotStandbyDisplay.DriverDisplay(
        name = driverName,
        startTs = vehicleStartTs,
        endTs = vehicleEndTs
    ),
    maxETADiffMinutes = maxETADifferentMinutes,
    nodePoint = nodePoint,
    raw = raw
)
