/*
 * Bundles the vehicle id, simulation id and ViewMode together as one value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list

data class NodeDeliveryDisplayAccess(
    val vehicleId: Int,
    val simulationId: Int,
    val viewMode: ViewMode
)
