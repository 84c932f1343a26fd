/*
 * Carries passenger and wheelchair counts from JSON. It parcels each nullable Int as a presence
 * flag followed by the value, so null and 0 stay distinct after the round trip.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Demand(
    @SerializedName("passenger")
    val passenger: Int?,
    @SerializedName("wheelchair")
    val wheelchair: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, passenger=2 and wheelchair=null write 1, 2, 0: a null takes one int and a
        // value takes two.
        if (passenger == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(passenger)
        }
        if (wheelchair == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(wheelchair)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Demand> = object : Parcelable.Creator<Demand> {
            override fun createFromParcel(parcel: Parcel): Demand {
                // The flag is read first, and the value is read only when the flag is nonzero,
                // which matches the writer's layout.
                return Demand(
                    passenger = if (parcel.readInt() == 0) null else parcel.readInt(),
                    wheelchair = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Demand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
