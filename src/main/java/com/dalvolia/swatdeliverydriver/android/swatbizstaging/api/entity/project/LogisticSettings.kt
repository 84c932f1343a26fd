/*
 * Carries logistics rules parsed by Gson from snake_case JSON keys: failure reason lists,
 * proof-of-pickup and proof-of-delivery requirements, photo and signature flags, selectable item
 * and via lists, and switches for order load changes, handover and next-stop choice.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; keys
 * absent from the JSON keep these defaults, while an explicit JSON null still sets the field to
 * null, so callers must handle null for every field.
 */
data class LogisticSettings(
    @SerializedName("dropoff_failure_reasons")
    val dropoffFailureReasons: List<String>? = listOf(),
    @SerializedName("pickup_failure_reasons")
    val pickupFailureReasons: List<String>? = listOf(),
    @SerializedName("require_mark_all_orders")
    val requireMarkAllOrders: Boolean? = true,
    @SerializedName("require_proof_of_delivery")
    val requireProofOfDelivery: Boolean? = false,
    @SerializedName("require_proof_of_pickup")
    val requireProofOfPickup: Boolean? = false,
    @SerializedName("photo_proof_limit")
    val photoProofLimit: Int? = null,
    @SerializedName("view_contact_details")
    val viewContactDetails: Boolean? = false,
    @SerializedName("require_proof_of_pickup_signature")
    val requireProofOfPickupSignature: Boolean? = false,
    @SerializedName("require_proof_of_dropoff_signature")
    val requireProofOfDropOffSignature: Boolean? = false,
    @SerializedName("allow_change_order_load")
    val allowChangeOrderLoad: Boolean? = false,
    @SerializedName("item_list")
    val itemList: List<String>? = null,
    @SerializedName("pickup_via_list")
    val pickupViaList: List<String>? = null,
    @SerializedName("dropoff_via_list")
    val dropOffViaList: List<String>? = null,
    @SerializedName("require_proof_of_failure_pickup")
    val requireProofOfFailurePickup: Boolean? = false,
    @Deprecated(
        "redundant, use hide_vehicles_without_assignments onwards"
    )
    @SerializedName("show_empty_vehicles")
    val showEmptyVehicle: Boolean? = null,
    @SerializedName("order_handover")
    val orderHandover: Boolean? = false,
    @SerializedName("allow_driver_change_next_stop")
    val allowDriverChangeNextStop: Boolean? = false
)
