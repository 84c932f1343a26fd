package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils

import timber.log.Timber

object SocketDebug {

    private const val TAG = "SWAT-SOCKET"

    fun logDebug(message: Any) = runInDebug { Timber.tag(TAG).d("output: $message") }

    /**
     * Errors are logged at debug level under the same tag as messages.
     */
    fun logError(t: Throwable) = runInDebug { Timber.tag(TAG).d(t) }

    // Debug output is disabled in this build; the block is never run.
    private fun runInDebug(block: () -> Unit) {}
}
