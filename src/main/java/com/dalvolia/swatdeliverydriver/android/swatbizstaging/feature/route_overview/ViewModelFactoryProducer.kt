/*
 * Picks the view model factory: the owner's default factory when the owner provides a non-null
 * one, else the fragment's default factory. Reading ownerDelegate forces the lazy owner on the
 * first call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory ?: run {
                fragment.defaultViewModelProviderFactory
            }
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
