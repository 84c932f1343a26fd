/*
 * Models a route stop as Gson reads it from JSON, derives ids and counts from its raw fields,
 * holds some check-in state for the screen, and sends the stop through a Parcel. Waypoint and its
 * nested Ticket, PriceDetails, Terms and PricingDetail each write their fields in a fixed order
 * that their CREATOR reads back in the same order; nested objects are written inline, with a 0/1
 * flag only where they may be null. Private Parcel helpers encode nullable ints, nullable
 * parcelables and string maps. List extensions compare waypoint lists and ask whether any stop has
 * a remark or wheelchair demand.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip

import android.os.Parcel
import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.google.gson.annotations.SerializedName

import kotlin.math.abs

/**
 * A stop of the legacy passenger flow, as the legacy `node` list (NodeData) returns it, or converted
 * from a Node with toWaypointLegacy(). Gson fills the constructor fields from the JSON keys, so a
 * missing key leaves even a non-null field null; latitude and longitude repeat lat and lon.
 */
data class Waypoint(
    @SerializedName("allow_jump")
    val allowJump: Boolean,
    @SerializedName("arrived_to_location_ts")
    val arrivedToLocationTs: String?,
    @SerializedName("assigned_vehicle")
    val assignedVehicle: String,
    @SerializedName("assignment_order")
    val assignmentOrder: Int,
    @SerializedName("boarding_pass")
    val boardingPass: String,
    @SerializedName("booking")
    val booking: String,
    @SerializedName("booking_uid")
    val bookingUid: String,
    @SerializedName("cancelled_at_ts")
    val cancelledAtTs: String?,
    @SerializedName("close_time_ts")
    val closeTimeTs: String,
    @SerializedName("close_time_ts_dynamic")
    val closeTimeTsDynamic: String,
    @SerializedName("completed_service_at")
    val completedServiceAt: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("data")
    val data: Data,
    @SerializedName("demand")
    val demand: Demand,
    @SerializedName("departed_at_ts")
    val departedAtTs: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("estimated_arrival_time")
    val estimatedArrivalTime: String?,
    @SerializedName("estimated_earliest_arrival_ts")
    val estimatedEarliestArrivalTs: String?,
    @SerializedName("estimated_scheduled_ts")
    val estimatedScheduledTs: String?,
    @SerializedName("external_id")
    val externalId: String?,
    @SerializedName("external_id_kind")
    val externalIdKind: String?,
    @SerializedName("finalization_type")
    val finalizationType: String,
    @SerializedName("fixed_route_is_unreachable")
    val fixedRouteIsUnreachable: Boolean,
    @SerializedName("fixed_route_journey_time")
    val fixedRouteJourneyTime: String?,
    @SerializedName("fixed_route_ride_time")
    val fixedRouteRideTime: String?,
    @SerializedName("fixed_route_wait_time")
    val fixedRouteWaitTime: String?,
    @SerializedName("fixed_route_walk_time")
    val fixedRouteWalkTime: String?,
    @SerializedName("geofence_id")
    val geofenceId: String?,
    @SerializedName("groups")
    val groups: List<String>,
    @SerializedName("h3")
    val h3: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("initial_close_time_ts")
    val initialCloseTimeTs: String?,
    @SerializedName("initial_close_time_ts_dynamic")
    val initialCloseTimeTsDynamic: String?,
    @SerializedName("initial_max_trip_duration")
    val initialMaxTripDuration: String?,
    @SerializedName("initial_open_time_ts")
    val initialOpenTimeTs: String?,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lifo_order_check")
    val lifoOrderCheck: Boolean,
    @SerializedName("lifo_order_penalty")
    val lifoOrderPenalty: String?,
    @SerializedName("location_code")
    val locationCode: String?,
    @SerializedName("location_name")
    val locationName: String?,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("matrix_timestamp")
    val matrixTimestamp: String?,
    @SerializedName("max_slack")
    val maxSlack: String?,
    @SerializedName("max_trip_duration")
    val maxTripDuration: Double,
    @SerializedName("min_trip_duration")
    val minTripDuration: String?,
    @SerializedName("modified_at")
    val modifiedAt: String,
    @SerializedName("node_type")
    val nodeType: String,
    @SerializedName("open_time_ts")
    val openTimeTs: String,
    @SerializedName("open_time_ts_dynamic")
    val openTimeTsDynamic: String?,
    @SerializedName("partial_route_index")
    val partialRouteIndex: Int?,
    @SerializedName("passenger_count")
    val passengerCount: Int,
    @SerializedName("penalty")
    val penalty: String?,
    @SerializedName("processing_order_timestamp")
    val processingOrderTimestamp: String?,
    @SerializedName("resource_uri")
    val resourceUri: String,
    @SerializedName("scheduled_ts")
    val scheduledTs: String,
    @SerializedName("service_time")
    val serviceTime: Long,
    @SerializedName("simulation")
    val simulation: String,
    @SerializedName("started_service_at_ts")
    val startedServiceAtTs: String?,
    @SerializedName("status")
    val status: String,
    @SerializedName("transfer_type")
    val transferType: String,
    @SerializedName("transit_stop")
    val transitStop: String?,
    @SerializedName("trip_cost")
    val tripCost: Double,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("version_id")
    val versionId: Long,
    @SerializedName("visited_at_ts")
    val visitedAtTs: String?,
    @SerializedName("walking_distance_to_node")
    val walkingDistanceToNode: Double,
    @SerializedName("walking_time_to_node")
    val walkingTimeToNode: Double,
    @SerializedName("weight")
    val weight: String?,
    @SerializedName("failed_to_deliver_at_ts")
    val failedToDeliverAtTs: String?,
    @SerializedName("reported_at_ts")
    val reportedAtTs: String?,
    val latitude: Double,
    val longitude: Double,
    @SerializedName("ticket")
    val ticket: Ticket?,
    @SerializedName("dropoff_ticket")
    val dropOffTicket: Ticket?,
    @SerializedName("dynamic_break")
    val dynamicBreak: Int?
) : Parcelable {

    /**
     * The assigned vehicle's id: the last segment of its URI ("/api/v2/vehicle/12" gives "12").
     */
    val vehicleId: String
        get() = assignedVehicle.substringAfterLast('/')

    /**
     * The simulation id from the simulation URI; null when the URI holds no number.
     */
    val simulationIdInt: Int?
        get() = simulation.substringAfterLast('/').toIntOrNull()

    /**
     * The booking id from the booking URI; null when the URI holds no number.
     */
    val bookingId: Int?
        get() = booking.substringAfterLast('/').toIntOrNull()

    // True only for the exact drop-off node type value; an unknown or empty nodeType gives false
    // here, while unitNumber treats every non-pickup type, that one included, as a drop-off.
    val isDropOff: Boolean
        get() = nodeType == NodeType.DropOff.value

    /**
     * The address shown for the stop, its display name (as in the Node mapping).
     */
    val address: String?
        get() = displayName

    /**
     * The pickup unit number at a pickup, otherwise the drop-off unit number.
     */
    val unitNumber: String?
        get() = if (nodeType == NodeType.PickUp.value) data.pickup_unit_number else data.dropoff_unit_number

    /**
     * The passenger demand; a negative value counts as positive.
     */
    val standardUserCount: Int
        get() = abs(demand.passenger ?: 0)

    /**
     * The wheelchair demand; a negative value counts as positive.
     */
    val wheelchairCount: Int
        get() = abs(demand.wheelchair ?: 0)

    // Follows wheelchairCount, so a demand of -1 gives 1 and counts as true; a null or 0 demand
    // gives false.
    val isWheelchair: Boolean
        get() = wheelchairCount > 0

    /**
     * Still to be served: the node's status is "assigned".
     */
    val isAssigned: Boolean
        get() = status == NodeStatus.ASSIGNED

    // Check-in state of the passenger list. It is not part of the data: it starts empty or false,
    // is neither parceled nor stored (transient) and is not compared by equals.
    @Transient
    var isChecked: Boolean = false

    // Like the rest of this state, declared in the body rather than the constructor: copy() and
    // CREATOR both build a new object through the constructor, so the new waypoint starts with
    // false here whatever the source held.
    @Transient
    var isLocked: Boolean = false

    @Transient
    var isPaid: Boolean = false

    // Nullable, so code reading the photos has to handle null as well as the empty initial list.
    @Transient
    var photos: List<Photo>? = emptyList()

    @Transient
    var failureReason: String? = null

    /**
     * The driver's pick for an assigned order in the legacy order list, until it is sent.
     */
    @Transient
    var statusSelecting: OrderActionStatus = OrderActionStatus.CLEAR

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    /**
     * Fields are written in declaration order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go in as 1 or 0; CREATOR reads any nonzero int as true.
        parcel.writeInt(if (allowJump) 1 else 0)
        parcel.writeString(arrivedToLocationTs)
        // A non-null String field that Gson left null is written as null; CREATOR then puts "" in
        // its place, so after a parcel round trip the stop holds "" where it held null.
        parcel.writeString(assignedVehicle)
        parcel.writeInt(assignmentOrder)
        parcel.writeString(boardingPass)
        // booking holds the URI whose last segment bookingId parses: "/api/v2/booking/41" gives
        // 41, while a URI ending in a non-number gives null.
        parcel.writeString(booking)
        parcel.writeString(bookingUid)
        parcel.writeString(cancelledAtTs)
        parcel.writeString(closeTimeTs)
        parcel.writeString(closeTimeTsDynamic)
        parcel.writeString(completedServiceAt)
        parcel.writeString(createdAt)
        parcel.writeString(customerId)
        // Data and Demand write their fields inline with no presence flag, so both must be set;
        // CREATOR hands the same parcel to Data.CREATOR and then Demand.CREATOR at exactly this
        // point.
        data.writeToParcel(parcel, flags)
        demand.writeToParcel(parcel, flags)
        parcel.writeString(departedAtTs)
        parcel.writeString(displayName)
        parcel.writeString(estimatedArrivalTime)
        parcel.writeString(estimatedEarliestArrivalTs)
        parcel.writeString(estimatedScheduledTs)
        parcel.writeString(externalId)
        parcel.writeString(externalIdKind)
        parcel.writeString(finalizationType)
        // Second boolean, same 1/0 encoding as allowJump; lifoOrderCheck further down uses it too.
        parcel.writeInt(if (fixedRouteIsUnreachable) 1 else 0)
        parcel.writeString(fixedRouteJourneyTime)
        parcel.writeString(fixedRouteRideTime)
        parcel.writeString(fixedRouteWaitTime)
        parcel.writeString(fixedRouteWalkTime)
        parcel.writeString(geofenceId)
        // Written as a string list; CREATOR reads it with createStringArrayList and uses an empty
        // list if that gives null.
        parcel.writeStringList(groups)
        parcel.writeString(h3)
        parcel.writeInt(id)
        parcel.writeString(initialCloseTimeTs)
        parcel.writeString(initialCloseTimeTsDynamic)
        parcel.writeString(initialMaxTripDuration)
        parcel.writeString(initialOpenTimeTs)
        // lat and lon are written here, latitude and longitude near the end; each pair is restored
        // from its own slots, never one from the other.
        parcel.writeDouble(lat)
        parcel.writeInt(if (lifoOrderCheck) 1 else 0)
        parcel.writeString(lifoOrderPenalty)
        parcel.writeString(locationCode)
        parcel.writeString(locationName)
        // lon follows three strings after lat; doubles and strings interleave, so reordering on
        // one side only corrupts every later field.
        parcel.writeDouble(lon)
        parcel.writeString(matrixTimestamp)
        parcel.writeString(maxSlack)
        // maxTripDuration is a Double while initialMaxTripDuration above is a String; each write
        // call must match its field's type, or CREATOR reads the wrong bytes.
        parcel.writeDouble(maxTripDuration)
        parcel.writeString(minTripDuration)
        parcel.writeString(modifiedAt)
        // nodeType drives isDropOff and unitNumber; it is restored as written, or as "" if it was
        // null.
        parcel.writeString(nodeType)
        parcel.writeString(openTimeTs)
        parcel.writeString(openTimeTsDynamic)
        // Nullable ints use writeNullableInt: null writes one int 0, while 7 writes 1 then 7, and
        // readNullableInt reads them back the same way.
        parcel.writeNullableInt(partialRouteIndex)
        // passengerCount is written as is; the counts shown by standardUserCount and
        // wheelchairCount come from demand instead.
        parcel.writeInt(passengerCount)
        parcel.writeString(penalty)
        parcel.writeString(processingOrderTimestamp)
        parcel.writeString(resourceUri)
        parcel.writeString(scheduledTs)
        // serviceTime is a Long, so it takes writeLong and readLong; an int call here would shift
        // every later field.
        parcel.writeLong(serviceTime)
        parcel.writeString(simulation)
        parcel.writeString(startedServiceAtTs)
        // status is the value isAssigned compares with NodeStatus.ASSIGNED; a non-null status is
        // written unchanged, so that check gives the same answer after a parcel round trip.
        parcel.writeString(status)
        parcel.writeString(transferType)
        parcel.writeString(transitStop)
        parcel.writeDouble(tripCost)
        parcel.writeString(uid)
        // versionId is also a Long and pairs with readLong in CREATOR.
        parcel.writeLong(versionId)
        parcel.writeString(visitedAtTs)
        // walkingDistanceToNode and walkingTimeToNode are both Doubles read back in this order;
        // swapping the two lines on one side would silently swap the values, since both have the
        // same type.
        parcel.writeDouble(walkingDistanceToNode)
        parcel.writeDouble(walkingTimeToNode)
        parcel.writeString(weight)
        parcel.writeString(failedToDeliverAtTs)
        parcel.writeString(reportedAtTs)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // Each ticket goes through writeNullable: a 0 flag alone for null, otherwise 1 and the
        // ticket's own fields; CREATOR checks the flag before calling Ticket.CREATOR.
        parcel.writeNullable(ticket, flags)
        parcel.writeNullable(dropOffTicket, flags)
        // The last slot: a field added to Waypoint must be written and read at the same position
        // in both writeToParcel and CREATOR.
        parcel.writeNullableInt(dynamicBreak)
    }

    /**
     * The ticket of the passenger booked at this stop (api.entity.node.Data.Ticket in legacy form).
     */
    data class Ticket(
        @SerializedName("booking")
        val booking: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("dropoff_node")
        val dropoffNode: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("modified_at")
        val modifiedAt: String,
        @SerializedName("offer")
        val offer: String,
        @SerializedName("organization")
        val organization: String,
        @SerializedName("paid_at")
        val paidAt: String?,
        @SerializedName("passenger")
        val passenger: String,
        @SerializedName("passenger_project")
        val passengerProject: String,
        @SerializedName("payment_intent_id")
        val paymentIntentId: String?,
        @SerializedName("payment_method_type")
        val paymentMethodType: String,
        @SerializedName("payment_provider")
        val paymentProvider: String?,
        @SerializedName("payment_status")
        val paymentStatus: String,
        @SerializedName("pickup_node")
        val pickupNode: String,
        @SerializedName("price_details")
        val priceDetails: PriceDetails,
        @SerializedName("project")
        val project: String,
        @SerializedName("resource_uri")
        val resourceUri: String,
        @SerializedName("simulation")
        val simulation: String,
        @SerializedName("total_payable")
        val totalPayable: Double,
        @SerializedName("total_payable_formatted")
        val totalPayableFormatted: String,
        @SerializedName("total_payable_formatted_localized")
        val totalPayableFormattedLocalized: Map<String, String>,
        @SerializedName("vehicle")
        val vehicle: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in declaration order; CREATOR reads them back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Every field is a string except priceDetails, totalPayable and the localized map;
            // CREATOR turns a null back into "" except for paidAt, paymentIntentId and
            // paymentProvider, which stay null.
            parcel.writeString(booking)
            parcel.writeString(createdAt)
            parcel.writeString(currency)
            parcel.writeString(dropoffNode)
            parcel.writeString(id)
            parcel.writeString(modifiedAt)
            parcel.writeString(offer)
            parcel.writeString(organization)
            parcel.writeString(paidAt)
            parcel.writeString(passenger)
            parcel.writeString(passengerProject)
            parcel.writeString(paymentIntentId)
            parcel.writeString(paymentMethodType)
            parcel.writeString(paymentProvider)
            parcel.writeString(paymentStatus)
            parcel.writeString(pickupNode)
            // PriceDetails writes itself inline with no flag, so it must be set; its whole block
            // sits between pickupNode and project, and PriceDetails.CREATOR reads it at that
            // point.
            priceDetails.writeToParcel(parcel, flags)
            parcel.writeString(project)
            parcel.writeString(resourceUri)
            parcel.writeString(simulation)
            parcel.writeDouble(totalPayable)
            parcel.writeString(totalPayableFormatted)
            // The map goes out as a count and key-value pairs through writeStringMap and
            // readStringMap reads it back, so a map of two entries takes one int and four strings.
            parcel.writeStringMap(totalPayableFormattedLocalized)
            // vehicle closes the ticket block; the parcel continues with the next field of the
            // waypoint that holds this ticket.
            parcel.writeString(vehicle)
        }

        // Ticket.CREATOR is called by Waypoint's CREATOR twice, for ticket and dropOffTicket, each
        // only after a nonzero flag.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Ticket> = object : Parcelable.Creator<Ticket> {
                // Named arguments are evaluated in the order written here, not in the
                // constructor's order, and each read consumes the next slot, so this list must
                // follow writeToParcel line by line.
                override fun createFromParcel(parcel: Parcel): Ticket = Ticket(
                    booking = parcel.readString() ?: "",
                    createdAt = parcel.readString() ?: "",
                    currency = parcel.readString() ?: "",
                    dropoffNode = parcel.readString() ?: "",
                    id = parcel.readString() ?: "",
                    modifiedAt = parcel.readString() ?: "",
                    offer = parcel.readString() ?: "",
                    organization = parcel.readString() ?: "",
                    paidAt = parcel.readString(),
                    passenger = parcel.readString() ?: "",
                    passengerProject = parcel.readString() ?: "",
                    paymentIntentId = parcel.readString(),
                    paymentMethodType = parcel.readString() ?: "",
                    paymentProvider = parcel.readString(),
                    paymentStatus = parcel.readString() ?: "",
                    pickupNode = parcel.readString() ?: "",
                    priceDetails = PriceDetails.CREATOR.createFromParcel(parcel),
                    project = parcel.readString() ?: "",
                    resourceUri = parcel.readString() ?: "",
                    simulation = parcel.readString() ?: "",
                    totalPayable = parcel.readDouble(),
                    totalPayableFormatted = parcel.readString() ?: "",
                    totalPayableFormattedLocalized = parcel.readStringMap(),
                    vehicle = parcel.readString() ?: ""
                )

                // Arrays start full of nulls for the framework to fill.
                override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Totals of a ticket, each as a number and as preformatted text.
     */
    data class PriceDetails(
        @SerializedName("cancellation_terms")
        val cancellationTerms: Terms,
        @SerializedName("currency")
        val currency: String,
        @SerializedName("fail_to_board_terms")
        val failToBoardTerms: Terms,
        @SerializedName("pricing_details")
        val pricingDetails: List<PricingDetail>,
        @SerializedName("total_discount")
        val totalDiscount: Double,
        @SerializedName("total_discount_formatted")
        val totalDiscountFormatted: String,
        @SerializedName("total_discount_formatted_localized")
        val totalDiscountFormattedLocalized: Map<String, String>,
        @SerializedName("total_payable")
        val totalPayable: Double,
        @SerializedName("total_payable_formatted")
        val totalPayableFormatted: String,
        @SerializedName("total_payable_formatted_localized")
        val totalPayableFormattedLocalized: Map<String, String>,
        @SerializedName("total_price")
        val totalPrice: Double,
        @SerializedName("total_price_formatted")
        val totalPriceFormatted: String,
        @SerializedName("total_price_formatted_localized")
        val totalPriceFormattedLocalized: Map<String, String>,
        @SerializedName("variability")
        val variability: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in declaration order; CREATOR reads them back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both Terms objects are written inline without a flag, around currency, and must both
            // be set.
            cancellationTerms.writeToParcel(parcel, flags)
            parcel.writeString(currency)
            failToBoardTerms.writeToParcel(parcel, flags)
            // The list size comes first; CREATOR builds List(size) and reads one PricingDetail per
            // slot, so 2 here means two PricingDetail blocks follow.
            parcel.writeInt(pricingDetails.size)
            pricingDetails.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeDouble(totalDiscount)
            parcel.writeString(totalDiscountFormatted)
            // Each localized map goes through writeStringMap; a map Gson left null is written as
            // empty and read back as an empty map, not null.
            parcel.writeStringMap(totalDiscountFormattedLocalized)
            // Same number, text and localized-map triple as the discount above, repeated for
            // payable and then for total price.
            parcel.writeDouble(totalPayable)
            parcel.writeString(totalPayableFormatted)
            parcel.writeStringMap(totalPayableFormattedLocalized)
            parcel.writeDouble(totalPrice)
            parcel.writeString(totalPriceFormatted)
            parcel.writeStringMap(totalPriceFormattedLocalized)
            // variability is the last slot of PriceDetails; the ticket's project follows it in the
            // parcel.
            parcel.writeString(variability)
        }

        /**
         * PriceDetails.CREATOR is called from Ticket's CREATOR, so a PriceDetails block lives
         * inside each ticket block.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceDetails> = object : Parcelable.Creator<PriceDetails> {
                // Same argument-order rule as Ticket's CREATOR: the parcel is read in the order
                // the arguments are listed.
                override fun createFromParcel(parcel: Parcel): PriceDetails = PriceDetails(
                    cancellationTerms = Terms.CREATOR.createFromParcel(parcel),
                    currency = parcel.readString() ?: "",
                    failToBoardTerms = Terms.CREATOR.createFromParcel(parcel),
                    pricingDetails = List(parcel.readInt()) { PricingDetail.CREATOR.createFromParcel(parcel) },
                    totalDiscount = parcel.readDouble(),
                    totalDiscountFormatted = parcel.readString() ?: "",
                    totalDiscountFormattedLocalized = parcel.readStringMap(),
                    totalPayable = parcel.readDouble(),
                    totalPayableFormatted = parcel.readString() ?: "",
                    totalPayableFormattedLocalized = parcel.readStringMap(),
                    totalPrice = parcel.readDouble(),
                    totalPriceFormatted = parcel.readString() ?: "",
                    totalPriceFormattedLocalized = parcel.readStringMap(),
                    variability = parcel.readString() ?: ""
                )

                override fun newArray(size: Int): Array<PriceDetails?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Cancellation or fail-to-board terms of a ticket.
     */
    data class Terms(
        @SerializedName("currency")
        val currency: String,
        @SerializedName("formatted")
        val formatted: String,
        @SerializedName("formatted_localized")
        val formattedLocalized: Map<String, String>,
        @SerializedName("grace_period")
        val gracePeriod: Int,
        @SerializedName("penalty")
        val penalty: Int
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in declaration order; CREATOR reads them back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // currency, formatted, the localized map, then the two ints; Terms.CREATOR reads these
            // five slots in the same order.
            parcel.writeString(currency)
            // formatted is a non-null String; a null comes back as "" from Terms.CREATOR.
            parcel.writeString(formatted)
            parcel.writeStringMap(formattedLocalized)
            parcel.writeInt(gracePeriod)
            parcel.writeInt(penalty)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Terms> = object : Parcelable.Creator<Terms> {
                // Called twice per PriceDetails, once for cancellation terms and once for
                // fail-to-board terms, each time at the parcel's current position.
                override fun createFromParcel(parcel: Parcel): Terms = Terms(
                    currency = parcel.readString() ?: "",
                    formatted = parcel.readString() ?: "",
                    formattedLocalized = parcel.readStringMap(),
                    gracePeriod = parcel.readInt(),
                    penalty = parcel.readInt()
                )

                override fun newArray(size: Int): Array<Terms?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Demand and price of one ticket type.
     */
    data class PricingDetail(
        @SerializedName("additional_demand_price")
        val additionalDemandPrice: Int,
        @SerializedName("demand")
        val demand: Int,
        @SerializedName("discount")
        val discount: Double,
        @SerializedName("price")
        val price: Double,
        @SerializedName("surge")
        val surge: Double,
        @SerializedName("ticket_type")
        val ticketType: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields are written in declaration order; CREATOR reads them back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Two ints, three doubles, then the ticket type string, the order
            // PricingDetail.CREATOR follows.
            parcel.writeInt(additionalDemandPrice)
            parcel.writeInt(demand)
            parcel.writeDouble(discount)
            parcel.writeDouble(price)
            parcel.writeDouble(surge)
            parcel.writeString(ticketType)
        }

        /**
         * PricingDetail.CREATOR is called only from the list loop in PriceDetails' CREATOR in this
         * file.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PricingDetail> = object : Parcelable.Creator<PricingDetail> {
                // Invoked once per list entry; a null ticket type comes back as "".
                override fun createFromParcel(parcel: Parcel): PricingDetail = PricingDetail(
                    additionalDemandPrice = parcel.readInt(),
                    demand = parcel.readInt(),
                    discount = parcel.readDouble(),
                    price = parcel.readDouble(),
                    surge = parcel.readDouble(),
                    ticketType = parcel.readString() ?: ""
                )

                override fun newArray(size: Int): Array<PricingDetail?> = arrayOfNulls(size)
            }
        }
    }

    // Holds the CREATOR that VehicleRoute's CREATOR calls once per waypoint to rebuild it.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Waypoint> = object : Parcelable.Creator<Waypoint> {
            // Reads each slot in the order writeToParcel wrote it, since named arguments are
            // evaluated as listed; nullable fields keep null, non-null strings fall back to "",
            // and groups falls back to an empty list.
            override fun createFromParcel(parcel: Parcel): Waypoint = Waypoint(
                allowJump = parcel.readInt() != 0,
                arrivedToLocationTs = parcel.readString(),
                assignedVehicle = parcel.readString() ?: "",
                assignmentOrder = parcel.readInt(),
                boardingPass = parcel.readString() ?: "",
                booking = parcel.readString() ?: "",
                bookingUid = parcel.readString() ?: "",
                cancelledAtTs = parcel.readString(),
                closeTimeTs = parcel.readString() ?: "",
                closeTimeTsDynamic = parcel.readString() ?: "",
                completedServiceAt = parcel.readString(),
                createdAt = parcel.readString() ?: "",
                customerId = parcel.readString(),
                data = Data.CREATOR.createFromParcel(parcel),
                demand = Demand.CREATOR.createFromParcel(parcel),
                departedAtTs = parcel.readString(),
                displayName = parcel.readString(),
                estimatedArrivalTime = parcel.readString(),
                estimatedEarliestArrivalTs = parcel.readString(),
                estimatedScheduledTs = parcel.readString(),
                externalId = parcel.readString(),
                externalIdKind = parcel.readString(),
                finalizationType = parcel.readString() ?: "",
                fixedRouteIsUnreachable = parcel.readInt() != 0,
                fixedRouteJourneyTime = parcel.readString(),
                fixedRouteRideTime = parcel.readString(),
                fixedRouteWaitTime = parcel.readString(),
                fixedRouteWalkTime = parcel.readString(),
                geofenceId = parcel.readString(),
                groups = parcel.createStringArrayList() ?: arrayListOf(),
                h3 = parcel.readString() ?: "",
                id = parcel.readInt(),
                initialCloseTimeTs = parcel.readString(),
                initialCloseTimeTsDynamic = parcel.readString(),
                initialMaxTripDuration = parcel.readString(),
                initialOpenTimeTs = parcel.readString(),
                lat = parcel.readDouble(),
                lifoOrderCheck = parcel.readInt() != 0,
                lifoOrderPenalty = parcel.readString(),
                locationCode = parcel.readString(),
                locationName = parcel.readString(),
                lon = parcel.readDouble(),
                matrixTimestamp = parcel.readString(),
                maxSlack = parcel.readString(),
                maxTripDuration = parcel.readDouble(),
                minTripDuration = parcel.readString(),
                modifiedAt = parcel.readString() ?: "",
                nodeType = parcel.readString() ?: "",
                openTimeTs = parcel.readString() ?: "",
                openTimeTsDynamic = parcel.readString(),
                partialRouteIndex = parcel.readNullableInt(),
                passengerCount = parcel.readInt(),
                penalty = parcel.readString(),
                processingOrderTimestamp = parcel.readString(),
                resourceUri = parcel.readString() ?: "",
                scheduledTs = parcel.readString() ?: "",
                serviceTime = parcel.readLong(),
                simulation = parcel.readString() ?: "",
                startedServiceAtTs = parcel.readString(),
                status = parcel.readString() ?: "",
                transferType = parcel.readString() ?: "",
                transitStop = parcel.readString(),
                tripCost = parcel.readDouble(),
                uid = parcel.readString() ?: "",
                versionId = parcel.readLong(),
                visitedAtTs = parcel.readString(),
                walkingDistanceToNode = parcel.readDouble(),
                walkingTimeToNode = parcel.readDouble(),
                weight = parcel.readString(),
                failedToDeliverAtTs = parcel.readString(),
                reportedAtTs = parcel.readString(),
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                ticket = if (parcel.readInt() == 0) null else Ticket.CREATOR.createFromParcel(parcel),
                dropOffTicket = if (parcel.readInt() == 0) null else Ticket.CREATOR.createFromParcel(parcel),
                dynamicBreak = parcel.readNullableInt()
            )

            override fun newArray(size: Int): Array<Waypoint?> = arrayOfNulls(size)
        }
    }
}

/**
 * Writes one int for null and two for a value; readNullableInt below depends on the flag coming
 * first.
 */
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * Reads the flag and, only when it is nonzero, a second int: the ints 0 give null and consume one
 * slot, while 1, 5 give 5 and consume two.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * A presence flag (0 or 1), then the value's own fields when present.
 */
private fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // The caller's flags are passed down, so the nested object writes with the same flags.
        value.writeToParcel(this, flags)
    }
}

/**
 * The entry count, then each key and value; a null map is written as an empty one.
 */
private fun Parcel.writeStringMap(map: Map<String, String>?) {
    // Nothing follows the 0 for a null map, which is also what an empty map writes, so the reader
    // cannot tell the two apart.
    writeInt(map?.size ?: 0)
    map?.forEach { (key, value) ->
        writeString(key)
        writeString(value)
    }
}

/**
 * The key is read before the value in each pair, matching writeStringMap; a null string becomes
 * "", and if two keys end up equal the later pair wins in toMap.
 */
private fun Parcel.readStringMap(): Map<String, String> =
    List(readInt()) { (readString() ?: "") to (readString() ?: "") }.toMap()

/**
 * Same size and every element of other found in this; counts are not compared, so [a, a, b] and
 * [a, b, b] are equal here.
 */
fun <T>Collection<T>.equalsContent(other:Collection<T>):Boolean = if(this.size == other.size) this.containsAll(other) else false

/**
 * Order is ignored and elements are matched with data-class equals, which covers constructor
 * fields but not the transient state. The size check and the two containment tests still let [a,
 * a, b] equal [a, b, b].
 */
infix fun List<Waypoint>.equalsWaypoints(other:List<Waypoint>):Boolean =
        if(this.size == other.size && this.containsAll(other)) this.all { thisWaypoint -> other.any { otherWaypoint -> thisWaypoint == otherWaypoint } } else false

/**
 * True when any of the waypoints carries a remark.
 */
fun List<Waypoint>.isExistRemark(): Boolean = any { !it.data.remarks.isNullOrBlank() }

/**
 * True when any of the waypoints has wheelchair demand.
 */
fun List<Waypoint>.isWheelchair(): Boolean = any { it.isWheelchair }
