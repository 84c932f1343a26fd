package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the legacy `POST user/token` (ApiService.getToken): the token that the simulation
 * socket takes as its `token` query parameter (UserRepository.connectSocket).
 */
data class TokenData(
    @SerializedName("token")
    val token: String
)
