/*
 * Turns a reason picked in the failed-status dialog into a failed copy of the node it was built
 * with, and passes that copy to the callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status.NodeStatusFailedDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

/**
 * Marks the given node as failed with the selected reason
 */
class FailedDialogOptionsListener(
    private val givenNodeDisplay: NodeDeliveryDisplay,
    private val callback: (NodeDeliveryDisplay) -> Unit
) :
    NodeStatusFailedDialog.OnReasonSelectedListener {

    override fun onSelected(reason: String) {
        // The local name shadows the field, so the stored node is never changed and every
        // selection starts from the same original.
        val givenNodeDisplay = givenNodeDisplay.copy(
            actionStatus = NodeActionStatus.Failed,
            failedReason = reason
        )
        callback.invoke(givenNodeDisplay)
    }
}
