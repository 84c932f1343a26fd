/*
 * Converts trip nodes and legacy waypoints into PaxListDisplay rows for a passenger list, and
 * turns those rows back into request bodies for arrival, node-status and failed-booking calls.
 * Both input paths pick the ticket the same way (the pickup ticket, else the drop-off ticket),
 * match its pricing details to the ticket configs by ticket type to build ticket items and a
 * one-line tablet description, then derive passenger counts. Counts come from the ticket items
 * when there are any; otherwise they come from the raw demand. The outbound builders read ids,
 * position, photos, failure reason and payment flags off each row, and stamp the current time from
 * DateTimeHelper when called.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Data
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeActionType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeOrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody.DataOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody.DataOrder.ActionData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody.DataOrder.ActionData.Options
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.ArrivalOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.ArrivalDataOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.DataFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.ticket.TicketPaymentMethod
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt.toMapStringKeyValue
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toLocalized
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import kotlin.math.abs

/**
 * Returns one row per node, in input order. The coordinate is looked up by bookingUid, and
 * POINT_COORDINATE is used when the node has no bookingUid or the map has no entry for it, so this
 * path never fails on a missing coordinate.
 */
fun List<Node>.paxDisplayCollection(
    ticketConfigs: Map<String, PricingTicketConfigEntity>,
    vehicleAgentId: String,
    coordinate: Map<String, PaxListDisplay.Coordinate>
): List<PaxListDisplay> {
    return map { value ->
        val bookingUid = value.bookingUid
        val coordinateBookingUid = if (bookingUid != null) {
            coordinate[bookingUid] ?: PaxListDisplay.Coordinate.POINT_COORDINATE
        } else {
            PaxListDisplay.Coordinate.POINT_COORDINATE
        }
        value.paxListDisplay(ticketConfigs, vehicleAgentId, coordinateBookingUid)
    }
}

/**
 * Builds one row from a node. nodeType and uid must be non-null, because the !! operators throw
 * NullPointerException otherwise. A null id becomes 0, and a missing latitude or longitude becomes
 * 0.0.
 */
fun Node.paxListDisplay(
    ticketConfigs: Map<String, PricingTicketConfigEntity>,
    vehicleAgentId: String,
    coordinate: PaxListDisplay.Coordinate
): PaxListDisplay {
    // Uses the same ticket choice as the two ticket helpers, so the total payable and the payment
    // method describe the ticket that produced the items.
    val ticket = this.ticket ?: this.dropOffTicket
    val tempTicketList = generatePaxListTicketItems(ticketConfigs)

    val standardPsgCount = this.getStandardUserCount()
    val wheelchairCount = this.getWheelchairCount()
    val ticketTotalPayableLocalized =
        ticket?.priceDetails?.totalPayableFormattedLocalized?.toLocalized() ?: ""
    val ticketCount = tempTicketList.size

    // Counts start from demand only when no ticket item matched; otherwise they start at zero and
    // only item counts are added. Example: demand passenger 3 and wheelchair 1 with no items gives
    // normal 3, wheelchair 1 and total 4. A standard item of 2 plus an others item of 1 gives
    // normal 2, wheelchair 0, other 1 and total 2.
    var normalCount = if (ticketCount == 0) standardPsgCount else 0
    var wheelchairTicketCount = if (ticketCount == 0) wheelchairCount else 0
    var otherDemand = 0
    tempTicketList.forEach { item ->
        if (item.isStandard) normalCount += item.count
        if (item.isWheelChair) wheelchairTicketCount += item.count
        if (item.isOthers) otherDemand += item.count
    }

    // Arguments are positional, so their order must follow the PaxListDisplay constructor. The
    // total excludes otherDemand. The simulation, vehicle and booking ids are the text after the
    // last '/' parsed with toInt, so a value ending in "/42" gives 42 and non-numeric text throws
    // NumberFormatException.
    return PaxListDisplay(
        id ?: 0,
        this.data.username,
        this.data.phone,
        this.displayName,
        this.boardingPass,
        this.locationName,
        if (NodeType.parse(nodeType!!) == NodeType.PickUp) this.data.pickupUnitNumber
        else this.data.dropoffUnitNumber,
        NodeType.parse(nodeType!!),
        this.data.remarks,
        false,
        false,
        tempTicketList,
        normalCount,
        wheelchairTicketCount,
        otherDemand,
        normalCount + wheelchairTicketCount,
        ticketTotalPayableLocalized,
        ticket?.totalPayable ?: 0.0,
        generateTabletTicketDescriptions(ticketConfigs),
        this.uid!!,
        this.simulation?.substringAfterLast('/')?.toInt(),
        this.assignedVehicle?.substringAfterLast('/')?.toInt(),
        vehicleAgentId,
        this.booking?.substringAfterLast('/')?.toInt(),
        this.bookingUid,
        scheduledTs ?: "",
        this.lat ?: 0.0,
        this.lon ?: 0.0,
        listOf(),
        "",
        TicketPaymentMethod.paymentMethod(ticket?.paymentMethodType),
        false,
        coordinate,
        this.partialRouteIndex,
    )
}

