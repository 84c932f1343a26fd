/*
 * Carries a selected Photo, the full photo list, an external id, the node type, the action status
 * and a gallery-preview flag across a Parcel. createFromParcel must read in the order
 * writeToParcel writes: selected photo, id, list count, each photo, node type, action status, then
 * the flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax

import android.os.Parcel
import android.os.Parcelable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus

data class ProofParcel(
    val selected: Photo,
    val externalId: String,
    val photoList: List<Photo>,
    val nodeType: NodeType,
    val actionStatus: NodeActionStatus,
    val isPreviewFromGallery: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ProofParcel> {
        override fun createFromParcel(parcel: Parcel): ProofParcel {
            // Photos are read with Photo.CREATOR directly because photo.writeToParcel writes no
            // class header in front of them.
            val selected = Photo.CREATOR.createFromParcel(parcel)
            val externalId = parcel.readString()!!
            val photoListSize = parcel.readInt()
            val photoList = ArrayList<Photo>(photoListSize)
            repeat(photoListSize) {
                photoList.add(Photo.CREATOR.createFromParcel(parcel))
            }
            // NodeType and NodeActionStatus are written with writeParcelable, which puts a class
            // name first, so they are read back with readParcelable and a class loader; a null
            // here throws on !!.
            val nodeType = parcel.readParcelable<NodeType>(ProofParcel::class.java.classLoader)!!
            val actionStatus = parcel.readParcelable<NodeActionStatus>(ProofParcel::class.java.classLoader)!!
            // The Boolean travels as an int: true is written as 1, and any non-zero value reads
            // back as true.
            val isPreviewFromGallery = parcel.readInt() != 0
            return ProofParcel(
                selected = selected,
                externalId = externalId,
                photoList = photoList,
                nodeType = nodeType,
                actionStatus = actionStatus,
                isPreviewFromGallery = isPreviewFromGallery
            )
        }

        override fun newArray(size: Int): Array<ProofParcel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selected.writeToParcel(parcel, flags)
        parcel.writeString(externalId)
        parcel.writeInt(photoList.size)
        photoList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeParcelable(nodeType, flags)
        parcel.writeParcelable(actionStatus, flags)
        parcel.writeInt(if (isPreviewFromGallery) 1 else 0)
    }
}
