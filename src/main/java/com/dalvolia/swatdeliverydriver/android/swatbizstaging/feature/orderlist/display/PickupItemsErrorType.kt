/*
 * A closed set of four error states for a pickup item, each a parcelable singleton.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PickupItemsErrorType : Parcelable {

    /**
     * Returns the simple class name, for example "None", instead of the default name with hash
     * code.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }

    @Parcelize
    object FillEmpty : PickupItemsErrorType()

    @Parcelize
    object ErrorQty : PickupItemsErrorType()

    @Parcelize
    object ErrorName : PickupItemsErrorType()

    @Parcelize
    object None : PickupItemsErrorType()

}
