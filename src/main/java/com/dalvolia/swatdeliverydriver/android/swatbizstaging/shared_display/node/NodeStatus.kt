/*
 * Models the status of a route node as a closed set of singleton objects, each carrying its wire
 * string in value. parseNodeStatus turns an incoming string into one of them and falls back to the
 * Nothing object for null or unrecognised input. Each object is Parcelable on its own: it writes a
 * single int, and its CREATOR reads that int back and returns the same singleton. The parcel
 * therefore never records which status it held, so the reader must already use the matching
 * creator.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node

import android.os.Parcel
import android.os.Parcelable

sealed class NodeStatus(val value: String) : Parcelable {

    object Assigned : NodeStatus("assigned") {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The written 1 carries no status information; it only gives the matching reader one
            // int to consume.
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Assigned> = object : Parcelable.Creator<Assigned> {
            override fun createFromParcel(parcel: Parcel): Assigned {
                // The value is discarded; reading it keeps the parcel position aligned with what
                // writeToParcel wrote.
                parcel.readInt()
                return Assigned
            }

            override fun newArray(size: Int): Array<Assigned?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Completed : NodeStatus("completed") {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Completed> = object : Parcelable.Creator<Completed> {
            override fun createFromParcel(parcel: Parcel): Completed {
                parcel.readInt()
                return Completed
            }

            override fun newArray(size: Int): Array<Completed?> {
                return arrayOfNulls(size)
            }
        }
    }

    object FailToBoard : NodeStatus("fail_to_board") {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FailToBoard> = object : Parcelable.Creator<FailToBoard> {
            override fun createFromParcel(parcel: Parcel): FailToBoard {
                parcel.readInt()
                return FailToBoard
            }

            override fun newArray(size: Int): Array<FailToBoard?> {
                return arrayOfNulls(size)
            }
        }
    }

    object FailToDeliver : NodeStatus("fail_to_deliver") {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FailToDeliver> = object : Parcelable.Creator<FailToDeliver> {
            override fun createFromParcel(parcel: Parcel): FailToDeliver {
                parcel.readInt()
                return FailToDeliver
            }

            override fun newArray(size: Int): Array<FailToDeliver?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Nothing : NodeStatus("") {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Nothing> = object : Parcelable.Creator<Nothing> {
            override fun createFromParcel(parcel: Parcel): Nothing {
                parcel.readInt()
                return Nothing
            }

            override fun newArray(size: Int): Array<Nothing?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        // Optional NONE. Default value when NodeStatus is null
        val NONE: kotlin.Nothing? = null

        // Parse the origin string into a NodeStatus, Nothing when unknown
        fun parseNodeStatus(origin: String?): NodeStatus {
            // Both snake and camel forms are accepted for the failure statuses, so "failToBoard"
            // gives FailToBoard, whose value is "fail_to_board"; null also falls to else.
            return when (origin) {
                "assigned" -> Assigned
                "completed" -> Completed
                "fail_to_board", "failToBoard" -> FailToBoard
                "fail_to_deliver", "failToDeliver" -> FailToDeliver
                else -> Nothing
            }
        }
    }
}
