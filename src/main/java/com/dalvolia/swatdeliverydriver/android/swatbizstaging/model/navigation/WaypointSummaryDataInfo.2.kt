package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.SharedInAppNavUtils

/**
 * Compares field by field with safe calls, so two nulls count as the same, and null matches an
 * instance whose compared fields are all null.
 */
fun WaypointSummaryDataInfo?.isSameWaypoint(info: WaypointSummaryDataInfo?): Boolean {
    return this?.pickupStandard == info?.pickupStandard
            && this?.dropOffStandard == info?.dropOffStandard
            && this?.wheelchairPickup == info?.wheelchairPickup
            && this?.wheelchairDropOff == info?.wheelchairDropOff
            && this?.othersPickupSum == info?.othersPickupSum
            && this?.othersDropOffSum == info?.othersDropOffSum
            && this?.locationName == info?.locationName
            && this?.addressName == info?.addressName
            && this?.driverName == info?.driverName
            && this?.scheduledTs == info?.scheduledTs
            && this?.vehicleStartTs == info?.vehicleStartTs
            && this?.vehicleEndTs == info?.vehicleEndTs
            && this?.boardedPassenger == info?.boardedPassenger
            && this?.lat == info?.lat
            && this?.lon == info?.lon
            && this?.failedToBoard == info?.failedToBoard
            && this?.completedPickups == info?.completedPickups
            && this?.nodePoint == info?.nodePoint
            && this?.firstNodeId == info?.firstNodeId
}

/**
 * Location-only match with the same null rules; counts, times and driver are ignored.
 */
fun WaypointSummaryDataInfo?.isSameAddress(info: WaypointSummaryDataInfo?): Boolean {
    return this?.locationName == info?.locationName
            && this?.addressName == info?.addressName
            && this?.lat == info?.lat
            && this?.lon == info?.lon
            && this?.nodePoint == info?.nodePoint
}

/**
 * Two nulls give false, since their scheduled times are then equal.
 */
fun WaypointSummaryDataInfo?.isSameAddressButDifferentSchedule(info: WaypointSummaryDataInfo?): Boolean {
    return this.isSameAddress(info)
            && this?.scheduledTs != info?.scheduledTs
}

/**
 * True only when all six counts are -1; one real count makes it ordinary data.
 */
fun WaypointSummaryDataInfo.isTooEarlyMockedData(): Boolean {
    return this.pickupStandard == -1
            && this.dropOffStandard == -1
            && this.wheelchairPickup == -1
            && this.wheelchairDropOff == -1
            && this.othersPickupSum == -1
            && this.othersDropOffSum == -1
}

fun WaypointSummaryDataInfo.isEndLocation(): Boolean {
    return this.nodePoint != null && this.nodePoint?.isEndPoint() == true
}

/**
 * Any node point counts, end points included.
 */
fun WaypointSummaryDataInfo.isFixedLocation(): Boolean {
    return this.nodePoint != null
}

fun WaypointSummaryDataInfo.isTooEarly(maxETADiffMinutes: Long): Boolean {
    return SharedInAppNavUtils.isTooEarlyToNextStopByNextScheduledTs(this.scheduledTs, maxETADiffMinutes)
}
