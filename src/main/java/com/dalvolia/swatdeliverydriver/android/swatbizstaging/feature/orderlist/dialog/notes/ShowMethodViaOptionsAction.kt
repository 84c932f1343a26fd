/*
 * Takes a DriverNotesDisplay result and passes its failedReason to the dialog's
 * ensureFailedReason. It also passes a ShowMethodViaFailedReason that forwards to the dialog's
 * view model.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay

internal class ShowMethodViaOptionsAction(private val dialog: NodeDeliveryAddDriverNotesDialog): (DriverNotesDisplay) -> Unit {
    override fun invoke(result: DriverNotesDisplay) {
        // Only failedReason is read from the result, and a new forwarder is built on each call.
        dialog.ensureFailedReason(result.failedReason, ShowMethodViaFailedReason(dialog.viewModel))
    }
}
