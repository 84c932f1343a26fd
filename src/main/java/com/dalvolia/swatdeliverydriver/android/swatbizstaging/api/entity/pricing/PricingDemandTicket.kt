/*
 * One ticket type with its integer demand, used in both pricing request bodies.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

data class PricingDemandTicket(
    @SerializedName("ticket_type")
    val ticketType: String,
    @SerializedName("demand")
    val demand: Int,
)
