/*
 * Passes a single proof count through Android Parcels: writeToParcel writes totalProof as one Int
 * and the Creator reads that Int back, so both sides must stay in step.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcel
import android.os.Parcelable

data class NodeSubmitLoadingDisplay(
    val totalProof: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalProof)
    }

    class Creator : Parcelable.Creator<NodeSubmitLoadingDisplay> {
        /**
         * Reads the one Int from the same position where writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel): NodeSubmitLoadingDisplay {
            return NodeSubmitLoadingDisplay(
                totalProof = parcel.readInt()
            )
        }
        override fun newArray(idx: Int): Array<NodeSubmitLoadingDisplay?> {
            return arrayOfNulls(idx)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeSubmitLoadingDisplay> = Creator()
    }
}
