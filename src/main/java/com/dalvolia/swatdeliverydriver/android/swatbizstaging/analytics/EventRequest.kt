/*
 * Request body that sends EventMessage items as a JSON "data" array, empty by default.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.analytics

import com.google.gson.annotations.SerializedName

@Deprecated("deprecating, use api.wrapper.ApiRequest")
data class EventRequest(
    @SerializedName("data")
    val data: List<EventMessage> = listOf()
)
