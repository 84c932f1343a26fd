package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

/**
 * Get Handover state error when the transfer is rejected by the recipient
 */
class HandOverProcessStateRejectedException : HandOverExceptionType(
    "[handover-error] Transfer got rejected by recipient"
)
