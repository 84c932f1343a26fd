package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

/**
 * process handover error
 */
class HandOverException : HandOverExceptionType(
    "[handover-error] Something went wrong upon handover."
)
