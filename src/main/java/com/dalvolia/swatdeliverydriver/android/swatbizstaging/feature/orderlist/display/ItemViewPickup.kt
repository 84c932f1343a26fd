/*
 * One pickup item row with an id, name, quantity and error state; the defaults give an empty item
 * with no error.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemViewPickup(
    override var id: Int = 0,
    override var itemName: String = "",
    override var itemQty: Int = 0,
    override var errorType: PickupItemsErrorType = PickupItemsErrorType.None
): PickupItemDisplay, Parcelable {

    /**
     * Returns a new instance built from the given values and leaves this one unchanged.
     */
    override fun copyObject(
        id: Int,
        itemName: String,
        itemQty: Int,
        errorType: PickupItemsErrorType
    ): PickupItemDisplay {
        return ItemViewPickup(
            id = id,
            itemName = itemName,
            itemQty = itemQty,
            errorType = errorType
        )
    }

    /**
     * Always reports view type 0 for this row kind.
     */
    override fun viewType(): Int = 0
}
