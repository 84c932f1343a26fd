/*
 * Describes one pickup item by name, count and predefined flag, with a hand-written Parcelable
 * implementation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list

import android.os.Parcel
import android.os.Parcelable

data class NodePickupItemDisplay(
    val name: String = "",
    val count: Int = 0,
    val isPredefined: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(count)
        // The flag is stored as an int, 1 or 0, and reading treats any nonzero value as true.
        parcel.writeInt(if (isPredefined) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodePickupItemDisplay> {
        override fun createFromParcel(parcel: Parcel): NodePickupItemDisplay {
            return NodePickupItemDisplay(
                name = parcel.readString()!!,
                count = parcel.readInt(),
                isPredefined = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NodePickupItemDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
