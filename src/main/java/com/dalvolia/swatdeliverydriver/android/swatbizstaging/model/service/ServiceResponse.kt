/*
 * Gson-mapped page of services: "meta", the "objects" list, and a mutable isFullRefresh flag
 * defaulting to false.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Meta

data class ServiceResponse(
    @SerializedName("meta")
    var meta: Meta,
    @SerializedName("objects")
    val services: List<Service>,
    var isFullRefresh: Boolean = false
)
