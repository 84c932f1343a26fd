package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper

import com.google.gson.annotations.SerializedName

/**
 * The envelope of the app API's list endpoints: one page of [objects] and its paging [meta].
 * A non-null meta.next means more pages follow.
 */
data class ApiDefaultResponse<T>(
    @SerializedName("meta")
    val meta: Meta?,
    @SerializedName("objects")
    val objects: List<T>
) {
    /**
     * Paging of one page. totalCount is 0 when the server leaves it out.
     */
    data class Meta(
        @SerializedName("limit")
        val limit: Int,
        @SerializedName("next")
        val next: String?,
        @SerializedName("offset")
        val offset: Int,
        @SerializedName("previous")
        val previous: String?,
        @SerializedName("total_count")
        val totalCount: Int = 0
    )
}