/**
 * Takes the absolute value of the "passenger" demand, so a stored -2 counts as 2. A missing demand
 * map or key gives 0.
 */
private fun Node.getStandardUserCount(): Int {
    val demand = this.demand
    return if (demand != null) {
        abs(demand["passenger"] ?: 0)
    } else {
        0
    }
}

/**
 * Same rule as the standard count, applied to the "wheelchair" key.
 */
private fun Node.getWheelchairCount(): Int {
    val demand = this.demand
    return if (demand != null) {
        abs(demand["wheelchair"] ?: 0)
    } else {
        0
    }
}

/**
 * Walks the configs in the map's iteration order and emits an item only for config keys that
 * appear among the ticket's pricing details. The item count and cost come from the pricing detail;
 * null config fields become an empty map, max 0 or false. With no ticket, the result is empty.
 */
private fun Node.generatePaxListTicketItems(
    ticketConfigs: Map<String, PricingTicketConfigEntity>
): List<PaxListDisplay.TicketItem> {
    val ticket: Data.Ticket? = this.ticket ?: this.dropOffTicket
    // Keyed by ticket type, so if two details share a type, only the last one is kept.
    val pricingDetailMap = ticket?.priceDetails?.pricingDetails?.detailMap()

    val ticketItems = mutableListOf<PaxListDisplay.TicketItem>()
    ticket?.let {
        ticketConfigs.forEach { (key, u) ->
            pricingDetailMap?.get(key)?.let { pricingDetail ->
                ticketItems.add(
                    PaxListDisplay.TicketItem(
                        description = u.descriptionJson?.toMapStringKeyValue() ?: mapOf(),
                        max = u.max ?: 0,
                        requireDriverVerification = u.requireDriverVerification ?: false,
                        subtitle = u.subtitleJson?.toMapStringKeyValue() ?: mapOf(),
                        ticketType = u.ticketType,
                        title = u.titleJson?.toMapStringKeyValue() ?: mapOf(),
                        count = pricingDetail.demand,
                        cost = pricingDetail.price,
                    )
                )
            }
        }
    }
    return ticketItems
}

/**
 * Produces text such as "Adult 2, Child* 1", where '*' marks a config that requires driver
 * verification. Any exception is logged and "" is returned. Duplicate ticket types are resolved
 * with find, so the first detail is used here while the item list keeps the last.
 */
private fun Node.generateTabletTicketDescriptions(
    ticketConfigs: Map<String, PricingTicketConfigEntity>
): String {
    var result = ""
    try {
        val ticket: Data.Ticket? = this.ticket ?: this.dropOffTicket
        val builder = StringBuilder()
        val pricingDetailMap = ticket?.priceDetails?.pricingDetails

        ticketConfigs.forEach { (key, ticketConfig) ->
            pricingDetailMap?.find { s -> s.ticketType == key }?.let {
                val ticketTitle = ticketConfig.titleJson?.toMapStringKeyValue()?.toLocalized() ?: ""
                builder.append(ticketTitle)
                if (ticketConfig.requireDriverVerification == true) builder.append("*")
                builder.append(" ${it.demand}")
                builder.append(", ")
            }
        }

        // Every entry ends with ", " and is at least four characters long, so a non-empty builder
        // always passes this check and loses only the final separator.
        result =
            if (builder.length > 2) builder.substring(0, builder.length - 2) else builder.toString()
    } catch (e: Exception) {
        e.logError("PaxListDisplayMapper")
    }
    return result
}

/**
 * Sums totalPassenger over the rows; for rows built here that is standard plus wheelchair, without
 * other demand.
 */
fun List<PaxListDisplay>.getAllPassengerCount() =
    sumOf { it.totalPassenger }

/**
 * Counts checked rows, not passengers in them.
 */
