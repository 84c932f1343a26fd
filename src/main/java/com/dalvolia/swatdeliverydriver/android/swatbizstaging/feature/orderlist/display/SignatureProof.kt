/*
 * Wraps one signature path and the index of its parent item as a Proof that can travel in a
 * Parcel. data() always returns that path as a one-element list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType

class SignatureProof(
    private val path: String,
    private val parentPosition: Int
) : Proof, Parcelable {
    override fun type(): ProofType = ProofType.SIGNATURE

    override fun data(): List<String> = listOf(path)

    override fun parentPosition(): Int = parentPosition

    override fun isEmpty(): Boolean {
        // Empty only when the stored path is the empty string. data() always holds exactly one
        // element, so firstOrNull never yields null here.
        return data().firstOrNull()?.isEmpty() == true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(path)
            writeInt(parentPosition)
        }
    }

    companion object CREATOR : Parcelable.Creator<SignatureProof> {
        /**
         * Reads the path, then the position, in the same order writeToParcel writes them.
         * Reordering either side would restore mismatched fields.
         */
        override fun createFromParcel(parcel: Parcel): SignatureProof {
            return SignatureProof(
                path = parcel.readString()!!,
                parentPosition = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignatureProof?> = arrayOfNulls(size)
    }

}
