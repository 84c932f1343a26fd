/*
 * Turns a failure reason chosen in NodeStatusFailedDialog into an updated DriverNotesDisplay and
 * hands that display to the callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.status.NodeStatusFailedDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus

/**
 * When Failed status and reason is selected
 */
internal class FailedReasonSelectedListener(private val givenNodeDisplay: DriverNotesDisplay, private val callback: (DriverNotesDisplay) -> Unit): NodeStatusFailedDialog.OnReasonSelectedListener {
    override fun onSelected(reason: String) {
        // Copies the given display instead of changing it, so givenNodeDisplay keeps its earlier
        // values. Every field other than status and reason is carried over.
        val display = givenNodeDisplay.copy(actionStatus = NodeActionStatus.Failed, failedReason = reason)
        // Every selection builds a fresh copy from the same original display.
        callback.invoke(display)
    }
}
