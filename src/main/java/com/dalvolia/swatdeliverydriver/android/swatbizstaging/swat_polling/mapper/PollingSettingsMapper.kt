/*
 * Converts the API's socket settings into the PollingSettings model used by polling.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.mapper

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.SocketSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.model.PollingSettings

/**
 * Both interval fields must be non-null here. A null in either one makes the non-null assertion
 * throw NullPointerException instead of falling back to the PollingSettings defaults.
 */
fun SocketSettings.toPollingSettings() = PollingSettings(
    pollingIntervalInMillis = pollingIntervalInMillis!!,
    throttlingIntervalInMillis = throttlingIntervalInMillis!!
)