fun List<PaxListDisplay>.getAllBoardedPassengerCount() = count { it.isChecked }

/**
 * associateBy keeps the last detail for each repeated ticket type; the result is then copied into
 * a mutable map.
 */
fun List<Data.PricingDetail>.detailMap(): Map<String, Data.PricingDetail> =
    mutableMapOf<String, Data.PricingDetail>().also {
        it.putAll(this.associateBy { associateBy -> associateBy.ticketType })
    }

/**
 * Builds one arrival order for every row that is not a drop-off, keeping the input order.
 */
fun List<PaxListDisplay>.getArrivalOrders(vehicleAgentId: String):
        List<ArrivalOrder> {
    val arrivalOrders = mutableListOf<ArrivalOrder>()
    this.forEach { output ->
        if (!output.isDropOff) {
            arrivalOrders.add(
                output.getOrderArrival(vehicleAgentId)
            )
        }
    }
    return arrivalOrders
}

/**
 * A null bookingId is sent as -1, and the timestamp is taken when this is called.
 */
fun PaxListDisplay.getOrderArrival(vehicleAgentId: String): ArrivalOrder {
    return ArrivalOrder(
        currentSimTs = DateTimeHelper.getTimeNow(),
        data = ArrivalDataOrder(
            nodeId = this.nodeId,
            nodeUid = this.uid,
            vehicleId = this.vehicleId,
            vehicleAgentId = vehicleAgentId,
            bookingId = this.bookingId ?: -1,
            bookingUid = this.bookingUid,
        ),
        simulationId = this.simulationId,
    )
}

/**
 * Builds one node request per row, all with the same success flag.
 */
fun List<PaxListDisplay>.getOrdersWithNodeStatus(isSuccess: Boolean): List<NodeRequestBody> {
    val arrivalOrders = mutableListOf<NodeRequestBody>()
    this.forEach { output ->
        arrivalOrders.add(
            output.getOrderSuccess(isSuccess)
        )
    }
    return arrivalOrders
}

/**
 * Builds one DataOrder per row; isNeedPhoto defaults to true, which lets drop-off rows carry
 * photos and the failure reason.
 */
fun List<PaxListDisplay>.getDataOrderForNodeList(
    isSuccess: Boolean,
    isNeedPhoto: Boolean = true
): List<DataOrder> {
    val dataOrders = mutableListOf<DataOrder>()
    this.forEach { output ->
        dataOrders.add(
            output.getSuccessOrderData(isSuccess, isNeedPhoto)
        )
    }
    return dataOrders
}

/**
 * The action type is chosen in order: a failed drop-off gives FailureOfDelivery, a pickup with a
 * cash ticket gives CashCollected, and anything else gives ProofOfDelivery. The status here is
 * FailToDeliver for any failure, pickups included. Action data has no images and is attached only
 * when a ticket is available. simulationId must be non-null.
 */
fun PaxListDisplay.getOrderSuccess(isSuccess: Boolean): NodeRequestBody {
    val actionType: NodeActionType =
        if (this.isDropOff && !isSuccess) NodeActionType.FailureOfDelivery
        else if (this.isPickup && this.isTicketAvailable && this.isCash) NodeActionType.CashCollected
        else NodeActionType.ProofOfDelivery
    val nodeStatus: NodeStatus =
        if (isSuccess) NodeStatus.Completed
        else NodeStatus.FailToDeliver

    val actionData = ActionData(
        lat = this.lat,
        lon = this.lon,
        imageUrls = listOf(),
        actionType = actionType.value,
        data = Options(this.failureReason)
    )

    return NodeRequestBody(
        currentSimTs = DateTimeHelper.getTimeNow(),
        simulationId = this.simulationId!!,
        data = NodeRequestBody.DataOrder(
            nodeId = this.nodeId,
            nodeUid = this.uid,
            status = nodeStatus.value,
            vehicleId = this.vehicleId,
            nodeType = this.type.value,
            bookingId = this.bookingId,
            bookingUid = this.bookingUid,
            actionData = if (isTicketAvailable) actionData else null,
        ),
    )
}

/**
 * The status is "completed" on success, otherwise "fail_to_deliver" for drop-offs and
 * "fail_to_board" for the rest. Action data is attached only in the two branches below; in every
 * other case the DataOrder keeps its default actionData.
 */
