/*
 * Describes one route point, with its address, node id and booking uid, as a Parcelable whose
 * constructor reads the fields in the order writeToParcel writes them.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node

import android.os.Parcel
import android.os.Parcelable

data class NodePoint(
    val isEndPoint: Boolean,
    val address: String?,
    val nodeId: Int,
    val bookingUid: String?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 and read back as true for any non-zero int; null strings
        // stay null.
        dest.writeInt(if (isEndPoint) 1 else 0)
        dest.writeString(address)
        dest.writeInt(nodeId)
        dest.writeString(bookingUid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodePoint> {
        override fun createFromParcel(parcel: Parcel): NodePoint =
            NodePoint(parcel)

        override fun newArray(size: Int): Array<NodePoint?> =
            arrayOfNulls(size)
    }
}
