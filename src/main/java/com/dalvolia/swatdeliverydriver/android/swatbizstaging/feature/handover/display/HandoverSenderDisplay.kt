/*
 * Holds the group id and vehicle id for the sender side of a handover and is made Parcelable by
 * hand, with the string written before the int.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.display

import android.os.Parcel
import android.os.Parcelable

data class HandoverSenderDisplay(
    val groupId: String,
    val vehicleId: Int,
) : Parcelable {
    /**
     * Must read in the order writeToParcel wrote; readString()!! throws if the string slot held
     * null, which a non-null groupId never writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeInt(vehicleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HandoverSenderDisplay> {
        override fun createFromParcel(parcel: Parcel): HandoverSenderDisplay {
            return HandoverSenderDisplay(parcel)
        }

        override fun newArray(size: Int): Array<HandoverSenderDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
