/*
 * Pair of polling intervals in milliseconds, each defaulting to 5000 when omitted.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.model

data class PollingSettings(
    val throttlingIntervalInMillis: Long = 5000,
    val pollingIntervalInMillis: Long = 5000
)
