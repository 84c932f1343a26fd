/*
 * Converts API node groups and nodes into database entities, plus helpers read from those
 * entities. The id built by groupId is passed into each node's toEntity, linking node rows to
 * their group row, while toGroupEntity adds the vehicle id and copies the per-type counts from
 * nodeStats. Resource paths are reduced to integer ids by keeping their last segment.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeGroupEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType

/**
 * Joins the h3 value and the first node id with a hyphen, so two groups that share both get the
 * same id.
 */
fun NodeGroup.groupId(): String = "$h3-${this.firstNodeId}"

fun NodeGroup.toGroupEntity(vehicleId: Int) = NodeGroupEntity(
    id = groupId(),
    // extra
    vehicleId = vehicleId,
    // base
    firstNodeId = firstNodeId,
    firstNodeScheduledTs = firstNodeScheduledTs,
    lastNodeId = lastNodeId,
    groupedLocationName = locationName,
    // computed
    lat = lat,
    lon = lon,
    // node stats
    dropoffCount = nodeStats.dropoff.count,
    pickupCount = nodeStats.pickup.count,
    pointCount = nodeStats.point.count,
    // total
    totalCount = nodeStats.totalCount
)

fun Node.toEntity(groupId: String, index: Int): NodeEntity {

    // Only the exact type "pickup" reads the pickup unit number; any other type, null included,
    // reads the dropoff one.
    val unitNumber = when {
        this.nodeType == "pickup" -> this.data.pickupUnitNumber
        else -> this.data.dropoffUnitNumber
    }

    // Each path reference keeps only the text after its last slash, so "x/7" gives 7; a null
    // reference gives null, and a non-numeric tail throws NumberFormatException.
    return NodeEntity(
        // base
        nodeId = id,
        groupId = groupId,
        displayName = displayName,
        customerName = data.customerName,
        customerName2 = data.customerName2,
        type = nodeType,
        remarks = data.remarks,
        externalId = data.externalId,
        simulationId = this.simulation?.substringAfterLast("/")?.toInt(),
        username = data.username,
        scheduledTs = scheduledTs,
        // coordinate
        uid = uid,
        resourcesUri = resourceUri,
        lat = lat,
        lon = lon,
        locationName = locationName,
        // extra
        allowJump = allowJump ?: false,
        assignedVehicleId = assignedVehicle?.substringAfterLast("/")?.toInt(),
        failedToDeliverAtTs = failedToDeliverAtTs,
        status = status,
        // booking
        bookingId = booking?.substringAfterLast("/")?.toInt(),
        bookingUid = bookingUid,
        // extra
        nodeUid = uid,
        unitNumber = unitNumber,
        // customer
        pickupPhone = data.pickupCustomerPhone,
        pickupCustomerName = this.pickupCustomerFullName(),
        dropOffPhone = data.dropoffCustomerPhone,
        dropOffCustomerName = this.dropOffCustomerFullName(),
        // extra
        assignmentOrder = assignmentOrder,
        localSequence = index,
        isBreakPoint = dynamicBreak != null && dynamicBreak!! >= 1
    )
}

/**
 * The two name parts are joined by a space; when both are null or blank the result is blank and
 * becomes null, while a single present part keeps the extra space, e.g. "Ann ".
 */
fun Node.pickupCustomerFullName(): String? = (
    (data.pickupCustomerName ?: "") + " " + (data.pickupCustomerName2 ?: "")
).takeIf { it.isNotBlank() }

fun Node.dropOffCustomerFullName(): String? = (
    (data.dropoffCustomerName ?: "") + " " + (data.dropoffCustomerName2 ?: "")
).takeIf { it.isNotBlank() }


/**
 * Every node in the list receives the same index as its localSequence.
 */
fun List<Node>.toEntities(groupId: String, index: Int): List<NodeEntity> =
    this.map { it.toEntity(groupId, index) }

/**
 * True only for Point-typed nodes not flagged as break points; a null type throws.
 */
val NodeEntity.isPoint: Boolean
    get() = NodeType.parse(type!!) == NodeType.Point && this.isBreakPoint != true
