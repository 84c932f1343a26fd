/*
 * Builds NodeDeliveryDisplay and group-level display objects from two sources: API Node and
 * NodeGroup objects, and local-database NodeEntity rows. A NodeGroup becomes an
 * InAppDeliveryPlaceDisplay in three steps. Its pickup, drop-off and redelivery nodes are counted.
 * Each node is mapped through toDeliveryDisplay with the group's id. A NodePoint is attached only
 * when every node is a start or end location. Missing ids fall back to -1, missing strings to ""
 * and missing coordinates to 0.0. The database path hands name, redelivery, proof and contact
 * rules to NodeDisplayMapperUtils.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isBreak
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isDropOff
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isEndLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isRedelivery
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isStartLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.recipientName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.senderName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database.groupId
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.inappnavigation.logistic.InAppDeliveryPlaceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodePoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeContactsDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

/**
 * Every node in the list gets the same groupId passed in by the caller.
 */
fun List<Node>.toDeliveryDisplays(groupId: String) = this.map { it.toDeliveryDisplay(groupId) }

fun Node.toDeliveryDisplay(groupId: String): NodeDeliveryDisplay{
    val nodeType = NodeType.parse(this.nodeType ?: "")
    val status = NodeStatus.parseNodeStatus(this.status ?: "")
    // Only pickup and drop-off nodes use a unit number; every other type ends up as "" through the
    // fallback below.
    val unitNumber = when(nodeType){
        NodeType.PickUp -> this.data.pickupUnitNumber
        NodeType.DropOff -> this.data.dropoffUnitNumber
        else -> null
    }
    // bookingId, vehicleId and simulationId take the last path segment of a reference string, so
    // "a/b/42" gives 42. A null reference gives -1, while a non-numeric last segment makes toInt()
    // throw NumberFormatException. On this path proofs and failedReason are always null, and
    // actionStatus is derived from the parsed status value.
    return NodeDeliveryDisplay(
        nodeId = this.id ?: -1,
        groupId = groupId,
        nodeUID = this.uid ?: "",
        bookingId = this.booking?.substringAfterLast("/")?.toInt() ?: -1,
        bookingUID = this.bookingUid ?: "",
        vehicleId = this.assignedVehicle?.substringAfterLast("/")?.toInt() ?: -1,
        type = nodeType,
        recipientName = this.recipientName,
        senderName = this.senderName(),
        externalId = this.data.externalId ?: "",
        address = this.locationName ?: "",
        unitNumber = unitNumber ?: "",
        remarks = this.data.remarks ?: "",
        nodeStatus = status,
        isRedelivery = this.isRedelivery(),
        proofOfPhotoUrls = null,
        failedReason = null,
        scheduledTs = this.scheduledTs ?: "",
        actionStatus = NodeActionStatus.parseNodeActionStatus(status.value),
        simulationId = this.simulation?.substringAfterLast("/")?.toInt() ?: -1,
        contacts = this.makeContacts(),
        latitude = this.lat ?: 0.0,
        longitude = this.lon ?: 0.0,
        completedServiceAtTs = this.completedServiceAt,
        isBreakNode = this.isBreak()
    )
}
/**
 * Compares raw status strings with NodeStatus.Completed.value; an empty group counts as completed
 * because all() is true on an empty list.
 */
fun NodeGroup.isGroupCompleted() = this.nodes.all { it.status == NodeStatus.Completed.value }
/**
 * Also true for an empty group, unlike isEndLocation and isStartLocation, which both require at
 * least one node.
 */
fun NodeGroup.isBreakTimeNode() = this.nodes.all { it.isBreak() }
fun NodeGroup.isEndLocation() = this.nodes.isNotEmpty() && this.nodes.all { it.isEndLocation() }
fun NodeGroup.isStartLocation() = this.nodes.isNotEmpty() && this.nodes.all { it.isStartLocation() }
/**
 * Address and bookingUid come from the node whose id equals firstNodeId and are null if no node
 * matches. isEndPoint is true whenever every node is an end location.
 */
fun NodeGroup.toNodePoint() : NodePoint?{
    val firstNode = nodes.firstOrNull { it.id == firstNodeId }
    return when{
        isEndLocation() || isStartLocation() -> NodePoint(
            isEndPoint = isEndLocation(),
            address = firstNode?.locationName,
            nodeId = this.firstNodeId,
            bookingUid = firstNode?.bookingUid
        )
        else -> null
    }
}
/**
 * A group with two pickups and one drop-off gives pickupCount 2, dropOffCount 1, isHasPicksUp true
 * and isHasDropOff true. The any() flags are true exactly when the matching count is above zero.
 */
