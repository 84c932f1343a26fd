/*
 * Callback through which a host learns that a handover transfer has finished.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog

interface HandoverSenderViewListener {
    fun onTransferCompleted()
}
