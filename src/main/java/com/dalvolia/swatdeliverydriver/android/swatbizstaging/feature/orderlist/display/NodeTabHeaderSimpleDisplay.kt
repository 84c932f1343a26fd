/*
 * Holds the remaining pickup and drop-off order counts for a tab header.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

data class NodeTabHeaderSimpleDisplay(
    val remainingPickupOrders: Int,
    val remainingDropOffOrders: Int
)
