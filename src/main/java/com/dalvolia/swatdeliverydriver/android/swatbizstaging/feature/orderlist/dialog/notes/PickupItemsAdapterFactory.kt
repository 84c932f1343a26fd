/*
 * Supplies a new PickupItemsAdapter on every invocation, as a no-argument function object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.PickupItemsAdapter

internal object PickupItemsAdapterFactory: () -> PickupItemsAdapter {
    /**
     * No adapter is reused between calls.
     */
    override fun invoke(): PickupItemsAdapter =
        PickupItemsAdapter()
}
