/*
 * Deprecated Gson model for a reply whose only field, accepted, is kept as a String.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import com.google.gson.annotations.SerializedName

@Deprecated("use api.wrapper.SimpleResponse")
data class OrderResponse(
        @SerializedName("accepted")
        val accepted: String
)
