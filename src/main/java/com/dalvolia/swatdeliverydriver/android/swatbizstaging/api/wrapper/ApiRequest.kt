package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper

import com.google.gson.annotations.SerializedName

/**
 * A request body that sends a list of items under "data".
 */
data class ApiRequest<T>(
    @SerializedName("data")
    val data: List<T>
)
