package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

/**
 * process handover error
 */
class HandOverHttpException(
    message: String
) : HandOverExceptionType(
    "[handover-error] $message"
)
