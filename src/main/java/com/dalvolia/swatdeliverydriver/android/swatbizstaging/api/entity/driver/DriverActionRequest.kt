/*
 * Wraps a TakeNextOngoingStopRequest, serialized under the property name action.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

data class DriverActionRequest(
    val action: TakeNextOngoingStopRequest
)
