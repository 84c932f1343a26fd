/*
 * Marks the node passed in as succeeded. A copy with Success status and no failed reason becomes
 * the fragment's selected node and replaces the entry at position in the active tab.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

internal class UpdateNodeDataSuccessAction(private val current: NodeDeliveryDisplay,
                                   private val fragment: NodeDeliveryPointContainerFragment,
                                   private val position: Int): ()->Unit {

    override fun invoke() {
        // Setting failedReason to null keeps an earlier failure reason from staying on a node that
        // is now marked Success.
        val newCurrent = current
            .copy(
                failedReason = null,
                actionStatus = NodeActionStatus.Success
            )
        // The copy starts from the node given at construction, not from the fragment's current
        // selection.
        fragment.selectedNodeDeliveryDisplay = newCurrent
        fragment.getCurrentActiveTabFragment()
            ?.setNewDisplayData(position, newCurrent)
    }
}
