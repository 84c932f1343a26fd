/*
 * Parcelable entry for a pickup list's add button, sharing the PickupItemDisplay fields with item
 * rows so both kinds fit one list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewItemViewPickupButton(
    override var id: Int = Int.MAX_VALUE,
    override var itemName: String = "add-button",
    override var itemQty: Int = 0,
    override var errorType: PickupItemsErrorType = PickupItemsErrorType.None
) : PickupItemDisplay, Parcelable {
    override fun copyObject(
        id: Int,
        itemName: String,
        itemQty: Int,
        errorType: PickupItemsErrorType
    ): PickupItemDisplay {
        return NewItemViewPickupButton(id, itemName, itemQty, errorType)
    }

    /**
     * Returns 2, unlike the item row's 1, so the entry kinds are told apart.
     */
    override fun viewType(): Int {
        return 2
    }
}
