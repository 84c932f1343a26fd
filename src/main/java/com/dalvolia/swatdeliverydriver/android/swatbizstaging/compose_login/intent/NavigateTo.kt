/*
 * Parcelable navigation targets for the login flow, each carrying an int id in the sealed base.
 * ConnectScreen and TripListScreen write their single int to a Parcel, and their CREATOR reads it
 * back to rebuild an equal instance. ProjectScreen is a singleton: it writes one int, and reading
 * consumes that int and returns the same object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent

import android.os.Parcel
import android.os.Parcelable

/**
 * id mirrors the subclass constructor int, so ConnectScreen(7).id is 7; ProjectScreen fixes it at
 * -1.
 */
sealed class NavigateTo(val id: Int) : Parcelable {
    class ConnectScreen(val vehicleId: Int) : NavigateTo(vehicleId) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Exactly one int is written, and createFromParcel must read the same count in the
            // same order.
            parcel.writeInt(vehicleId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ConnectScreen> =
                object : Parcelable.Creator<ConnectScreen> {
                    override fun createFromParcel(parcel: Parcel): ConnectScreen {
                        // The read int feeds both vehicleId and the base id, so both survive the
                        // round trip.
                        return ConnectScreen(parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<ConnectScreen?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    class TripListScreen(val simulationId: Int) : NavigateTo(simulationId) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(simulationId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TripListScreen> =
                object : Parcelable.Creator<TripListScreen> {
                    override fun createFromParcel(parcel: Parcel): TripListScreen =
                        TripListScreen(parcel.readInt())

                    override fun newArray(size: Int): Array<TripListScreen?> =
                        arrayOfNulls(size)
                }
        }
    }

    object ProjectScreen : NavigateTo(-1) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ProjectScreen> =
            object : Parcelable.Creator<ProjectScreen> {
                override fun createFromParcel(parcel: Parcel): ProjectScreen {
                    // The int is read only to move the parcel position past it. Returning the
                    // singleton keeps identity checks against ProjectScreen true after
                    // unparceling.
                    parcel.readInt()
                    return ProjectScreen
                }

                override fun newArray(size: Int): Array<ProjectScreen?> = arrayOfNulls(size)
            }
    }

    companion object {
        const val KEY = "navigate_to"
    }
}
