/*
 * Fetches the reason strings configured for a node type through the use case and hands that list
 * to the result callback.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType

internal suspend inline fun NodeDeliveryViewModel.loadReasonConfig(
    crossinline result: (List<String>) -> Unit, nodeType: NodeType
) {
    val reasonConfig = useCase.getReasonConfig(nodeType)
    result.invoke(reasonConfig)
}
