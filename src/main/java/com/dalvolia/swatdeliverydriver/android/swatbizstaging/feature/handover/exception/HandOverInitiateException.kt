package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception

/**
 * Initiate handover error
 */
class HandOverInitiateException : HandOverExceptionType(
    "[handover-error] Something went wrong upon initiating handover."
)
