package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies creation extras: the given producer's result if any, otherwise the owner's
 * default extras, otherwise empty extras.
 */
private class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer1 = extrasProducer
        // A null from the given producer still falls through to the owner's defaults, and an owner
        // without a default factory yields empty extras, so this never returns null.
        return extrasProducer1?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
