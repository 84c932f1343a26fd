/*
 * Refreshes the notes dialog's fields and button each time PickupItemsAdapter reports a content
 * change.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.PickupItemsAdapter

internal class PickupItemsContentChangedListener(
    private val adapter: PickupItemsAdapter,
    private val dialog: NodeDeliveryAddDriverNotesDialog
): PickupItemsAdapter.OnContentChangedListener {
    override fun onContentChanged() {
        // Makes the same refresh call with true that InvalidateFieldsAction and
        // MethodViaSelectedListener make.
        dialog.invalidateAllFieldsAndButton(true)
    }
}