fun NodeGroup.toInAppDeliveryPlaceDisplay(): InAppDeliveryPlaceDisplay{
    val firstNode = nodes.firstOrNull { it.id == firstNodeId }
    // The same groupId is passed to every stop, so each NodeDeliveryDisplay in stops refers back
    // to this group.
    val groupId = this.groupId()
    var totalPickupNodes = 0
    var totalDropoffNodes = 0
    var totalRedeliveryNodes = 0
    nodes.forEach {
        if(it.isPickup()) totalPickupNodes++
        if(it.isDropOff()) totalDropoffNodes++
        if(it.isRedelivery()) totalRedeliveryNodes++
    }
    // If firstNode is not found, the display name falls back to "" and the break duration (its
    // service time) to 0.
    return InAppDeliveryPlaceDisplay(
        groupId = groupId,
        latitude = this.lat,
        longitude = this.lon,
        scheduledTs = this.firstNodeScheduledTs,
        displayName = firstNode?.displayName ?: "",
        locationName = this.locationName,
        isHasPicksUp = nodes.any { it.isPickup() },
        isHasDropOff = nodes.any { it.isDropOff() },
        isHasRedelivery = nodes.any { it.isRedelivery() },
        isAllSuccessful = this.isGroupCompleted(),
        pickupCount = totalPickupNodes,
        dropOffCount = totalDropoffNodes,
        redeliveryCount = totalRedeliveryNodes,
        isBreakTimeNode = this.isBreakTimeNode(),
        breakDurationInSeconds = firstNode?.serviceTime ?: 0L,
        stops = this.nodes.toDeliveryDisplays(groupId = groupId),
        nodePoint = this.toNodePoint()
    )
}

/**
 * Returns null only when both phones are null or empty; otherwise both names and both phones are
 * set, even if one side's phone is missing.
 */
private fun Node.makeContacts(): NodeContactsDisplay?{
    return if(this.data.dropoffCustomerPhone.isNullOrEmpty() && this.data.pickupCustomerPhone.isNullOrEmpty())
        null
    else NodeContactsDisplay.Builder()
        .senderName(this.data.pickupCustomerName)
        .senderNumber(this.data.pickupCustomerPhone)
        .recipientName(this.data.dropoffCustomerName)
        .recipientNumber(this.data.dropoffCustomerPhone)
        .build()
}

//from local db
fun List<NodeEntity>.toDeliveryDisplayCollection() = this.map { it.toDeliveryDisplay() }
/**
 * Running inside NodeDisplayMapperUtils lets its helpers be called unqualified, so the entity
 * itself has to be reached as this@toDeliveryDisplay. Unlike the API path, unit number, proofs,
 * signature, failure reason and notes are read directly from stored columns.
 */
fun NodeEntity.toDeliveryDisplay() = NodeDisplayMapperUtils.run {
    // The non-null assertion throws NullPointerException when the entity has no type, whereas the
    // API path falls back to "".
    val nodeType = NodeType.parse(this@toDeliveryDisplay.type!!)
    val status = NodeStatus.parseNodeStatus(this@toDeliveryDisplay.status ?: "")

    // Proof URLs are stored as one comma-separated string, so "a,,b" becomes [a, b] after
    // validateProofs. actionStatus is parsed from its own stored column, not from the node status.
    NodeDeliveryDisplay(
        nodeId = this@toDeliveryDisplay.nodeId ?: -1,
        groupId = this@toDeliveryDisplay.groupId,
        nodeUID = this@toDeliveryDisplay.nodeUid ?: "",
        bookingId = this@toDeliveryDisplay.bookingId ?: -1,
        bookingUID = this@toDeliveryDisplay.bookingUid ?: "",
        vehicleId = this@toDeliveryDisplay.assignedVehicleId ?: -1,
        type = nodeType,
        recipientName = getRecipientName(this@toDeliveryDisplay.customerName, this@toDeliveryDisplay.customerName2) ?: "",
        senderName = this@toDeliveryDisplay.pickupCustomerName ?: "",
        externalId = this@toDeliveryDisplay.externalId ?: "",
        address = this@toDeliveryDisplay.locationName ?: "",
        unitNumber = this@toDeliveryDisplay.unitNumber ?: "",
        remarks = this@toDeliveryDisplay.remarks ?: "",
        nodeStatus = status,
        isRedelivery = isRedelivery(nodeType, status, !this@toDeliveryDisplay.failedToDeliverAtTs.isNullOrEmpty()),
        proofOfPhotoUrls = validateProofs(this@toDeliveryDisplay.proofOfDeliveryUrls?.split(",")),
        proofSignatureUrl = this@toDeliveryDisplay.proofOfSignatureUrls,
        failedReason = this@toDeliveryDisplay.failedReason,
        scheduledTs = this@toDeliveryDisplay.scheduledTs ?: "",
        actionStatus = NodeActionStatus.parseNodeActionStatus(this@toDeliveryDisplay.actionStatus),
        simulationId = this@toDeliveryDisplay.simulationId ?: -1,
        contacts = makeContacts(this@toDeliveryDisplay),
        isBreakNode = this@toDeliveryDisplay.isBreakPoint == true,
        signatureSignee = this@toDeliveryDisplay.signatureSignee,
        driverAdditionalNotes = this@toDeliveryDisplay.driverAdditionalNotes,
        methodVia = this@toDeliveryDisplay.selectedMethodVia
    )
}
