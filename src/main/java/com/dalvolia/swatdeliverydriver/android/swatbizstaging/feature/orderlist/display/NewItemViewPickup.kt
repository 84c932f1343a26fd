/*
 * Parcelable, mutable row of a pickup item list whose name, quantity and error state start empty,
 * zero and FillEmpty; its viewType lets a list tell it apart from the add button.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewItemViewPickup(
    override var itemName: String = "",
    override var itemQty: Int = 0,
    override var errorType: PickupItemsErrorType = PickupItemsErrorType.FillEmpty,
    override val id: Int = Companion.hashCode()
) : PickupItemDisplay, Parcelable {

    override fun copyObject(
        id: Int,
        itemName: String,
        itemQty: Int,
        errorType: PickupItemsErrorType
    ): PickupItemDisplay {
        // Builds a new row from the given name, quantity and error type.
        return NewItemViewPickup(itemName, itemQty, errorType)
    }

    override fun viewType(): Int {
        return 1
    }

    companion object {
        fun newRow(): NewItemViewPickup = NewItemViewPickup()
    }
}