fun PaxListDisplay.getSuccessOrderData(isSuccess: Boolean, isNeedPhoto: Boolean): DataOrder {
    var dataOrder = DataOrder(
        nodeId = this.nodeId,
        nodeUid = this.uid,
        status = if (isSuccess) "completed"
        else if (this.isDropOff) "fail_to_deliver"
        else "fail_to_board",
        vehicleId = this.vehicleId,
        nodeType = this.type.value,
        bookingId = this.bookingId,
        bookingUid = this.bookingUid,
    )

    val actionData = ActionData(
        lat = this.lat,
        lon = this.lon,
        imageUrls = this.getPhotosOrder(),
        actionType = "proof_of_delivery",
        data = Options()
    )

    // Drop-offs carry the photo URLs and the failure reason, with "proof_of_delivery" on success
    // and "failure_of_delivery" on failure. A pickup with a cash ticket gets "cash_collected" with
    // photos and empty Options.
    if (this.isDropOff && isNeedPhoto) {
        val actionDataOption = actionData.copy(
            data = Options(this.failureReason)
        )
        val addActionActionData =
            if (isSuccess) actionDataOption
            else actionDataOption.copy(actionType = "failure_of_delivery")

        dataOrder = dataOrder.copy(actionData = addActionActionData)
    } else if (this.isPickup && this.isTicketAvailable) {
        if (this.isCash) {
            val addActionActionData = actionData.copy(actionType = "cash_collected")
            dataOrder = dataOrder.copy(actionData = addActionActionData)
        }
    }
    return dataOrder
}

/**
 * Keeps only non-blank URLs in photo order; null photos give an empty list.
 */
private fun PaxListDisplay.getPhotosOrder(): List<String> {
    val list = mutableListOf<String>()
    this.photos?.forEach {
        val url = it.url
        if (!url.isNullOrBlank()) {
            list.add(url)
        }
    }
    return list
}

/**
 * The list must not be empty, because first() throws NoSuchElementException, and the simulationId
 * is taken from the first row only. Every row needs a bookingId and a bookingUid, so the two lists
 * stay the same length and aligned by index.
 */
fun List<PaxListDisplay>.getFailedOrders(): NodeOrderFailed {
    val simulationId = this.first().simulationId
    val bookingIds = mutableListOf<Int>()
    val bookingUids = mutableListOf<String>()
    this.forEach {
        bookingIds.add(it.bookingId!!)
        bookingUids.add(it.bookingUid!!)
    }
    return NodeOrderFailed(
        currentSimTs = DateTimeHelper.getTimeNow(),
        data = DataFailed(
            bookingIds = bookingIds,
            bookingUids = bookingUids,
        ),
        simulationId = simulationId
    )
}

/**
 * Unlike the node version, a waypoint whose bookingUid has no coordinate entry throws
 * IllegalArgumentException and no list is returned.
 */
fun List<Waypoint>.toPaxListDisplayCollection(
    ticketConfigs: Map<String, PricingTicketConfigEntity>,
    vehicleAgentId: String,
    coordinate: Map<String, PaxListDisplay.Coordinate>
): List<PaxListDisplay> {
    return map { value ->
        val coordinateBookingUid = coordinate[value.bookingUid]
            ?: throw IllegalArgumentException("coordinate with bookingUid: ${value.bookingUid} should not be null")
        return@map value.toPaxListDisplay(ticketConfigs, vehicleAgentId, coordinateBookingUid)
    }
}

/**
 * Uses the same ticket and count rules as the node version, but carries the checked, locked,
 * photos, failure reason and paid state from the waypoint. vehicleId.toInt() throws
 * NumberFormatException if it is not numeric.
 */
