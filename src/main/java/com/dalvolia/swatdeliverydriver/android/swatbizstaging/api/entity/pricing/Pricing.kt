/*
 * Top-level pricing record that Gson maps from JSON. It carries its nested Options along with a
 * name, strategy, project and timestamps, all kept as raw strings.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing

import com.google.gson.annotations.SerializedName

/**
 * id is the only property here that is not declared nullable.
 */
data class Pricing(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("modified_at")
    val modifiedAt: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("options")
    val options: Options?,
    @SerializedName("project")
    val project: String?,
    @SerializedName("resource_uri")
    val resourceUri: String?,
    @SerializedName("strategy")
    val strategy: String?
)
