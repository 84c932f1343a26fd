/*
 * Pairs an image id with its URL, read from the id and url keys.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName

data class NodeImage(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String
)
