/*
 * Holds four values and makes them Parcelable: writeToParcel flattens the fields in order and
 * Creator reads them back in that same order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcel
import android.os.Parcelable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType

data class NodeFailedReasonDialogDisplay(
    val recipientName: String,
    val nodeType: NodeType,
    val reasonByConfigs: List<String>,
    val savedFailedReason: String?
) : Parcelable {
    /**
     * Write order must match createFromParcel exactly, or later reads would pick up the wrong
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientName)
        parcel.writeParcelable(nodeType, flags)
        parcel.writeStringList(reasonByConfigs)
        parcel.writeString(savedFailedReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NodeFailedReasonDialogDisplay> {
        /**
         * Every field except savedFailedReason is asserted with !!, so reading null for any of
         * them throws instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel) = NodeFailedReasonDialogDisplay(
            recipientName = parcel.readString()!!,
            nodeType = parcel.readParcelable(NodeFailedReasonDialogDisplay::class.java.classLoader)!!,
            reasonByConfigs = parcel.createStringArrayList()!!,
            savedFailedReason = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<NodeFailedReasonDialogDisplay?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeFailedReasonDialogDisplay> = Creator()
    }

}
