/*
 * Wraps another owner producer and forwards each call to it, returning whichever owner it gives.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
