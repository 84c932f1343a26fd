/*
 * Maps a JSON node-action record onto nested Kotlin data classes, using Gson field names. The
 * outer record's data key holds Data. Data's action_data key holds Action, and Action's own data
 * key holds Options. Data also reuses the signature type from NodeRequestBody.DataOrder.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor and absent keys stay null.
 */
data class NodeActionOrder(
    @SerializedName("action_type")
    val actionType: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("data")
    val `data`: Data? = null,
    @SerializedName("driver")
    val driver: String? = null,
    @SerializedName("h3")
    val h3: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image_urls")
    val imageUrls: List<String>? = null,
    @SerializedName("modified_at")
    val modifiedAt: String? = null,
    @SerializedName("point")
    val point: Point? = null,
    @SerializedName("resource_uri")
    val resourceUri: String? = null,
    @SerializedName("user")
    val user: String? = null
) {
    /**
     * Carries both numeric and string identifiers for the node and the booking.
     */
    data class Data(
        @SerializedName("node_id")
        val nodeId: Int? = null,
        @SerializedName("node_uid")
        val nodeUid: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("vehicle_id")
        val vehicleId: Int? = null,
        @SerializedName("node_type")
        val nodeType: String? = null,
        @SerializedName("comment")
        val comment: String? = null,
        @SerializedName("booking_id")
        val bookingId: Int? = null,
        @SerializedName("booking_uid")
        val bookingUid: String? = null,
        @SerializedName("action_data")
        val actionData: Action? = null,
        @SerializedName("signature")
        val signature: NodeRequestBody.DataOrder.ActionData.Options.Signature? = null
    )

    /**
     * The coordinates are kept as strings, not numbers, beside a type label.
     */
    data class Point(
        @SerializedName("coordinates")
        val coordinates: List<String>? = null,
        @SerializedName("type")
        val type: String? = null
    )

    /**
     * Unlike the other classes, lat and lon are required and have no defaults. The option property
     * reads the JSON key data.
     */
    data class Action(
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lon")
        val lon: Double,
        @SerializedName("image_urls")
        val imageUrls: List<String>? = null,
        @SerializedName("action_type")
        val actionType: String? = null,
        @SerializedName("data")
        val option: Options = Options()
    )

    data class Options(
        @SerializedName("comment")
        val comment: String? = null
    )
}
