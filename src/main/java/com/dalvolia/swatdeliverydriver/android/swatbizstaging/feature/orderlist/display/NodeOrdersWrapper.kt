/*
 * Groups a node's order adapters into three replaceable lists (pickup, drop-off and point), each
 * empty by default, alongside fixed group, vehicle, tab-index and point-only values.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.ItemNodeDeliveryAdapter

data class NodeOrdersWrapper(
    val groupId: String,
    val vehicle: Int,
    val currentVisibleTabIndex: Int,
    val isCurrentlyPointOnly: Boolean,
    var pickupOrders: List<ItemNodeDeliveryAdapter> = emptyList(),
    var dropOffOrders: List<ItemNodeDeliveryAdapter> = emptyList(),
    var pointOrders: List<ItemNodeDeliveryAdapter> = emptyList()
)
