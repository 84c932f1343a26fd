/*
 * Deferred callback that, when invoked, hands a stored node display and its list position to the
 * adapter's updateNodeData.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeDeliveryPointAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

internal class UpdateNodeAsFailedAction(private val adapter: NodeDeliveryPointAdapter,
                                        private val result: NodeDeliveryDisplay,
                                        private val position: Int): ()->Unit {

    override fun invoke()  {
        // Both arguments are the ones given at construction, not read again from any other source
        // at call time.
        adapter.updateNodeData(result, position)
    }
}
