/*
 * Sends an order-state result on to its next step in the view model. A NothingError result runs
 * validate with the orders and the project settings. An AutoMarkAsFailedAndSuccess result is
 * posted as an Event to the go-to-next-stop holder. UnknownError and every other result cause no
 * action.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrdersWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

suspend fun NodeDeliveryViewModel.validateOrdersResult(
    orderState: NodeOrderStateResult,
    nodeOrders: NodeOrdersWrapper,
    project: NodeProjectSettings,
) {
    when (orderState) {
        is NodeOrderStateResult.UnknownError -> {

        }
        is NodeOrderStateResult.NothingError -> {
            validate(nodeOrders, project)
        }
        is NodeOrderStateResult.AutoMarkAsFailedAndSuccess -> {
            _goToNextStopActionLiveData.value = Event(orderState)
        }
        else -> {}
    }
}
