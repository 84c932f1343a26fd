/*
 * Holds one proof image, as a local Uri or a remote url, tagged with a ProofType and an ErrorType,
 * and parcels it by hand. CREATOR must read in the order writeToParcel writes: uri, url, proofType
 * name, then errorType name.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val uri: Uri? = null,
    val url: String? = null,
    val proofType: ProofType,
    val errorType: ErrorType
) : Parcelable {
    companion object {

        /**
         * Builds a Photo with neither uri nor url; for example, empty(ProofType.PLACEHOLDER) gives
         * errorType NONE.
         */
        fun empty(proofType: ProofType, errorType: ErrorType = ErrorType.NONE): Photo = Photo(
            uri = null,
            url = null,
            proofType = proofType,
            errorType = errorType
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = object : Parcelable.Creator<Photo> {
            override fun createFromParcel(parcel: Parcel): Photo {
                // Enums travel as their names, so renaming a constant stops old parcels from
                // reading, and a null string throws on !!.
                return Photo(
                    parcel.readParcelable(Photo::class.java.classLoader),
                    parcel.readString(),
                    ProofType.valueOf(parcel.readString()!!),
                    ErrorType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Photo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(url)
        parcel.writeString(proofType.name)
        parcel.writeString(errorType.name)
    }
}
