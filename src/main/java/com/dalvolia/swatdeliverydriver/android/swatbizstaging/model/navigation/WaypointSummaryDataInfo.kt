/*
 * Holds the summary of one navigation stop: passenger counts by pickup and drop-off type, the
 * place, driver, schedule and vehicle timestamps, coordinates, an optional NodePoint and the raw
 * passenger rows. Instances cross Android component boundaries through a hand-written Parcelable,
 * where writeToParcel and Creator.createFromParcel must handle the fields in the same order. The
 * companion builds a "too early" placeholder whose six count fields are -1, and
 * isTooEarlyMockedData recognises it by those values. Top-level extensions compare two summaries
 * field by field, accept null on either side, and classify a stop by its NodePoint or schedule.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.SharedInAppNavUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay

/**
 * Data-class equality and copy() cover only these constructor parameters, raw included, so the
 * three body vars below are ignored by equals, hashCode and copy.
 */
data class WaypointSummaryDataInfo(
    val firstNodeId: Int,
    val pickupStandard: Int,
    val dropOffStandard: Int,
    val wheelchairPickup: Int,
    val wheelchairDropOff: Int,
    val othersPickupSum: Int,
    val othersDropOffSum: Int,
    val locationName: String,
    val addressName: String,
    val driverName: String,
    val scheduledTs: String,
    val vehicleStartTs: String,
    val vehicleEndTs: String,
    val boardedPassenger: Int,
    val lat: Double,
    val lon: Double,
    val failedToBoard: Int = 0,
    val completedPickups: Int = 0,
    val nodePoint: NodePoint? = null,
    val raw: List<PaxListDisplay>

    ) : Parcelable {

    /**
     * Declared in the body, so it is not in the constructor, equals or the parcel; it reads back
     * as 0 after unparcelling or copy(). makeTooEarlyDataInfo sets it.
     */
    var diffRemaining = 0L
    /**
     * Like diffRemaining, this flag and newRide are not written to the parcel and reset to false
     * after unparcelling.
     */
    var rideDidChange = false
    var newRide = false

    /**
     * The order of writes here is the wire format. Any field added or moved must be changed at the
     * same position in createFromParcel, or every later read gets the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(firstNodeId)
        parcel.writeInt(pickupStandard)
        parcel.writeInt(dropOffStandard)
        parcel.writeInt(wheelchairPickup)
        parcel.writeInt(wheelchairDropOff)
        parcel.writeInt(othersPickupSum)
        parcel.writeInt(othersDropOffSum)
        parcel.writeString(locationName)
        parcel.writeString(addressName)
        parcel.writeString(driverName)
        parcel.writeString(scheduledTs)
        parcel.writeString(vehicleStartTs)
        parcel.writeString(vehicleEndTs)
        parcel.writeInt(boardedPassenger)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeInt(failedToBoard)
        parcel.writeInt(completedPickups)
        // A null nodePoint is written as a null marker, and readParcelable then returns null on
        // the other side.
        parcel.writeParcelable(nodePoint, flags) // NodePoint implements Parcelable

        // For the list, we write the size first, then each item
        parcel.writeInt(raw.size)
        // Each item goes through writeParcelable, which stores its class name too, so
        // PaxListDisplay must be Parcelable.
        raw.forEach { item ->
            parcel.writeParcelable(item, flags)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaypointSummaryDataInfo> = Creator()

        /**
         * Copies scheduledTs, failedToBoard, completedPickups and nodePoint from copyFrom. It
         * blanks the place and times, sets firstNodeId and the six count fields to -1, and empties
         * raw, so the result is a marker rather than a real stop.
         */
        fun makeTooEarlyDataInfo(copyFrom: WaypointSummaryDataInfo, diffRemaining: Long): WaypointSummaryDataInfo {
            val waypointTooEarlyInfo = WaypointSummaryDataInfo(
                firstNodeId = -1,
                pickupStandard = -1,
                dropOffStandard = -1,
                wheelchairPickup = -1,
                wheelchairDropOff = -1,
                othersPickupSum = -1,
                othersDropOffSum = -1,
                locationName = "too early",
                addressName = "too early",
                driverName = "",
                scheduledTs = copyFrom.scheduledTs,
                vehicleStartTs = "",
                vehicleEndTs = "",
                boardedPassenger = 0,
                lat = 0.0,
                lon = 0.0,
                failedToBoard = copyFrom.failedToBoard,
                completedPickups = copyFrom.completedPickups,
                nodePoint = copyFrom.nodePoint,
                raw = emptyList()
            ).also {
                // diffRemaining is not a constructor parameter, so it can only be set after
                // construction.
                it.diffRemaining = diffRemaining
            }
            return waypointTooEarlyInfo
        }
    }

    class Creator : Parcelable.Creator<WaypointSummaryDataInfo> {
        override fun createFromParcel(parcel: Parcel): WaypointSummaryDataInfo {
            val firstNodeId = parcel.readInt()
            val pickupStandard = parcel.readInt()
            val dropOffStandard = parcel.readInt()
            val wheelchairPickup = parcel.readInt()
            val wheelchairDropOff = parcel.readInt()
            val othersPickupSum = parcel.readInt()
            val othersDropOffSum = parcel.readInt()
            // readString gives null only if null was written; orEmpty turns that into "" to
            // satisfy the non-null String fields.
            val locationName = parcel.readString().orEmpty()
            val addressName = parcel.readString().orEmpty()
            val driverName = parcel.readString().orEmpty()
            val scheduledTs = parcel.readString().orEmpty()
            val vehicleStartTs = parcel.readString().orEmpty()
            val vehicleEndTs = parcel.readString().orEmpty()
            val boardedPassenger = parcel.readInt()
            val lat = parcel.readDouble()
            val lon = parcel.readDouble()
            val failedToBoard = parcel.readInt()
            val completedPickups = parcel.readInt()
            // Nested parcelables are read with this class's class loader.
            val nodePoint = parcel.readParcelable<NodePoint>(WaypointSummaryDataInfo::class.java.classLoader)
            // The list is stored as its size followed by each item
            val size = parcel.readInt()
            // Reads back the size prefix and then that many items in the order they were written.
            val raw = ArrayList<PaxListDisplay?>(size)
            repeat(size) {
                raw.add(parcel.readParcelable(WaypointSummaryDataInfo::class.java.classLoader))
            }
            @Suppress("UNCHECKED_CAST")
            return WaypointSummaryDataInfo(
                firstNodeId,
                pickupStandard,
                dropOffStandard,
                wheelchairPickup,
                wheelchairDropOff,
                othersPickupSum,
                othersDropOffSum,
                locationName,
                addressName,
                driverName,
                scheduledTs,
                vehicleStartTs,
                vehicleEndTs,
                boardedPassenger,
                lat,
                lon,
                failedToBoard,
                completedPickups,
                nodePoint,
                raw as List<PaxListDisplay>
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<WaypointSummaryDataInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Compares every constructor field except raw. If both sides are null, each comparison is null ==
 * null, so the result is true. If only one side is null, the first comparison is, for example,
 * null == 3, so the result is false.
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
 * Compares only the place: both names, the coordinates and nodePoint. Counts, schedule and raw are
 * ignored.
 */
fun WaypointSummaryDataInfo?.isSameAddress(info: WaypointSummaryDataInfo?): Boolean {
    return this?.locationName == info?.locationName
            && this?.addressName == info?.addressName
            && this?.lat == info?.lat
            && this?.lon == info?.lon
            && this?.nodePoint == info?.nodePoint
}

/**
 * Two nulls pass isSameAddress but have equal null scheduledTs, so they give false.
 */
fun WaypointSummaryDataInfo?.isSameAddressButDifferentSchedule(info: WaypointSummaryDataInfo?): Boolean {
    return this.isSameAddress(info)
            && this?.scheduledTs != info?.scheduledTs
}

/**
 * Tests only the six count fields that makeTooEarlyDataInfo sets to -1; firstNodeId is not
 * checked.
 */
fun WaypointSummaryDataInfo.isTooEarlyMockedData(): Boolean {
    return this.pickupStandard == -1
            && this.dropOffStandard == -1
            && this.wheelchairPickup == -1
            && this.wheelchairDropOff == -1
            && this.othersPickupSum == -1
            && this.othersDropOffSum == -1
}

/**
 * True only when a NodePoint is present and its isEndPoint flag is true.
 */
fun WaypointSummaryDataInfo.isEndLocation(): Boolean {
    return this.nodePoint != null && this.nodePoint?.isEndPoint == true
}

/**
 * Any summary that carries a NodePoint counts as fixed, end points included.
 */
fun WaypointSummaryDataInfo.isFixedLocation(): Boolean {
    return this.nodePoint != null
}

/**
 * Passes this stop's scheduledTs and the threshold in minutes to SharedInAppNavUtils, which makes
 * the decision.
 */
fun WaypointSummaryDataInfo.isTooEarly(maxETADiffMinutes: Long): Boolean {
    return SharedInAppNavUtils.isTooEarlyToNextStopByNextScheduledTs(this.scheduledTs, maxETADiffMinutes)
}
