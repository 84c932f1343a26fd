/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; a null or non-owner
 * result makes the cast throw.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
