/*
 * Holds the server's reply to a driver action, nested under a response key.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

import com.google.gson.annotations.SerializedName

data class DriverAction(
    @SerializedName("response")
    val response: ResponseData? = null
) {
    /**
     * Every field defaults to null, so a reply without some keys still parses. Callers must
     * null-check the fields their action returns, and token_expires_at stays a raw string.
     */
    data class ResponseData(
        @SerializedName("response_type")
        val responseType: String? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("token_expires_at")
        val expiredDate: String? = null,

        @SerializedName("handover_id")
        val handoverId: Int? = null,
        @SerializedName("state")
        val state: String? = null,
        @SerializedName("booking_count")
        val bookingCount: Int? = null
    )
}
