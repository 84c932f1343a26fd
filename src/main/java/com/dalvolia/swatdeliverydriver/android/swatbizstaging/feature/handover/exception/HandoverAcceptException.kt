package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

/**
 * Accept Order Handover error
 */
class HandoverAcceptException : HandOverExceptionType(
    "[handover-error] Something went wrong upon accepting handover"
)
