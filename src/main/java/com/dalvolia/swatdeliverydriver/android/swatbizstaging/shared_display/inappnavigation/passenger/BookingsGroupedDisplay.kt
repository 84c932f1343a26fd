/*
 * Groups one vehicle with its passenger stops and passes the group between Android components as a
 * Parcelable whose CREATOR reads fields in the order writeToParcel writes them. The top-level
 * helpers act on a built group: copying it with new stops, repacking it into PaxData, and stop
 * checks based only on the first stop.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.passenger

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isEndPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isStartPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay
import kotlinx.parcelize.parcelableCreator

class BookingsGroupedDisplay(
    val groupId: String,
    val vehicleId: Int,
    val vehicleDisplay: VehicleDisplay,
    val pax: List<PaxListDisplay>,
) : Parcelable {

    // Not written to the parcel
    var isPauseBooking: Boolean = false

    /**
     * Fields are written as groupId, vehicleId, vehicle, stop count, then each stop. A new field
     * must go at the same place here and in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeInt(vehicleId)
        vehicleDisplay.writeToParcel(dest, flags)
        dest.writeInt(pax.size)
        for (display in pax) {
            display.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingsGroupedDisplay> = object : Parcelable.Creator<BookingsGroupedDisplay> {
            override fun createFromParcel(parcel: Parcel): BookingsGroupedDisplay {
                val groupId = parcel.readString()!!
                val vehicleId = parcel.readInt()
                // The vehicle is written without a class name, so it is read back in place through
                // its own creator.
                val vehicleDisplay = parcelableCreator<VehicleDisplay>().createFromParcel(parcel)
                val size = parcel.readInt()
                val pax = ArrayList<PaxListDisplay>(size)
                for (i in 0 until size) {
                    pax.add(PaxListDisplay.CREATOR.createFromParcel(parcel))
                }
                // isPauseBooking stays false on a group read from a parcel.
                return BookingsGroupedDisplay(groupId, vehicleId, vehicleDisplay, pax)
            }

            override fun newArray(size: Int): Array<BookingsGroupedDisplay?> = arrayOfNulls(size)
        }

        // Group placeholder for a vehicle without passengers
        fun emptyPaxGrouped(vehicleId: Int, vehicleDisplay: VehicleDisplay): BookingsGroupedDisplay {
            // The "no-group" id together with an empty stop list is the shape isEmptyGroups looks
            // for.
            val display = BookingsGroupedDisplay("no-group", vehicleId, vehicleDisplay, emptyList())
            display.isPauseBooking = vehicleDisplay.isPauseBooking()
            return display
        }
    }
}

fun BookingsGroupedDisplay.copy(newPax: List<PaxListDisplay>, isPauseBooking: Boolean): BookingsGroupedDisplay {
    val display = BookingsGroupedDisplay(groupId, vehicleId, vehicleDisplay, newPax)
    // The flag is not a constructor parameter, so it is set after building; the id and vehicle are
    // reused unchanged.
    display.isPauseBooking = isPauseBooking
    return display
}

fun BookingsGroupedDisplay.toPaxData(): PaxData {
    return PaxData(vehicleId, vehicleDisplay, pax)
}

fun List<BookingsGroupedDisplay>.isEmptyGroups(): Boolean {
    // Only the first group is checked, and first() throws on an empty list; a list holding
    // emptyPaxGrouped(7, v) gives true.
    val display = first()
    return display.groupId == "no-group" && display.pax.isEmpty()
}

fun BookingsGroupedDisplay.stopIsEndPoint(): Boolean {
    // Only the first stop decides the result, and a group with no stops gives false.
    val display = pax.firstOrNull() ?: return false
    return display.isEndPoint()
}

fun BookingsGroupedDisplay.stopIsStartPoint(): Boolean {
    val display = pax.firstOrNull() ?: return false
    return display.isStartPoint()
}

fun BookingsGroupedDisplay.stopIsFixedLocation(): Boolean {
    val display = pax.firstOrNull() ?: return false
    return display.isStartPoint() || display.isEndPoint()
}
