package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

/**
 * Forwards to the given completion action
 */
internal class WithoutPickupItemsCompletionAction(private val onComplete: () -> Unit): () -> Unit {
    /**
     * Same forwarding as WithPickupItemsCompletionAction; the two differ only in type.
     */
    override fun invoke() {
        onComplete.invoke()
    }
}
