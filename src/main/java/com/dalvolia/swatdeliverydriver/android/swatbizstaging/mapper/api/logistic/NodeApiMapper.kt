/*
 * Derives display names and role checks for route nodes from their raw API fields. Pickup,
 * drop-off and point checks parse the node type through NodeType.parse, with null read as an empty
 * string. Start and end checks build on isPoint, which leaves out breaks.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType

val Node.recipientName: String
    get() {
        val name = "${this.data.customerName.orEmpty()} ${this.data.customerName2.orEmpty()}"

        // If both name parts are null, the name is a single space, which counts as blank, so the
        // external ID is shown instead.
        if(name.isBlank()) {
            return "ID: ${this.externalId.orEmpty()}"
        }

        return name
    }

fun Node.senderName(): String {
    val name = "${this.data.pickupCustomerName.orEmpty()} ${this.data.pickupCustomerName2.orEmpty()}"

    if(name.isBlank()) {
        return "unknown sender"
    }

    return name
}

fun Node.isRedelivery(): Boolean {
    return this.status == "assigned" && this.nodeType == "dropoff" && !this.failedToDeliverAtTs.isNullOrEmpty()
}

fun Node.isPoint(): Boolean {
    return (NodeType.parse(this.nodeType.orEmpty()) == NodeType.Point && !this.isBreak())
}

fun Node.isEndLocation() : Boolean {
    return this.isPoint() && this.partialRouteIndex == -1
}

fun Node.isStartLocation() : Boolean {
    return this.isPoint()  && this.partialRouteIndex == 1
}

fun Node.isBreak(): Boolean {
    // A null dynamicBreak counts as 0, so the node is not a break.
    return (this.dynamicBreak ?: 0) >= 1
}

fun Node.isDropOff() : Boolean {
    return NodeType.parse(this.nodeType.orEmpty()) == NodeType.DropOff
}

fun Node.isPickup() : Boolean {
    return NodeType.parse(this.nodeType.orEmpty()) == NodeType.PickUp
}
