/*
 * Pairs a name and password with a User record, which may be null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("name")
    val name : String,
    @SerializedName("password")
    val password : String,
    @SerializedName("data")
    val data : User?
)
