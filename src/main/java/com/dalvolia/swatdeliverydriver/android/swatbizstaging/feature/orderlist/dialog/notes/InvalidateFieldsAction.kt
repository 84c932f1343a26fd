/*
 * Wraps the dialog's refresh of its fields and button as a function object, which is passed along
 * when an item is removed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

/**
 * Invalidates fields and button
 */
internal class InvalidateFieldsAction(private val dialog: NodeDeliveryAddDriverNotesDialog): () -> Unit {
    override fun invoke() {
        // Always passes true.
        dialog.invalidateAllFieldsAndButton(true)
    }
}
