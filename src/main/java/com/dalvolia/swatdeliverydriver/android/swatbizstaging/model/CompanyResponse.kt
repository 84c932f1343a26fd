/*
 * Holds a company response and writes it to a Parcel as a presence flag, then the optional Data,
 * then the status string. The Parcel constructor reads them back in that same order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyResponse(
    val data: Data?,
    val status: String?
) : Parcelable {
    /**
     * A flag of 0 means no Data follows, and any other value means Data is read next, before the
     * status.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyResponse {
            return CompanyResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompanyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
