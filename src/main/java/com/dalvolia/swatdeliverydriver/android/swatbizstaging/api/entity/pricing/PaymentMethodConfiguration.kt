/*
 * Pairs a payment method type with a payment provider, both read as plain strings from snake_case
 * JSON keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

data class PaymentMethodConfiguration(
    @SerializedName("payment_method_type")
    val paymentMethodType: String?,
    @SerializedName("payment_provider")
    val paymentProvider: String?
)
