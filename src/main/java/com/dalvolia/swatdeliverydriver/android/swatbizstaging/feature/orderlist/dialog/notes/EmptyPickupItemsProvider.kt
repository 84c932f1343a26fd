/*
 * Supplies an empty pickup item list wherever a list provider function is expected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemDisplay

import kotlin.collections.emptyList

internal object EmptyPickupItemsProvider: () -> List<PickupItemDisplay> {
    /**
     * Returns the standard read-only empty list on each call.
     */
    override fun invoke(): List<PickupItemDisplay> =
        emptyList()
}
