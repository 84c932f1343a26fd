/*
 * Schedules a scroll to the bottom of the dialog's scroll view after a pickup item is added.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

/**
 * Scrolls after add new pickup item
 */
internal class ScrollAfterAddAction(private val dialog: NodeDeliveryAddDriverNotesDialog): () -> Unit {
    override fun invoke() {
        // Waits 100 ms. ScrollToBottomRunnable reads the contentBody height only when it runs,
        // after the delay.
        dialog.binding.nestedScrollView.postDelayed(ScrollToBottomRunnable(dialog), 100L)
    }
}
