/*
 * Holds one delivery node's display data and copies it through an Android Parcel by hand.
 * writeToParcel writes every field in constructor order, and Creator.createFromParcel reads them
 * back in that same order, so the two must always be changed together. Required strings and
 * parcelables are force-unwrapped on read, so a null there throws. Booleans travel as 0/1 ints,
 * and contacts is preceded by a presence flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType

data class NodeDeliveryDisplay(
    val nodeId: Int,
    val groupId: String,
    val nodeUID: String,
    val bookingId: Int,
    val bookingUID: String,
    val vehicleId: Int,
    val type: NodeType,
    val recipientName: String,
    val senderName: String,
    val externalId: String,
    val address: String,
    val unitNumber: String,
    val remarks: String,
    val nodeStatus: NodeStatus,
    val isRedelivery: Boolean = false,
    val proofOfPhotoUrls: List<String>? = null,
    val proofSignatureUrl: String? = null,
    val failedReason: String? = null,
    val scheduledTs: String,
    val actionStatus: NodeActionStatus,
    val simulationId: Int,
    val contacts: NodeContactsDisplay? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val completedServiceAtTs: String? = null,
    val isBreakNode: Boolean,
    val signatureSignee: String? = null,
    val driverAdditionalNotes: String? = null,
    val methodVia: String? = null
) : Parcelable {

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<NodeDeliveryDisplay> = Creator()
    }

    class Creator : Parcelable.Creator<NodeDeliveryDisplay> {
        /**
         * Reads are positional: the readParcelable after the third readInt yields type only
         * because writeToParcel writes type right after vehicleId, so reordering either side
         * shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): NodeDeliveryDisplay = parcel.run{
            NodeDeliveryDisplay(
                readInt(), readString()!!, readString()!!, readInt(), readString()!!, readInt(), readParcelable(NodeDeliveryDisplay::class.java.classLoader)!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readParcelable(NodeDeliveryDisplay::class.java.classLoader)!!,
                readInt()!=0, // boolean
                createStringArrayList(),
                readString(),
                readString(),
                readString()!!,
                readParcelable(NodeDeliveryDisplay::class.java.classLoader)!!, readInt(), // simulationId
                if (readInt()==0)null else NodeContactsDisplay.CREATOR.createFromParcel(this), readDouble(), readDouble(),
                readString(),
                readInt()!=0,
                readString(), readString(), readString()
            )
        }
        /**
         * Returns an all-null array of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<NodeDeliveryDisplay?> = arrayOfNulls(size)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(nodeId)
            writeString(groupId)
            writeString(nodeUID)
            writeInt(bookingId)
            writeString(bookingUID)
            writeInt(vehicleId)
            writeParcelable(type, flags)
            writeString(recipientName)
            writeString(senderName)
            writeString(externalId)
            writeString(address)
            writeString(unitNumber)
            writeString(remarks)
            writeParcelable(nodeStatus, flags)
            // Read back as readInt()!=0, so any nonzero int would count as true.
            writeInt( if (isRedelivery) 1 else 0 )
            // A null list is written as a marker, so createStringArrayList gives null back rather
            // than an empty list.
            writeStringList(proofOfPhotoUrls)
            writeString(proofSignatureUrl)
            writeString(failedReason)
            writeString(scheduledTs)
            writeParcelable(actionStatus, flags)
            writeInt(simulationId)
            // The reader checks this 0/1 int before calling NodeContactsDisplay.CREATOR, so
            // writing contacts without the flag would misalign latitude and everything after it.
            if (contacts == null) { writeInt(0) } else with(contacts) { writeInt(1); writeToParcel(out, flags) }
            writeDouble(latitude)
            writeDouble(longitude)
            writeString(completedServiceAtTs)
            writeInt( if (isBreakNode) 1 else 0)
            writeString(signatureSignee)
            writeString(driverAdditionalNotes)
            writeString(methodVia)
        }
    }
}
