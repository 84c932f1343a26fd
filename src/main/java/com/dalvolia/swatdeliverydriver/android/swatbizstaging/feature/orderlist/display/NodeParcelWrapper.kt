/*
 * Carries a remaining-order count, five boolean flags and a list of NodeDeliveryDisplay items
 * through Android Parcels. writeToParcel and the Creator must keep one field order: the count, the
 * five flags as ints, the list size, then each item. The CREATOR field lets the platform rebuild
 * an instance.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

data class NodeParcelWrapper(
    val remainingOrders: Int,
    val requirePhotoProof: Boolean,
    val requiredMarkAllOrder: Boolean,
    val requiredSignature: Boolean,
    val requiredProofFailed: Boolean,
    val allowChangeOrderLoad: Boolean,
    val data: List<NodeDeliveryDisplay>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as ints, 1 for true and 0 for false, and the reader decodes any nonzero
     * value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(remainingOrders)
        parcel.writeInt(if (requirePhotoProof) 1 else 0)
        parcel.writeInt(if (requiredMarkAllOrder) 1 else 0)
        parcel.writeInt(if (requiredSignature) 1 else 0)
        parcel.writeInt(if (requiredProofFailed) 1 else 0)
        parcel.writeInt(if (allowChangeOrderLoad) 1 else 0)
        val size = data.size
        // The size is written first so the reader knows how many items to read back; an empty list
        // writes only 0.
        parcel.writeInt(size)
        data.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    class Creator : Parcelable.Creator<NodeParcelWrapper> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): NodeParcelWrapper {
            val remainingOrders = parcel.readInt()
            val requirePhotoProof = parcel.readInt() != 0
            val requiredMarkAllOrder = parcel.readInt() != 0
            val requiredSignature = parcel.readInt() != 0
            val requiredProofFailed = parcel.readInt() != 0
            val allowChangeOrderLoad = parcel.readInt() != 0
            val listSize = parcel.readInt()
            val data = mutableListOf<NodeDeliveryDisplay?>()
            repeat(listSize) {
                // Items are read with this class's loader so the NodeDeliveryDisplay class can be
                // resolved, and a null read is still added to the list.
                val item = parcel.readParcelable<NodeDeliveryDisplay>(
                    NodeParcelWrapper::class.java.classLoader
                )
                data.add(item)
            }
            return NodeParcelWrapper(
                remainingOrders = remainingOrders,
                requirePhotoProof = requirePhotoProof,
                requiredMarkAllOrder = requiredMarkAllOrder,
                requiredSignature = requiredSignature,
                requiredProofFailed = requiredProofFailed,
                allowChangeOrderLoad = allowChangeOrderLoad,
                data = data as List<NodeDeliveryDisplay>
            )
        }
        override fun newArray(idx: Int): Array<NodeParcelWrapper?> {
            return arrayOfNulls(idx)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NodeParcelWrapper> = Creator()
    }
}
