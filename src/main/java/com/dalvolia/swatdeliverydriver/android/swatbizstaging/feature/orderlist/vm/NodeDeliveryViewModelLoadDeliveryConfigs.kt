/*
 * Reads two feature flags from the view model and passes both to the result callback in this
 * order: order hand-over first, then change next stop.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

internal suspend inline fun NodeDeliveryViewModel.loadDeliveryConfigs(
    crossinline result: (isOrderHandOverEnabled: Boolean, isChangeNextStopEnabled: Boolean) -> Unit
) {
    val isOrderHandOverEnabled = isOrderHandOverEnabled()
    val isChangeNextStopEnabled = isChangeNextStopEnabled()
    result.invoke(
        isOrderHandOverEnabled,
        isChangeNextStopEnabled
    )
}
