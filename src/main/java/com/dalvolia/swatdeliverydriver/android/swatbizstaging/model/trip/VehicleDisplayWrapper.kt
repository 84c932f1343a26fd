/*
 * Pairs a VehicleDisplay with an optional simulation summary, a highlight string, a loading flag
 * and a paging index, and sends them through a Parcel. writeToParcel and CREATOR must keep one
 * order: vehicle, a 0/1 flag then the summary's fields, highlight, loading flag as 0/1, index.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.paging.SwatPaging

data class VehicleDisplayWrapper(
        val vehicle: VehicleDisplay,
        var summary: SimulationVehicleSummaryInfoDisplay?,
        var highlightedString: String? = null,
        var isLoadingSummary:Boolean = true,
        override val index: Int
) : Parcelable, SwatPaging {

    override fun describeContents(): Int =  0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(vehicle, flags)
        // CREATOR reads this flag first and only then lets the summary's CREATOR read its fields
        // from the same parcel.
        if (summary == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            summary!!.writeToParcel(out, flags)
        }
        out.writeString(highlightedString)
        out.writeInt(if (isLoadingSummary) 1 else 0)
        out.writeInt(index)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDisplayWrapper> = object : Parcelable.Creator<VehicleDisplayWrapper> {
            override fun createFromParcel(parcelIn: Parcel) = VehicleDisplayWrapper(
                    (parcelIn.readParcelable<VehicleDisplay>(VehicleDisplayWrapper::class.java.classLoader) as VehicleDisplay),
                    if (parcelIn.readInt() == 0) null else SimulationVehicleSummaryInfoDisplay.CREATOR.createFromParcel(parcelIn),
                    parcelIn.readString(),
                    parcelIn.readInt() != 0,
                    parcelIn.readInt()
            )

            override fun newArray(size: Int): Array<VehicleDisplayWrapper?> = Array(size) { null }
        }

        /**
         * A single shared instance; its var fields are mutable, so a change made through one
         * caller is seen by all.
         */
        val emptyWrapper = VehicleDisplayWrapper(
                VehicleDisplay("", "", 0, "", null,"","",""),
                null,
                isLoadingSummary = false,
                index = -1000)
    }
}
