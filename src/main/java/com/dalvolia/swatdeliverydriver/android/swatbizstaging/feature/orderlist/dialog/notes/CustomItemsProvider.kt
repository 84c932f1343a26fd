/*
 * Combines two fixed lists of pickup item displays into one list each time it is invoked.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NewItemViewPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemDisplay

internal class CustomItemsProvider(private val results1: List<ItemViewPickup>, private val results2: List<NewItemViewPickup>): () -> List<PickupItemDisplay> {
    /**
     * Puts the results1 entries first, then results2. A new list is built on every call, and an
     * empty input adds nothing.
     */
    override fun invoke(): List<PickupItemDisplay> =
        results1 + results2
}
