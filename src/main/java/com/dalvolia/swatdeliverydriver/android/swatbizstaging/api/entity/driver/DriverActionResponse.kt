/*
 * Wraps a TakeNextOngoingStopResponse, read from the JSON key named response.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

data class DriverActionResponse(
    val response: TakeNextOngoingStopResponse
)
