/*
 * Contract for pickup-item list rows: each has an id, an editable name, a quantity and an error
 * state, reports a view type, and can be copied with selected fields replaced.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcelable

interface PickupItemDisplay : Parcelable {

    var itemName: String
    var itemQty: Int
    var errorType: PickupItemsErrorType
    val id: Int
    fun viewType(): Int

    /**
     * Every parameter defaults to the current value, so callers pass only the fields they change.
     */
    fun copyObject(
        id: Int = this.id,
        itemName: String = this.itemName,
        itemQty: Int = this.itemQty,
        errorType: PickupItemsErrorType = this.errorType,
    ): PickupItemDisplay

    companion object {
        const val VIEW_PICKUP_ITEM = 0
        const val ADD_PICKUP_ITEM = 1
        const val ADD_PICKUP_ITEM_BUTTON = 2
    }

}
