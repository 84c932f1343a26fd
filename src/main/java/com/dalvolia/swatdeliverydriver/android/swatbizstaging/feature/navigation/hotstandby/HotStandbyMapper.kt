package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display.DrivingHotStandbyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint

/**
 * Timestamps go through as unparsed strings, and the raw summary is kept as rawData. The driver
 * and vehicle fields come from the caller rather than the summary. nodePoint may be null.
 */
internal fun WaypointSummaryDataInfo.toDisplay(
    driverName: String,
    vehicleStartTs: String,
    vehicleEndTs: String,
    maxETADifferentMinutes: Long,
    nodePoint: NodePoint?
)  = DrivingHotStandbyDisplay(
    scheduledTime = scheduledTs,
    dropOffPointName = locationName,
    addressName = addressName,
    demandDisplay = DrivingHotStandbyDisplay.DemandDisplay(
        normalPickupSum = pickupStandard,
        normalDropOffSum = dropOffStandard,
        wheelchairPickupSum = wheelchairPickup,
        wheelchairDropOffSum = wheelchairDropOff,
        othersPickupSum = othersPickupSum,
        othersDropOffSum = othersDropOffSum
    ),
    driverDisplay = DrivingHotStandbyDisplay.DriverDisplay(
        driverName = driverName,
        vehicleStartTime = vehicleStartTs,
        vehicleEndTime = vehicleEndTs
    ),
    maxETADifferentMinutes = maxETADifferentMinutes,
    nodePoint = nodePoint,
    rawData = raw
)
