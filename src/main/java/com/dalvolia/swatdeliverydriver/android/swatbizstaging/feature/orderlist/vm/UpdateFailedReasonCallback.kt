/*
 * A no-op callback object, plus a suspend helper that invokes any callback once.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

internal object UpdateFailedReasonCallback : () -> Unit {
    override fun invoke() {
    }
}

suspend fun updateFailedReasonCallback(callback: () -> Unit) {
    return callback.invoke()
}
