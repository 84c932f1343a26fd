/*
 * Gson maps a JSON user record onto User, and its nested options object onto Options, with each
 * property bound to the snake_case key named in its annotation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any accept whatever value Gson parses for that key, such as a string, number, map
 * or null.
 */
data class User(
    @SerializedName("date_joined")
    val date_joined: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("external_id")
    val external_id: Any,
    @SerializedName("first_name")
    val first_name: String,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("is_active")
    val is_active: Boolean,
    @SerializedName("is_superuser")
    val is_superuser: Boolean,
    @SerializedName("last_login")
    val last_login: Any,
    @SerializedName("last_name")
    val last_name: String,
    @SerializedName("options")
    val options: Options,
    @SerializedName("resource_uri")
    val resource_uri: String,
    @SerializedName("set_password")
    val set_password: Any,
    @SerializedName("username")
    val username: String
) {
    /**
     * The comment field is nullable, so it can hold an absent or null comment.
     */
    data class Options(
        @SerializedName("comment")
        val comment: String? = null
    )
}
