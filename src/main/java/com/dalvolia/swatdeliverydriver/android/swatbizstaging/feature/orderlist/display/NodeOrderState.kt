/*
 * Either OrdersAreGood or OrdersHaveError, both carrying a NodeOrderStateResult.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

sealed class NodeOrderState {

    class OrdersHaveError(
        val errorInOrders: Map<Int, ValidationMissingType>,
        val stateResult: NodeOrderStateResult
    ) : NodeOrderState()

    class OrdersAreGood(val stateResult: NodeOrderStateResult) : NodeOrderState()

}
