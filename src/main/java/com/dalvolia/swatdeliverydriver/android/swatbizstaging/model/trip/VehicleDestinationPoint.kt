/*
 * Represents a stop on a vehicle's route as a VehicleRoute with parcel support and extra display
 * and lock state. Its id comes from its first waypoint, and its waypoints split into pick-up and
 * drop-off lists on first access. Parcelling writes the vehicle id, then the display, then a
 * count-prefixed waypoint list, and reading follows the same order. colorRemaining,
 * isLastDestination, diffRemaining and lockOrders are never written, so a restored instance starts
 * with their defaults. equalsContent compares only the vehicle id and the waypoints.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay

class VehicleDestinationPoint(
    override val vehicleId: String,
    override val vehicleDisplay: VehicleDisplay,
    override val waypoints: List<Waypoint>
) : VehicleRoute(vehicleId, vehicleDisplay, waypoints), Parcelable {
    var colorRemaining: Int? = null
    var isLastDestination = false
    var id: Int = -1 // from first waypoint
    var diffRemaining: Long = 0

    /**
     * Set by the legacy order list while the stop's orders may not be changed (locked or offline).
     */
    var lockOrders = false

    init {
        id = -1  // from first waypoint
        diffRemaining = 0

        // With waypoints whose ids are 12 and 15, id becomes 12; with no waypoints, id stays -1.
        if (waypoints.isNotEmpty()) {
            id = waypoints.first().id
        }
    }

    /**
     * This is computed once, on first access. Together with dropOffWaypoints it splits the
     * waypoints by isDropOff and keeps their original order.
     */
    val pickUpWaypoints: List<Waypoint> by lazy {
        waypoints.filter { !it.isDropOff }
    }

    val dropOffWaypoints: List<Waypoint> by lazy {
        waypoints.filter { it.isDropOff }
    }


    //---------------------------------------------------------------------------------------------
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(VehicleDestinationPoint::class.java.classLoader)!!,
        mutableListOf<Waypoint>().apply {
            // Reading exactly the count written at 128 keeps the parcel position aligned for any
            // data that follows.
            val count = parcel.readInt()
            repeat(count) {
                add(Waypoint.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must mirror the parcel constructor.
        parcel.writeString(vehicleId)
        parcel.writeParcelable(vehicleDisplay, flags)
        parcel.writeInt(waypoints.size)
        // Each waypoint is written inline with no class header, so the reader must use
        // Waypoint.CREATOR directly and not readParcelable.
        waypoints.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<VehicleDestinationPoint> {
        override fun createFromParcel(parcel: Parcel): VehicleDestinationPoint {
            return VehicleDestinationPoint(parcel)
        }

        override fun newArray(size: Int): Array<VehicleDestinationPoint?> {
            return arrayOfNulls(size)
        }
    }
}

//=====================================================================================================

/*** compare content: vehicle id and waypoints */
infix fun VehicleDestinationPoint.equalsContent(other: VehicleDestinationPoint) =
    this.vehicleId == other.vehicleId && this.waypoints equalsWaypoints other.waypoints
