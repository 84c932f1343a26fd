/*
 * Gson model for paging metadata, with limit and offset plus optional next and previous links.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model

import com.google.gson.annotations.SerializedName

@Deprecated("use ApiDefaultResponse.Meta instead")
data class Meta(
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("next")
    val next: String?,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("previous")
    val previous: String?
)
