package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

/**
 * Forwards to the given completion action
 */
internal class WithPickupItemsCompletionAction(private val onComplete: () -> Unit): () -> Unit {
    /**
     * Calls the wrapped action exactly once per invocation and adds nothing else.
     */
    override fun invoke() {
        onComplete.invoke()
    }
}
