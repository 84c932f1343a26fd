/*
 * Driver notes payload mapped to snake_case JSON keys by Gson. Every field is nullable and
 * defaults to null, so any subset may be present.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.notes

import com.google.gson.annotations.SerializedName

/**
 * orderLoad maps string keys to integer counts, and submittedAt stays an unparsed string.
 */
data class DriverNotes(
    @SerializedName("message") val message: String? = null,
    @SerializedName("pickup_additional_note") val pickupAdditionalNote: String? = null,
    @SerializedName("dropoff_additional_note") val dropOffAdditionalNote: String? = null,
    @SerializedName("order_load") val orderLoad: Map<String, Int>? = null,
    @SerializedName("pickup_via") val pickupVia: String? = null,
    @SerializedName("dropoff_via") val dropOffVia: String? = null,
    @SerializedName("submitted_at") val submittedAt: String? = null,
    @SerializedName("simulation_id") val simulationId: Int? = null,
    @SerializedName("booking_uid") val bookingUid: String? = null
)
