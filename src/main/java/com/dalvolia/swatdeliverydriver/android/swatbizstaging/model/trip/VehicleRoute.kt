/*
 * Holds one vehicle's planned waypoints with the vehicle's display data, groups them into stops by
 * coordinates, and sends the route through a Parcel. writeToParcel writes the id, the display, the
 * waypoint count and each waypoint's fields; CREATOR reads them back in that order and always
 * builds a plain VehicleRoute.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.vehicle.VehicleDisplay

@Deprecated("stop using this")
open class VehicleRoute(
        open val vehicleId: String,
        open val vehicleDisplay: VehicleDisplay,
        open val waypoints: List<Waypoint>
) : Parcelable {
    /**
     * Not written to the parcel, so a route rebuilt by CREATOR starts with false.
     */
    var isPauseBooking = false

    /**
     * The route's stops: its waypoints grouped by place (same coordinates) in the order the places
     * first occur, the last stop marked isLastDestination. Recomputed on every read.
     */
    val waypointsByPlace: List<VehicleDestinationPoint>
        get() = waypoints.groupBy { it.lat to it.lon }.values
            .map { VehicleDestinationPoint(vehicleId, vehicleDisplay, it) }
            .also { it.lastOrNull()?.isLastDestination = true }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vehicleId)
        out.writeParcelable(vehicleDisplay, flags)
        // The count lets CREATOR call Waypoint.CREATOR exactly that many times; with 3 waypoints
        // it writes 3 and then three waypoint blocks.
        out.writeInt(waypoints.size)
        for (routePoint in waypoints) {
            routePoint.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleRoute> = object : Parcelable.Creator<VehicleRoute> {
            override fun createFromParcel(src: Parcel): VehicleRoute =
                    VehicleRoute(
                            src.readString(),
                            src.readParcelable(VehicleRoute::class.java.classLoader),
                            ArrayList<Waypoint>().apply {
                                repeat(src.readInt()) {
                                    add(Waypoint.CREATOR.createFromParcel(src))
                                }
                            })

            override fun newArray(size: Int): Array<VehicleRoute?> = Array(size) { null }
        }
    }
}
