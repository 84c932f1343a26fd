/*
 * Holds one organization record and parcels its nine string fields in declaration order, and the
 * Parcel constructor reads them back in that same order. The companion object acts as the
 * Parcelable creator and also provides NONE, a placeholder organization.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model

import android.os.Parcel
import android.os.Parcelable

data class Organization(
    val alias: String?,
    val app_group_id: String,
    val created_at: String,
    val description: String,
    val id: String,
    val name: String,
    val new_id: String,
    val type: String,
    val updated_at: String
) : Parcelable {
    /**
     * Only alias may be null; every other field is read with !!, so a null string in any of those
     * places makes reading throw a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alias)
        parcel.writeString(app_group_id)
        parcel.writeString(created_at)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(new_id)
        parcel.writeString(type)
        parcel.writeString(updated_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Organization> {
        /**
         * Built once on first access, with "NONE" as the alias and name and empty strings in every
         * other field.
         */
        val NONE : Organization by lazy {
            Organization(
                "NONE",
                "",
                "",
                "",
                "",
                "NONE",
                "",
                "",
                ""
            )
        }

        override fun createFromParcel(parcel: Parcel): Organization {
            return Organization(parcel)
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }
}
