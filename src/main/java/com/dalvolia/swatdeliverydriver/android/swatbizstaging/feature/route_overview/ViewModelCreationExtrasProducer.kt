/*
 * Supplies CreationExtras for a view model lookup. A given producer takes precedence; without one,
 * the owner is resolved and its default extras are used if it has a default factory, otherwise
 * CreationExtras.Empty.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
            return extrasProducer?.let { head -> return head() } ?: run {
                val owner = ownerDelegate.value
                return if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras
                else
                    CreationExtras.Empty
            }
    }
}
