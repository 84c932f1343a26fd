package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.Options

/**
 * @see NodeRequestBody.DataOrder.ActionData
 */
@Deprecated("use api.entity.node.NodeRequestBody.DataOrder.ActionData")
data class ActionData(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lon")
    val lon: Double,
    @SerializedName("image_urls")
    val imageUrls: List<String>? = null,
    @SerializedName("action_type")
    val actionType: String? = null,
    @SerializedName("data")
    val data: Options = Options(),
)
