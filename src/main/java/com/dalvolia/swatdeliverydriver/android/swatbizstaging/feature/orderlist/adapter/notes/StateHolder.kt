package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.PickupItemsErrorType

/**
 * holds the last known error type of a pickup item row
 * together with the view position it belongs to.
 * */
data class StateHolder(

    val errorType: PickupItemsErrorType,

    /**
     * view position the above error type belongs to.
     * */
    val viewPosition: Int
)
