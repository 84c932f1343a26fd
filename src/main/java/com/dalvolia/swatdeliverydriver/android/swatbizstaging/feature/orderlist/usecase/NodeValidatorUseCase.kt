/*
 * Declares one suspending check that takes a wrapper of node orders plus project settings and
 * returns a NodeOrderState. The settings type matches what
 * NodeDeliveryUseCase.getNodeProjectSettings returns.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrdersWrapper

interface NodeValidatorUseCase {

    suspend fun validateOrders(
        wrapper: NodeOrdersWrapper,
        settings: NodeProjectSettings
    ): NodeOrderState

}
