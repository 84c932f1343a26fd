/*
 * Holds display data for one node entry (contact, ticket, booking, position and payment fields)
 * and moves it between Android components as a Parcelable, using hand-written parcel code. The
 * secondary constructor must read values in exactly the sequence writeToParcel writes them, so
 * adding, removing or reordering a field means changing both together. Nested TicketItem and
 * Coordinate values are written inline in the same parcel stream. Computed flags classify the node
 * type, the payment method and each ticket's kind.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.ticket.TicketPaymentMethod

/**
 * isChecked, isLocked and isPaid are var, so the same instance can be toggled after creation.
 * photos defaults to an empty list but may be null, and the parcel format keeps null and empty
 * apart.
 */
data class PaxListDisplay(
    val nodeId: Int,
    val username: String?,
    val phone: String?,
    val address: String?,
    val boardingPass: String?,
    val simpleLocationName: String?,
    val unitNumber: String?,
    val type: NodeType,
    val remarks: String?,
    var isChecked: Boolean,
    var isLocked: Boolean,
    val tickets: List<TicketItem>,
    val standardSum: Int,
    val wheelchairSum: Int,
    val othersSum: Int,
    val totalPassenger: Int,
    val totalCostFormatted: String,
    val totalCostCents: Double,
    val tabletTicketDescriptions: String,
    val uid: String,
    val simulationId: Int?,
    val vehicleId: Int?,
    val vehicleAgentId: String?,
    val bookingId: Int?,
    val bookingUid: String?,
    val scheduledTs: String,
    val lat: Double,
    val lon: Double,
    val photos: List<Photo>? = emptyList(),
    val failureReason: String?,
    val paymentMethod: TicketPaymentMethod,
    var isPaid: Boolean,
    val coordinate: Coordinate,
    val partialRouteIndex: Int?
): Parcelable {
    /**
     * Each read consumes the next value in the stream, so one mismatched read shifts every field
     * after it. The !! reads and TicketPaymentMethod.valueOf throw if the parcel holds null, or an
     * unknown enum name, where a non-null value is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(PaxListDisplay::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ArrayList<TicketItem>().apply {
            // The ticket list is length-prefixed: a count, then that many TicketItem payloads read
            // through its CREATOR. A count of 0 yields an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(TicketItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else ArrayList<Photo>().apply {
            // Reached only when the presence flag is non-zero. A flag of 0 gives photos = null
            // rather than the empty default, so null and empty stay distinct across the round
            // trip.
            val size = parcel.readInt()
            repeat(size) {
                add(Photo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        TicketPaymentMethod.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        Coordinate(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble()),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Each of these checks compares type against a single NodeType constant, so at most one of
     * isDropOff, isPickup and isPoint is true. If type is none of the three, all of them are
     * false.
     */
    val isDropOff : Boolean
        get() = type == NodeType.DropOff

    val isPickup : Boolean
        get() = type == NodeType.PickUp

    val isPoint : Boolean
        get() = type == NodeType.Point

    /**
     * True whenever the list has at least one entry, whatever each entry's count is.
     */
    val isTicketAvailable : Boolean
        get() = tickets.isNotEmpty()

    val isCash : Boolean
        get() = paymentMethod == TicketPaymentMethod.CASH

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nodeId)
        parcel.writeString(username)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(boardingPass)
        parcel.writeString(simpleLocationName)
        parcel.writeString(unitNumber)
        // On the read side, the node type is restored through its own Parcelable code using this
        // class's class loader.
        parcel.writeParcelable(type, flags)
        parcel.writeString(remarks)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        // The size goes first so the reader knows how many TicketItem payloads to consume.
        parcel.writeInt(tickets.size)
        tickets.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(standardSum)
        parcel.writeInt(wheelchairSum)
        parcel.writeInt(othersSum)
        parcel.writeInt(totalPassenger)
        parcel.writeString(totalCostFormatted)
        parcel.writeDouble(totalCostCents)
        parcel.writeString(tabletTicketDescriptions)
        parcel.writeString(uid)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        simulationId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        vehicleId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(vehicleAgentId)
        bookingId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(bookingUid)
        parcel.writeString(scheduledTs)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        // Photos use a presence flag plus a size. A null list writes a single 0, while an empty
        // list writes 1 and then 0.
        photos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { photo -> photo.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeString(failureReason)
        // The enum is stored by its name, so renaming a TicketPaymentMethod constant makes
        // existing parcels that carry that name fail in valueOf.
        parcel.writeString(paymentMethod.name)
        parcel.writeInt(if (isPaid) 1 else 0)
        // This is written by Coordinate's generated code, but the reader rebuilds it from four
        // consecutive doubles. Its fields must therefore stay in the order pickupLat, pickupLon,
        // dropOffLat, dropOffLon.
        coordinate.writeToParcel(parcel, flags)
        partialRouteIndex?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * A single ticket line. description, subtitle and title are string-to-string maps, each
     * written as a count followed by alternating key and value strings.
     */
    data class TicketItem(
        val description: Map<String, String>,
        val max: Int,
        val requireDriverVerification: Boolean,
        val subtitle: Map<String, String>,
        val ticketType: String,
        val title: Map<String, String>,
        val count: Int,
        val cost: Double,
    ) : Parcelable {
        /**
         * Reads fields in writeToParcel's order. Maps are rebuilt as LinkedHashMap, so entries
         * keep the order in which they were written.
         */
        constructor(parcel: Parcel) : this(
            LinkedHashMap<String, String>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            },
            parcel.readInt(),
            parcel.readInt() != 0,
            LinkedHashMap<String, String>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            },
            parcel.readString()!!,
            LinkedHashMap<String, String>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            },
            parcel.readInt(),
            parcel.readDouble(),
        )

        /**
         * Matching is a substring test, not equality. A ticketType of "wheelchair_passenger" makes
         * both isWheelChair and isStandard true and isOthers false, while "child" makes only
         * isOthers true.
         */
        val isWheelChair : Boolean
            get() = confirmType(TicketItem.WHEEL_CHAIR)

        val isStandard : Boolean
            get() = confirmType(TicketItem.STANDARD)

        /**
         * Defined as the complement of the other two checks, so every ticket falls into at least
         * one of the three kinds.
         */
        val isOthers : Boolean
            get() = !confirmType(TicketItem.STANDARD) && !confirmType(TicketItem.WHEEL_CHAIR)

        /**
         * String.contains is case-sensitive here, so "Wheelchair" would not match the lowercase
         * constant.
         */
        private fun confirmType(predicate: String) : Boolean {
            return ticketType.contains(predicate)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(description.size)
            description.forEach { (k, v) ->
                parcel.writeString(k)
                parcel.writeString(v)
            }
            parcel.writeInt(max)
            parcel.writeInt(if (requireDriverVerification) 1 else 0)
            parcel.writeInt(subtitle.size)
            subtitle.forEach { (k, v) ->
                parcel.writeString(k)
                parcel.writeString(v)
            }
            parcel.writeString(ticketType)
            parcel.writeInt(title.size)
            title.forEach { (k, v) ->
                parcel.writeString(k)
                parcel.writeString(v)
            }
            parcel.writeInt(count)
            parcel.writeDouble(cost)
        }

        override fun describeContents(): Int = 0

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is how Android locates a
             * Parcelable's creator. The outer constructor also calls it directly for each ticket.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<TicketItem> = object : Parcelable.Creator<TicketItem> {
                override fun createFromParcel(parcel: Parcel): TicketItem {
                    return TicketItem(parcel)
                }

                override fun newArray(size: Int): Array<TicketItem?> {
                    return arrayOfNulls(size)
                }
            }

            private const val WHEEL_CHAIR = "wheelchair"
            private const val STANDARD = "passenger"
        }
    }
    /**
     * The companion is named CREATOR, which gives the outer class its static Parcelable.Creator.
     * It delegates to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PaxListDisplay> {
        override fun createFromParcel(parcel: Parcel): PaxListDisplay {
            return PaxListDisplay(parcel)
        }

        override fun newArray(size: Int): Array<PaxListDisplay?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcelize generates this class's parcel code. The outer class calls its writeToParcel
     * directly rather than writeParcelable, so no class name is written ahead of the four doubles.
     */
    @Parcelize
    data class Coordinate(
        val pickupLat: Double,
        val pickupLon: Double,
        val dropOffLat: Double,
        val dropOffLon: Double
    ): Parcelable {
        companion object {
            /**
             * A shared all-zero instance. As a data class, it compares equal to any Coordinate
             * built from four 0.0 values.
             */
            val POINT_COORDINATE = Coordinate(0.0, 0.0, 0.0, 0.0)
        }
    }
}
