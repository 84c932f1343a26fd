/*
 * Holds a pricing cost response that Gson maps from snake_case JSON keys through @SerializedName.
 * Each total (price, discount, payable) comes in three forms: a raw Double, one formatted String,
 * and a Map<String, String> of localized variants.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

/**
 * The same Terms type is used for both the cancellation and fail-to-board terms. The
 * pricingDetails list carries the PricingDetail entries next to the totals.
 */
data class PricingCostDetails(
    @SerializedName("total_payable")
    val totalPayable: Double,
    @SerializedName("total_price_formatted")
    val totalPriceFormatted: String,
    @SerializedName("pricing_details")
    val pricingDetails: List<PricingDetail>,
    @SerializedName("total_price")
    val totalPrice: Double,
    @SerializedName("variability")
    val variability: String,
    @SerializedName("total_discount_formatted_localized")
    val totalDiscountFormattedLocalized: Map<String, String>,
    @SerializedName("total_payable_formatted")
    val totalPayableFormatted: String,
    @SerializedName("cancellation_terms")
    val cancellationTerms: Terms,
    @SerializedName("total_price_formatted_localized")
    val totalPriceFormattedLocalized: Map<String, String>,
    @SerializedName("total_discount")
    val totalDiscount: Double,
    @SerializedName("fail_to_board_terms")
    val failToBoardTerms: Terms,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("total_discount_formatted")
    val totalDiscountFormatted: String,
    @SerializedName("total_payable_formatted_localized")
    val totalPayableFormattedLocalized: Map<String, String>
)
