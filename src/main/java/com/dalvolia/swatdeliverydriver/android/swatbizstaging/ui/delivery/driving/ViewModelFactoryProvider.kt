/*
 * Resolves the ViewModel factory on each call, so the lazy owner is only created once a ViewModel
 * is actually requested.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Provides the owner's default view model factory, falling back to the fragment's.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the owner on first use; later calls reuse the same instance.
        val owner = ownerDelegate.value
        var factory: ViewModelProvider.Factory?
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // This path is reached when the owner does not implement
        // HasDefaultViewModelProviderFactory, as with a plain ViewModelStoreOwner.
        factory = fragment.defaultViewModelProviderFactory
        return factory
    }
}
