package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

/**
 * Get Handover state error
 */
class HandOverProcessStateException : HandOverExceptionType(
    "[handover-error] Something went wrong, unable to get handover process state."
)
