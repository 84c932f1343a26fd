/*
 * Maps one driver record from JSON, with Gson filling each property from the snake_case key in its
 * annotation; only the first and last names are declared nullable.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

import com.google.gson.annotations.SerializedName

data class Driver(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("project")
    val project: String,
    @SerializedName("resource_uri")
    val resourceUri: String,
    @SerializedName("user")
    val user: String
)
