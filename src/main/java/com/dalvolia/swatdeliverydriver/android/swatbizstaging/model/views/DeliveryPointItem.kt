/*
 * Models the rows of a delivery point list as three parcelable variants: an address header, a
 * waypoint detail and one button item. Address gets its Parcel code from @Parcelize, while Detail
 * and Button write and read their own fields by hand. Detail's writeToParcel and its CREATOR must
 * stay in lockstep, field by field in the same order and encoding, so adding, removing or
 * reordering a field means changing both.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.views

import android.os.Parcel
import android.os.Parcelable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over an item can cover Address, Detail and Button without an else branch.
 */
sealed class DeliveryPointItem : Parcelable {
    @Parcelize
    data class Address(val time: String,
                       val completedTime: String? = null,
                       val locationName: String,
                       val displayName: String): DeliveryPointItem()

    data class Detail(val id: Int,
                      val name: String,
                      val phone: String,
                      val remarks: String,
                      val type: WaypointType,
                      val status: WaypointStatus = WaypointStatus.NONE,
                      val isRedelivery: Boolean = false,
                      val isFailureToDeliver: Boolean = false,
                      val dropoffUnit: String = "",
                      val dropoffAddress: String = "",
                      val pickupUnit: String = "",
                      val pickupAddress: String = "",
                      val select: WaypointSelectStatus = WaypointSelectStatus.CLEAR,
                      val bookingId: Int,
                      val failedReason: String,
                      val listPOD: Set<Photo> = emptySet(),
                      val latitudeChecked: Double = 0.0,
                      val longitudeChecked: Double = 0.0,
                      /**
                       * The failure reasons picked so far (the set-status popups clear it with
                       * failedReason). Not parceled: it reads back empty.
                       */
                      val failedReasons: Set<String> = emptySet()): DeliveryPointItem() {
        /**
         * Named CREATOR so Kotlin exposes it as the static CREATOR field that the Parcelable
         * contract requires.
         */
        companion object CREATOR : Parcelable.Creator<Detail> {
            /**
             * The photo count is read first, then that many photos go into a LinkedHashSet in
             * parcel order. The cast to Set<Photo> is unchecked, hence the suppression. valueOf
             * throws on an enum name that is no longer declared, and each readString()!! throws if
             * null was read.
             */
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Detail {
                // Fields are read in the same order writeToParcel writes them
                return Detail(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, WaypointType.valueOf(parcel.readString()!!), WaypointStatus.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, WaypointSelectStatus.valueOf(parcel.readString()!!), parcel.readInt(), parcel.readString()!!, with(LinkedHashSet<Photo?>(0)){ apply{for(i in 0 until parcel.readInt()) add(parcel.readParcelable<Photo>(Detail::class.java.classLoader))}} as Set<Photo>, parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(this.id)
            parcel.writeString(this.name)
            parcel.writeString(this.phone)
            parcel.writeString(this.remarks)
            // Enums are written by constant name, not by their type string, so renaming a constant
            // changes what the reader expects.
            parcel.writeString(this.type.name)
            parcel.writeString(this.status.name)
            // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (this.isRedelivery) 1 else 0)
            parcel.writeInt(if (this.isFailureToDeliver) 1 else 0)
            parcel.writeString(this.dropoffUnit)
            parcel.writeString(this.dropoffAddress)
            parcel.writeString(this.pickupUnit)
            parcel.writeString(this.pickupAddress)
            parcel.writeString(this.select.name)
            parcel.writeInt(this.bookingId)
            parcel.writeString(this.failedReason)
            // The count comes before the photos so the reader knows how many to read. For example,
            // two photos give 2 followed by two parcelables.
            parcel.writeInt(this.listPOD.size)
            this.listPOD.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeDouble(this.latitudeChecked)
            parcel.writeDouble(this.longitudeChecked)
        }
    }
    /**
     * A single stateless item whose parcel form is one placeholder int.
     */
    object Button : DeliveryPointItem(), Parcelable {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                // Reads and discards the int that writeToParcel wrote, keeping the parcel position
                // in step, then returns the same singleton.
                return Button.apply { parcel.readInt() }
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder so the read side has exactly one int to consume.
            parcel.writeInt(1)
        }
    }
}
