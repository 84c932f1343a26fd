/*
 * Runs the given callback once, in place, and returns what it returns.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

suspend fun updateNodeStatusCallback(callback: () -> Unit) {
    return callback.invoke()
}
