/*
 * Holds one ticket item as Gson reads it from JSON; each property is bound by @SerializedName to
 * its snake_case key and is nullable, so a key the JSON leaves out becomes null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("description")
    val description: Map<String, String>?,
    @SerializedName("max")
    val max: Int?,
    @SerializedName("require_driver_verification")
    val requireDriverVerification: Boolean?,
    @SerializedName("subtitle")
    val subtitle: Map<String, String>?,
    @SerializedName("ticket_type")
    val ticketType: String?,
    @SerializedName("title")
    val title: Map<String, String>?
)
