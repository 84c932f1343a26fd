/*
 * Carries one vehicle's simulation summary as an immutable value that Android components can pass
 * through a Parcel: its agent, service number, node and waypoint counts, and its earliest and
 * latest scheduled nodes. The secondary constructor reads the fields in exactly the order that
 * writeToParcel writes them. CREATOR is the hook the platform uses to rebuild instances.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import android.os.Parcel
import android.os.Parcelable

data class SimulationVehicleSummaryInfoDisplay(
    val vehicleAgentId: String,
    val vehicleId: String?,
    val vehicleStartTime: String,
    val vehicleServiceNumber: String,
    val countNodes: Int,
    val countWaypoints: Int,
    val maxScheduledNodeDisplayName: String,
    val maxScheduledNodeId: Int,
    val maxScheduledNodeNodeType: String,
    val maxScheduledNodeTs: String,
    val minScheduledNodeDisplayName: String,
    val minScheduledNodeId: Int,
    val minScheduledNodeNodeType: String,
    val minScheduledNodeTs: String
): Parcelable {
    /**
     * Each read must match the writeToParcel order field by field. Only vehicleId may come back
     * null; every other string read uses !!, so a null in one of those slots throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleAgentId)
        // writeString accepts null, which is how a missing vehicleId survives the round trip.
        parcel.writeString(vehicleId)
        parcel.writeString(vehicleStartTime)
        parcel.writeString(vehicleServiceNumber)
        parcel.writeInt(countNodes)
        parcel.writeInt(countWaypoints)
        parcel.writeString(maxScheduledNodeDisplayName)
        parcel.writeInt(maxScheduledNodeId)
        parcel.writeString(maxScheduledNodeNodeType)
        parcel.writeString(maxScheduledNodeTs)
        parcel.writeString(minScheduledNodeDisplayName)
        parcel.writeInt(minScheduledNodeId)
        parcel.writeString(minScheduledNodeNodeType)
        parcel.writeString(minScheduledNodeTs)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static field named CREATOR, which a companion object named CREATOR
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<SimulationVehicleSummaryInfoDisplay> {
        override fun createFromParcel(parcel: Parcel): SimulationVehicleSummaryInfoDisplay {
            return SimulationVehicleSummaryInfoDisplay(parcel)
        }

        /**
         * The array starts filled with nulls; the caller fills the entries.
         */
        override fun newArray(size: Int): Array<SimulationVehicleSummaryInfoDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
