/*
 * Supplies a new AddPickupItemsAdapter on each invocation, as a no-argument function object.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.AddPickupItemsAdapter

internal object AddPickupItemsAdapterFactory: () -> AddPickupItemsAdapter {
    /**
     * No instance is cached or shared between calls.
     */
    override fun invoke(): AddPickupItemsAdapter =
        AddPickupItemsAdapter()
}
