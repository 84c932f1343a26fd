/*
 * Builds the JSON request body Gson sends for a node event in a simulation. The outer body carries
 * the simulation timestamp and id and wraps a DataOrder, which may hold ActionData with
 * coordinates, image URLs and an Options block for a comment, signature or driver note. Each
 * @SerializedName fixes the snake_case JSON key, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

import com.google.gson.annotations.SerializedName

/**
 * currentSimTs is passed through as a plain string and is never parsed here.
 */
data class NodeRequestBody(
    @SerializedName("current_sim_ts")
    val currentSimTs: String,

    @SerializedName("data")
    val data: DataOrder,

    @SerializedName("simulation_id")
    val simulationId: Int
) {
    /**
     * Every field defaults to null, so callers set only what an event needs; Gson leaves null
     * fields out of its output unless its builder enables serializeNulls.
     */
    data class DataOrder(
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

        @SerializedName("booking_id")
        val bookingId: Int? = null,

        @SerializedName("booking_uid")
        val bookingUid: String? = null,

        @SerializedName("action_data")
        val actionData: ActionData? = null

    ){
        /**
         * lat and lon are required, and data has no default, so it must be passed explicitly, even
         * as null.
         */
        data class ActionData(
            @SerializedName("lat")
            val lat: Double,

            @SerializedName("lon")
            val lon: Double,

            @SerializedName("image_urls")
            val imageUrls: List<String>? = null,

            @SerializedName("action_type")
            val actionType: String? = null,

            @SerializedName("action_subtype")
            val actionSubtype: String? = null,

            @SerializedName("data")
            val data: Options?

        ){
            data class Options(
                @SerializedName("comment")
                val comment: String? = null,

                @SerializedName("signature")
                val signature: Signature? = null,

                @SerializedName("driver_note")
                val driverNote: DriverNote? =null

            ){
                data class Signature(
                    @SerializedName("image_url")
                    val imageUrl: String? = null,

                    @SerializedName("signee")
                    val signee: String? = null
                )
                /**
                 * pickupItems serializes as a JSON object whose keys map to integer counts.
                 */
                data class DriverNote(
                    @SerializedName("additional_note")
                    val additionalNote: String? = null,

                    @SerializedName("pickup_via")
                    val pickupVia: String? = null,

                    @SerializedName("dropoff_via")
                    val dropOffVia: String? = null,

                    @SerializedName("pickup_items")
                    val pickupItems: Map<String, Int>? = null
                )
            }
        }
    }
}
