/*
 * Turns an untyped owner producer into a ViewModelStoreOwner supplier; any other result type fails
 * the cast.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsOwnerProvider(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
