/*
 * Returns to delivery route selection, then clears the fragment's end-of-job dialog flag.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

private class EndOfJobDismissAction(private val fragment: NodeDeliveryPointContainerFragment): () -> Unit{
    override fun invoke(){
        fragment.backToSelectDeliveryRoute()
        fragment.isShowingEndOfJobDialog = false
    }
}
