/*
 * Gson target for a handover reply; both fields are nullable, so absent JSON keys simply stay
 * null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

import com.google.gson.annotations.SerializedName

data class HandoverResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("state")
    val state: String?
)
