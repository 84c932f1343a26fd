package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper

import com.google.gson.annotations.SerializedName

/**
 * The answer of the app API's action endpoints. Callers only need a parsed body; the message is
 * kept when the server sends one.
 */
data class SimpleResponse(
    @SerializedName("message")
    val message: String? = null
)
