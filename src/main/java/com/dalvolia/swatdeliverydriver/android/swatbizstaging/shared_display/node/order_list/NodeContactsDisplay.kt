/*
 * Holds optional sender and recipient names and numbers for display and writes them to a Parcel by
 * hand. The constructor is private, so callers build instances through Builder, and CREATOR
 * rebuilds them from a Parcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list

import android.os.Parcel
import android.os.Parcelable

class NodeContactsDisplay private constructor(
    val recipientName: String? = null,
    val senderName: String? = null,
    val recipientNumber: String? = null,
    val senderNumber: String? = null
) : Parcelable {

    /**
     * Fluent setter chain. Any field left unset stays null in the built object, and calling a
     * setter twice keeps the last value.
     */
    class Builder {
        private var recipientName: String? = null
        private var recipientNumber: String? = null
        private var senderName: String? = null
        private var senderNumber: String? = null

        fun senderName(senderName: String?): Builder {
            this.senderName = senderName
            return this
        }

        fun senderNumber(senderNumber: String?): Builder {
            this.senderNumber = senderNumber
            return this
        }

        fun recipientName(recipientName: String?): Builder {
            this.recipientName = recipientName
            return this
        }

        fun recipientNumber(recipientNumber: String?): Builder {
            this.recipientNumber = recipientNumber
            return this
        }

        fun build(): NodeContactsDisplay {
            // Arguments are positional in constructor order, which differs from the Builder's
            // field order, so reordering them would swap names and numbers.
            return NodeContactsDisplay(
                recipientName,
                senderName,
                recipientNumber,
                senderNumber
            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipientName)
        parcel.writeString(senderName)
        parcel.writeString(recipientNumber)
        parcel.writeString(senderNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NodeContactsDisplay> {
        override  fun newArray(size: Int): Array<NodeContactsDisplay?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads four strings in write order: recipientName, senderName, recipientNumber,
         * senderNumber. Nulls that were written come back as null.
         */
        override fun createFromParcel(parcel: Parcel): NodeContactsDisplay {
            return NodeContactsDisplay(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
    }
}
