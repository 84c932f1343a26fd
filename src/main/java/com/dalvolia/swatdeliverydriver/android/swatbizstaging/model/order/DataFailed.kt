/*
 * Carries two required lists of booking identifiers, numeric ids and string uids, bound by Gson to
 * snake_case JSON keys, with no defaults.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import com.google.gson.annotations.SerializedName

data class DataFailed(
    @SerializedName("booking_ids")
    val bookingIds: List<Int>,
    @SerializedName("booking_uids")
    val bookingUids: List<String>,
)
