/*
 * Routes the mark-status dialog's results for one list row back to the fragment, carrying the
 * adapter, row position and original item the listener was created with.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import androidx.fragment.app.DialogFragment

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.NodeDeliveryPointAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status.NodeStatusMakerDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay

class NodeMarkingDialogListener(
    private val fragment: NodeDeliveryPointContainerFragment,
    private val adapter: NodeDeliveryPointAdapter,
    private val position: Int,
    private val item: NodeDeliveryDisplay
) : NodeStatusMakerDialog.OnMarkDialogListener {
    override fun onResult(result: NodeDeliveryDisplay) {
        // Statuses are compared by value, and a None result clears the row's status using the
        // returned display.
        if (result.actionStatus.value == NodeActionStatus.None.value) {
            fragment.clearStatus(result, adapter, position)
        } else {
            // Any other status takes the success path on the original item, not on result. When
            // the adapter says driver notes apply, the notes are collected with Success first;
            // otherwise the success chip handler runs directly.
            when (adapter.shouldShowDriverNotes(item)) {
                true -> {
                    fragment.dispatchDriverNotes(
                        item,
                        NodeActionStatus.Success,
                        position
                    )
                }
                else -> {
                    fragment.onChipSuccessClicked(
                        adapter, item, position
                    )
                }
            }
        }
    }

    override fun onFailedOptionDialogClicked(dialog: DialogFragment) {
        fragment.onChipFailedClicked(adapter, item, position)
    }
}
