/*
 * Holds one pricing entry that Gson reads from JSON, with each property bound to its snake_case
 * key by @SerializedName.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

/**
 * Payable comes as a raw Double and also as preformatted text, both as a plain string and as a
 * string-to-string map.
 */
data class PricingDetail(
    @SerializedName("demand") val demand: Int,
    @SerializedName("payable") val payable: Double,
    @SerializedName("payable_formatted_localized") val payableFormattedLocalized: Map<String, String> ,
    @SerializedName("price") val price: Double,
    @SerializedName("discount") val discount: Double,
    @SerializedName("ticket_type") val ticketType: String,
    @SerializedName("surge") val surge: Double,
    @SerializedName("additional_demand_price") val additionalDemandPrice: Double,
    @SerializedName("payable_formatted") val payableFormatted: String
)
