/*
 * An immutable record of one node's fields, with every timestamp, URL list and item list kept as
 * plain strings that this class never parses or checks.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity

/**
 * Being a data class, equality, hashCode and copy use every constructor property, so changing any
 * field yields an unequal instance. Eight parameters have no default and must be passed in order
 * or by name: nodeId, groupId, customerName, customerName2, allowJump, assignedVehicleId,
 * localSequence and isBreakPoint. Only groupId, allowJump and localSequence cannot be null.
 */
data class NodeEntity(
    val nodeId: Int?,
    val groupId: String,
    val displayName: String? = null,
    
    val customerName: String?,
    val customerName2: String?, 
    val type: String? = null,
    val remarks: String? = null,
    val externalId: String? = null,
    val simulationId: Int? = null,
    val username: String? = null,
    val scheduledTs: String? = null,
    val uid: String? = null,
    val resourcesUri: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val locationName: String? = null,
    
    val allowJump: Boolean, 
    val assignedVehicleId: Int?, 
    
    val failedToDeliverAtTs: String? = null,
    val status: String? = null,
    val proofOfDeliveryUrls: String? = null,
    val proofOfSignatureUrls: String? = null,
    val bookingId: Int? = null,
    val bookingUid: String? = null,
    
    val nodeUid: String? = null,
    val unitNumber: String? = null,
    val actionStatus: String? = null,
    val failedReason: String? = null,
    
    val pickupPhone: String? = null,
    val pickupCustomerName: String? = null,
    val dropOffPhone: String? = null,
    val dropOffCustomerName: String? = null,
    val assignmentOrder: Int? = null,
    
    val localSequence: Int, 
    val isBreakPoint: Boolean?,
    val signatureSignee: String? = null,
    
    // Custom Pickup Items as JSON
    val customPickupItemsJson: String? = null,
    val customPickupItemsModifiedAt: String? = null,
    
    // Driver's additional notes
    val driverAdditionalNotes: String? = null,
    
    // Selected method for this node
    val selectedMethodVia: String? = null
)
