/*
 * Holds the paths of a photo proof and the position of the entry it belongs to, and exposes them
 * through the Proof contract with type PHOTO. It is written to a Parcel as the string list
 * followed by the int.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType

class PhotoProof(
    private val path: List<String>,
    private val parentPosition: Int
) : Proof {
    override fun type(): ProofType = ProofType.PHOTO
    override fun data(): List<String> = path
    override fun parentPosition(): Int = parentPosition
    /**
     * Empty when no paths are held; emptyOrNull relies on this for a non-null proof.
     */
    override fun isEmpty(): Boolean = data().isEmpty()
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(path)
        parcel.writeInt(parentPosition)
    }

    companion object CREATOR : Parcelable.Creator<PhotoProof> {
        override fun createFromParcel(parcel: Parcel): PhotoProof {
            // Reads the list before the int, matching writeToParcel; a null list throws at !!.
            val path = parcel.createStringArrayList()!!
            val parentPosition = parcel.readInt()
            return PhotoProof(
                path = path,
                parentPosition = parentPosition
            )
        }

        override fun newArray(size: Int): Array<PhotoProof?> {
            return arrayOfNulls(size)
        }
    }
}
