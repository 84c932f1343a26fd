/*
 * Section header row of the demand editor, holding a total count, category and minimum demand,
 * with hand-written Parcelable support. writeToParcel and createFromParcel must keep the same
 * field order: flag as int, id, total, category, minimum; changing one without the other misreads
 * every later field.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

import android.os.Parcel
import android.os.Parcelable

data class DemandSectionDisplay(
    override var isSection: Boolean,
    override var id: String,
    var totalCount: Int,
    val demandCategory: DemandCategory,
    val minimumDemand: Int,
): DemandEditorDisplay {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isSection) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(totalCount)
        parcel.writeParcelable(demandCategory, flags)
        parcel.writeInt(minimumDemand)
    }

    companion object CREATOR : Parcelable.Creator<DemandSectionDisplay> {
        override fun createFromParcel(parcel: Parcel) =
            DemandSectionDisplay(
                isSection = parcel.readInt() != 0,
                id = parcel.readString()!!,
                totalCount = parcel.readInt(),
                demandCategory = parcel.readParcelable(DemandSectionDisplay::class.java.classLoader)!!,
                minimumDemand = parcel.readInt()
            )

        override fun newArray(size: Int) = Array<DemandSectionDisplay?>(size) { null }
    }
}
