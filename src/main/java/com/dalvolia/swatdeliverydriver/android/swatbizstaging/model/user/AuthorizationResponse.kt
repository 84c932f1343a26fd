/*
 * Response body Gson reads: Meta from the "meta" key and the list of User objects from "objects".
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Meta

data class AuthorizationResponse(
        @SerializedName("meta") val meta: Meta,
        @SerializedName("objects") val users: List<User>
)
