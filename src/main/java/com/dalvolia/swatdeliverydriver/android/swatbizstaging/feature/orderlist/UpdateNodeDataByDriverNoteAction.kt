/*
 * Applies a driver's note to the fragment's selected node. It copies four fields from the note
 * onto that node, stores the result back on the fragment, pushes it to the active tab at the given
 * position, then calls complete.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay

internal class UpdateNodeDataByDriverNoteAction(private val fragment: NodeDeliveryPointContainerFragment,
                                                private val newData: DriverNotesDisplay,
                                                private val position: Int,
                                                private val complete: ()->Unit): ()->Unit {

    override fun invoke() {
        // With no selected node the action returns here, so complete is never called.
        val currentNode =
            fragment.selectedNodeDeliveryDisplay ?: return

        val updatedCurrentNode = currentNode.copy(
            actionStatus = newData.actionStatus,
            driverAdditionalNotes = newData.additionalNotes,
            methodVia = newData.methodVia,
            failedReason = newData.failedReason
        )
        fragment.selectedNodeDeliveryDisplay = updatedCurrentNode
        // If no tab fragment is active, the fragment's selection is still updated but no tab is
        // refreshed.
        fragment.getCurrentActiveTabFragment()
            ?.setNewDisplayData(position, updatedCurrentNode)
        // complete runs only after both updates have been applied.
        complete()
    }
}
