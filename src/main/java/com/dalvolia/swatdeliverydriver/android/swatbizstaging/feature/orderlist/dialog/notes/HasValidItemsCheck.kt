package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.StateHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.noError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.qtyError

/**
 * True if any item has no error, or if there are items and all of them have a quantity error
 */
internal class HasValidItemsCheck(private val fixedItemStates: List<StateHolder>): () -> Boolean {
    override fun invoke(): Boolean {
        val anyNoError = fixedItemStates.any { it.errorType.noError() }
        // isNotEmpty is required because all() is true on an empty list; without it, no items
        // would count as valid. Example: two items, both qty errors, gives true.
        val allQtyError = fixedItemStates.isNotEmpty() && fixedItemStates.all { it.errorType.qtyError() }
        return (anyNoError || allQtyError)
    }
}
