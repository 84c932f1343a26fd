package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

/**
 * Generate new handover token error
 */
class HandOverTokenException : HandOverExceptionType(
    "[handover-error] Something went wrong upon generating new handover token."
)
