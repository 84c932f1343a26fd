/*
 * Four-state outcome of an order action that can travel in Bundles and Intents as a Parcelable.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import android.os.Parcel
import android.os.Parcelable

enum class OrderActionStatus : Parcelable {
    SUCCESS,
    FAILED,
    CLEAR,
    NONE;

    override fun describeContents(): Int {
        return 0
    }

    // Written as the constant's name, read back with valueOf
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<OrderActionStatus> {
        override fun createFromParcel(parcel: Parcel): OrderActionStatus {
            // A missing string fails at !!, and an unknown name fails in valueOf.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderActionStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderActionStatus> = Creator()
    }
}
