/*
 * Holds one app version record: its number is split into major, minor and patch parts, and a flag
 * marks that version as required.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.versions

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must check for nulls.
 */
data class Latest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("app_id")
    val appId: String? = null,
    @SerializedName("major")
    val major: Int? = null,
    @SerializedName("minor")
    val minor: Int? = null,
    @SerializedName("patch")
    val patch: Int? = null,
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("feature")
    val feature: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
)
