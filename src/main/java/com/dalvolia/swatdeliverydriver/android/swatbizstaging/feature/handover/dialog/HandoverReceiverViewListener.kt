package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.dialog

/**
 * event for receiver viewing
 */
interface HandoverReceiverViewListener {
    /**
     * Implemented by the host to react when receiving completes.
     */
    fun onReceiveCompleted()
}