fun Waypoint.toPaxListDisplay(
    ticketConfigs: Map<String, PricingTicketConfigEntity>,
    vehicleAgentId: String,
    coordinate: PaxListDisplay.Coordinate
): PaxListDisplay {
    val ticket = this.ticket ?: this.dropOffTicket
    val tempTicketList = generatePaxListTicketItems(ticketConfigs)

    val standardPsgCount = this.standardUserCount
    val wheelchairCount = this.wheelchairCount
    val ticketTotalPayableLocalized =
        ticket?.priceDetails?.totalPayableFormattedLocalized?.toLocalized() ?: ""
    val ticketCount = tempTicketList.size

    var normalCount = if (ticketCount == 0) standardPsgCount else 0
    var wheelchairTicketCount = if (ticketCount == 0) wheelchairCount else 0
    var otherDemand = 0
    tempTicketList.forEach { item ->
        if (item.isStandard) normalCount += item.count
        if (item.isWheelChair) wheelchairTicketCount += item.count
        if (item.isOthers) otherDemand += item.count
    }

    return PaxListDisplay(
        id,
        this.data.username,
        this.data.phone,
        this.address,
        this.boardingPass,
        this.locationName,
        this.unitNumber,
        NodeType.parse(this.nodeType),
        this.data.remarks,
        this.isChecked,
        this.isLocked,
        tempTicketList,
        normalCount,
        wheelchairTicketCount,
        otherDemand,
        normalCount + wheelchairTicketCount,
        ticketTotalPayableLocalized,
        ticket?.totalPayable ?: 0.0,
        generateTabletTicketDescriptions(ticketConfigs),
        this.uid,
        this.simulationIdInt,
        this.vehicleId.toInt(),
        vehicleAgentId,
        this.bookingId,
        this.bookingUid,
        this.scheduledTs,
        this.lat,
        this.lon,
        photos,
        this.failureReason,
        TicketPaymentMethod.paymentMethod(ticket?.paymentMethodType),
        this.isPaid,
        coordinate,
        this.partialRouteIndex,
    )
}

/**
 * Same keying as detailMap: the last detail wins for a repeated ticket type, and the entries are
 * written into the new mutable map.
 */
@Deprecated(message = "use Node")
fun List<Waypoint.PricingDetail>.toMap(): Map<String, Waypoint.PricingDetail> {
    return mutableMapOf<String, Waypoint.PricingDetail>().also {
        associateBy { associateBy -> associateBy.ticketType }.toMap(it)
    }
}

/**
 * Same output and error handling as the node version; the only difference is that it reads the
 * waypoint ticket types.
 */
@Deprecated(message = "use Node")
private fun Waypoint.generateTabletTicketDescriptions(
    ticketConfigs: Map<String, PricingTicketConfigEntity>
): String {
    var result = ""
    try {
        val ticket: Waypoint.Ticket? = this.ticket ?: this.dropOffTicket
        val builder = StringBuilder()
        val pricingDetailMap = ticket?.priceDetails?.pricingDetails

        ticketConfigs.forEach { (key, ticketConfig) ->
            pricingDetailMap?.find { s -> s.ticketType == key }?.let {
                val ticketTitle = ticketConfig.titleJson?.toMapStringKeyValue()?.toLocalized() ?: ""
                builder.append(ticketTitle)
                if (ticketConfig.requireDriverVerification == true) builder.append("*")
                builder.append(" ${it.demand}")
                builder.append(", ")
            }
        }

        result =
            if (builder.length > 2) builder.substring(0, builder.length - 2) else builder.toString()
    } catch (e: Exception) {
        e.logError("PaxListDisplayMapper")
    }
    return result
}

/**
 * Same matching rules as the node version, keyed through toMap, so the last detail wins for a
 * repeated ticket type.
 */
@Deprecated(message = "use Node")
private fun Waypoint.generatePaxListTicketItems(
    ticketConfigs: Map<String, PricingTicketConfigEntity>
): List<PaxListDisplay.TicketItem> {
    val ticket: Waypoint.Ticket? = this.ticket ?: this.dropOffTicket
    val pricingDetailMap = ticket?.priceDetails?.pricingDetails?.toMap()

    val ticketItems = mutableListOf<PaxListDisplay.TicketItem>()
    ticket?.let {
        ticketConfigs.forEach { (key, u) ->
            pricingDetailMap?.get(key)?.let { pricingDetail ->
                ticketItems.add(
                    PaxListDisplay.TicketItem(
                        description = u.descriptionJson?.toMapStringKeyValue() ?: mapOf(),
                        max = u.max ?: 0,
                        requireDriverVerification = u.requireDriverVerification ?: false,
                        subtitle = u.subtitleJson?.toMapStringKeyValue() ?: mapOf(),
                        ticketType = u.ticketType,
                        title = u.titleJson?.toMapStringKeyValue() ?: mapOf(),
                        count = pricingDetail.demand,
                        cost = pricingDetail.price,
                    )
                )
            }
        }
    }
    return ticketItems
}

/**
 * Returns a new list of each row's copy(), so replacing or reordering entries in the result leaves
 * the original list unchanged.
 */
fun List<PaxListDisplay>.deepCopy(): List<PaxListDisplay> {
    return this.map {
        it.copy()
    }
}
