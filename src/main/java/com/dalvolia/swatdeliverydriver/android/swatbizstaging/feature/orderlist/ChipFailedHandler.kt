/*
 * Callback bound to a fragment, adapter and row position that takes a failed node display and has
 * the fragment mark that row as failed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeDeliveryPointAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

private class ChipFailedHandler(
    private val fragment: NodeDeliveryPointContainerFragment,
    private val adapter: NodeDeliveryPointAdapter,
    private val position: Int
) : (NodeDeliveryDisplay) -> Unit{
    override fun invoke(result: NodeDeliveryDisplay){
        // The selection is stored before the update call, so it already holds this result while
        // updateNodeAsFailed runs.
        fragment.selectedNodeDeliveryDisplay = result
        fragment.updateNodeAsFailed(result, adapter, position)
    }
}
