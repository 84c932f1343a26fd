/*
 * Request payload for a pricing cost query, which Gson turns into JSON with snake_case keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

/**
 * Pickup and dropoff points are sent as separate lat and lon Doubles. The tickets field reuses
 * PricingDemandTicket.
 */
data class PricingCostRequestBody(
    @SerializedName("pickup_location_lat")
    val pickupLocationLat: Double,
    @SerializedName("dropoff_location_lat")
    val dropoffLocationLat: Double,
    @SerializedName("pickup_location_lon")
    val pickupLocationLon: Double,
    @SerializedName("dropoff_location_lon")
    val dropoffLocationLon: Double,
    @SerializedName("tickets")
    val tickets: List<PricingDemandTicket>,
)
