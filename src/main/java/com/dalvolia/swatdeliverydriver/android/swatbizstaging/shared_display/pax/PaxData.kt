/*
 * Bundles a vehicle id, its VehicleDisplay and a list of PaxListDisplay entries, and parcels them
 * by hand. The read order in createFromParcel must match the write order: id, vehicle, list count,
 * then each entry.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax

import android.os.Parcel
import android.os.Parcelable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import kotlinx.parcelize.parcelableCreator

data class PaxData(
    val vehicleId: Int,
    val vehicleDisplay: VehicleDisplay,
    val pax: List<PaxListDisplay>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vehicleId)
        vehicleDisplay.writeToParcel(parcel, flags)
        // The count is written first because the entries have no delimiter, so the reader learns
        // from it how many to read.
        parcel.writeInt(pax.size)
        pax.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PaxData> {
        override fun createFromParcel(parcel: Parcel): PaxData {
            val vehicleId = parcel.readInt()
            // Matches the direct writeToParcel call above, which writes no class name or null
            // marker before the vehicle.
            val vehicleDisplay = parcelableCreator<VehicleDisplay>().createFromParcel(parcel)
            val size = parcel.readInt()
            val pax = ArrayList<PaxListDisplay>(size)
            repeat(size) {
                pax.add(PaxListDisplay.CREATOR.createFromParcel(parcel))
            }

            return PaxData(vehicleId, vehicleDisplay, pax)
        }

        override fun newArray(size: Int): Array<PaxData?> = arrayOfNulls(size)
    }
}
