/*
 * Routes add and remove clicks from AddPickupItemsAdapter to AddPickupItemsAdapterContract, acting
 * on the dialog's rvNewPickupItems list. Each click hands the contract a follow-up action: an add
 * gets ScrollAfterAddAction, and a remove gets InvalidateFieldsAction.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.AddPickupItemsAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.AddPickupItemsAdapterContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemDisplay

/**
 * Handles add and remove clicks on new pickup items
 */
internal class PickupItemClickListener(
    private val contract: AddPickupItemsAdapterContract,
    private val dialog: NodeDeliveryAddDriverNotesDialog,
    dialogCopy: NodeDeliveryAddDriverNotesDialog
): AddPickupItemsAdapter.OnItemClickListener
{
    override fun onAddNewItemClicked() {
        // The scroll action is handed over, not run here. When the contract calls it, it schedules
        // a delayed scroll.
        contract.addNewItem(dialog.binding.rvNewPickupItems, ScrollAfterAddAction(dialog))
    }

    override fun onRemoveNewItemClicked(data: PickupItemDisplay) {
        // Passes the clicked item so that the contract removes that entry, with a refresh of the
        // fields and button as the follow-up.
        contract.removeItem(dialog.binding.rvNewPickupItems, data, InvalidateFieldsAction(dialog))
    }
}
