/*
 * Suspend inline helper that runs the given callback exactly once.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

internal suspend inline fun clearAllNodeStatusQuickCallback(
    quickCallback: () -> Unit
) {
    quickCallback.invoke()
}
