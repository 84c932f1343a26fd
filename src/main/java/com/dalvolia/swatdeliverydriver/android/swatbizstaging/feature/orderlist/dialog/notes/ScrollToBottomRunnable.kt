package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

/**
 * Scrolls to the bottom of the content body
 */
internal class ScrollToBottomRunnable(private val dialog: NodeDeliveryAddDriverNotesDialog): Runnable {
    override fun run() {
        // Targets the body's measured height, so it must run after any new row is laid out.
        dialog.binding.nestedScrollView.smoothScrollTo(0, dialog.binding.contentBody.height)
    }
}
