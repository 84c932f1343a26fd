/*
 * Wraps the list of organizations and parcels it as a count followed by each Organization. The
 * Parcel constructor reads these back into a list of that size.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val organizations: List<Organization>
) : Parcelable {
    // Size followed by each organization, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Organization.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The count written here decides how many items the reader builds, so it has to equal the
     * number of organizations written after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(organizations.size)
        for (organization in organizations) {
            organization.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
