/*
 * Logs the incoming order state under the "SWAT-CALL-VALIDATION" tag, then publishes it, wrapped
 * in an Event, through the view model's order-state holder.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

suspend fun NodeDeliveryViewModel.validateOrderState(orderState: NodeOrderState) {
    "order-state: $orderState".logD("SWAT-CALL-VALIDATION")
    _orderState.value = Event(orderState)
}
