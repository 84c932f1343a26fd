/*
 * Holds socket timing and fetch settings read by Gson from snake_case keys, defaulting to 5000 ms
 * intervals with socket fetching turned off.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project

import com.google.gson.annotations.SerializedName

data class SocketSettings(
    @SerializedName("throttling_internal_in_millis")
    val throttlingIntervalInMillis: Long? = 5000,
    @SerializedName("polling_interval_in_millis")
    val pollingIntervalInMillis: Long? = 5000,
    @SerializedName("enable_socket_fetch")
    val enableSocketFetch: Boolean? = false
)
