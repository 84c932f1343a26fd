/*
 * Wraps a list of grouped bookings so the whole list travels as one Parcelable, written as a count
 * followed by each group.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger

import android.os.Parcel
import android.os.Parcelable

data class BookingsWrapper(
    val list: List<BookingsGroupedDisplay>,
) : Parcelable {

    /**
     * Reads the count, then calls the group creator that many times in order, matching
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { BookingsGroupedDisplay.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(list.size)
        for (display in list) {
            display.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingsWrapper> {

        override fun createFromParcel(parcel: Parcel): BookingsWrapper =
            BookingsWrapper(parcel)

        override fun newArray(size: Int): Array<BookingsWrapper?> =
            arrayOfNulls(size)
    }
}
