/*
 * A sealed Parcelable type carrying a list of strings plus a fixed alias, with two subclasses that
 * differ only in that alias. Each subclass writes just its list to a Parcel, and its own Creator
 * rebuilds the same subclass, so the alias comes back from the type rather than from the parcel.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import android.os.Parcel
import android.os.Parcelable

/**
 * Callers never pass alias; each subclass fixes it.
 */
sealed class MethodViaType(
    val viaList: List<String>,
    val alias: String,
) : Parcelable {
    class DropOffVia(
        private val list: List<String>,
    ) : MethodViaType(
            viaList = list,
            alias = "drop-off-via",
        ) {
        override fun describeContents() = 0
        /**
         * Only the list goes into the parcel; flags are ignored.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(list)
        }

        class Creator : Parcelable.Creator<DropOffVia> {
            /**
             * Reads back the single string list written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): DropOffVia {
                return DropOffVia(
                    parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<DropOffVia?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DropOffVia> =
                Creator() as Parcelable.Creator<DropOffVia>
        }
    }

    class PickupVia(
        private val list: List<String>,
    ) : MethodViaType(
            viaList = list,
            alias = "pick-up-via",
        ) {
        override fun describeContents() = 0
        /**
         * Same layout as DropOffVia, so both are read one way.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(list)
        }

        class Creator : Parcelable.Creator<PickupVia> {
            override fun createFromParcel(parcel: Parcel): PickupVia {
                return PickupVia(
                    parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<PickupVia?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * Without this static CREATOR, a parcelled PickupVia could not be rebuilt.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PickupVia> =
                Creator() as Parcelable.Creator<PickupVia>
        }
    }
}
