/*
 * Groups the settings found under a pricing's options key. Gson fills each property from the
 * snake_case key named in its annotation, and any key that is missing leaves that property null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

/**
 * Both payment method lists use the same PaymentMethodConfiguration element type and differ only
 * in the JSON key they are read from.
 */
data class Options(
    @SerializedName("cancellation_terms")
    val cancellationTerms: Terms?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("fail_to_board_terms")
    val failToBoardTerms: Terms?,
    @SerializedName("format_localized")
    val formatLocalized: Map<String, String>?,
    @SerializedName("payment_method_configuration")
    val paymentMethodConfiguration: List<PaymentMethodConfiguration>?,
    @SerializedName("payment_method_configuration_operator")
    val paymentMethodConfigurationOperator: List<PaymentMethodConfiguration>?,
    @SerializedName("tickets_configuration")
    val ticketsConfiguration: List<TicketsConfiguration>?,
    @SerializedName("variability")
    val variability: String?,
    @SerializedName("rounding_strategy")
    val roundingStrategy: RoundingStrategy?
)
