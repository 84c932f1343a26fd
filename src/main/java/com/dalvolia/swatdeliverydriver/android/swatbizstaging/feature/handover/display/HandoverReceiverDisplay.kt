/*
 * Holds the vehicle and simulation ids for the receiver side of a handover and is made Parcelable
 * by hand, writing both as ints.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display

import android.os.Parcel
import android.os.Parcelable

data class HandoverReceiverDisplay(
    val vehicleId: Int,
    val simulationId: Int,
) : Parcelable {
    /**
     * Reads the ints in the order writeToParcel wrote them, so swapping either side silently
     * exchanges vehicleId and simulationId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vehicleId)
        parcel.writeInt(simulationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android runtime finds it when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<HandoverReceiverDisplay> {
        override fun createFromParcel(parcel: Parcel): HandoverReceiverDisplay {
            return HandoverReceiverDisplay(parcel)
        }

        override fun newArray(size: Int): Array<HandoverReceiverDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
