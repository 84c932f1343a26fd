/*
 * Passes a Boolean straight to the progress dialog's show method, so the dialog can be driven as a
 * callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatProgressBarDialog

class ProgressDialogShowFunction(private val dialog: SwatProgressBarDialog) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        dialog.show(p1)
    }
}
