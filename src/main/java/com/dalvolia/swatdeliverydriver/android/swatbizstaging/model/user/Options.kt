/*
 * Gson model with one optional comment under the "comment" key, null when absent or omitted.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user

import com.google.gson.annotations.SerializedName

@Deprecated("use api.entity.node.NodeRequestBody.DataOrder.ActionData.Option")
data class Options (
    @SerializedName("comment") val comment: String? = null
)
