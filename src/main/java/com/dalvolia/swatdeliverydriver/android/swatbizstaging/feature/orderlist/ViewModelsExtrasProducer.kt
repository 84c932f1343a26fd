/*
 * Supplies CreationExtras for view model creation, choosing among three sources in a fixed order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // First the explicit producer, then the owner's default extras if it implements
        // HasDefaultViewModelProviderFactory, else CreationExtras.Empty; the lazy owner is
        // resolved only when no producer is given.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
