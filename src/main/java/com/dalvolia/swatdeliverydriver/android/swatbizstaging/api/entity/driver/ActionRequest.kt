/*
 * Builds the JSON payloads for handing bookings over from one driver to another. Each nested
 * subclass fixes its own action_type string and fills only the fields that action needs, so the
 * other serialized fields stay null. The shared constructor holds every field any of the actions
 * uses.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver

import com.google.gson.annotations.SerializedName

/**
 * Sealed with a private constructor, so only the four nested subclasses below can create a
 * request, and each one sends one of four action_type values.
 */
sealed class ActionRequest private constructor(
    @SerializedName(value = "action_type")
    val actionType: String,
    @SerializedName(value = "source_driver_id")
    val sourceDriverId: Int? = null,
    @SerializedName(value = "source_vehicle_id")
    val sourceVehicleId: Int? = null,
    @SerializedName(value = "bookings_ids")
    val bookingsIds: List<Int>? = null,
    @SerializedName(value = "token")
    val token: String? = null,
    @SerializedName(value = "recipient_driver_id")
    val recipientDriverId: Int? = null,
    @SerializedName(value = "recipient_vehicle_id")
    val recipientVehicleId: Int? = null,
    @SerializedName(value = "handover_id")
    val handoverId: Int? = null,
) {
    /**
     * Opens a handover. The source driver id may be null, but the vehicle id and booking ids must
     * be given.
     */
    class InitiateHandover(
        driverId: Int?,
        vehicleId: Int,
        bookingIds: List<Int>
    ) : ActionRequest(
        actionType = "bookings_handover_init",
        sourceDriverId = driverId,
        sourceVehicleId = vehicleId,
        bookingsIds = bookingIds
    )

    /**
     * Both this and TokenUpdate send only the handover id and differ only in action_type.
     */
    class HandoverState(handOverId: Int) : ActionRequest(
        actionType = "bookings_handover_get_state",
        handoverId = handOverId
    )

    class TokenUpdate(handOverId: Int) : ActionRequest(
        actionType = "bookings_handover_token_update",
        handoverId = handOverId
    )

    /**
     * The recipient's request carries the token and recipient ids but no handover id.
     */
    class AcceptHandover(
        token: String, recipientDriverId: Int?, recipientVehicleId: Int
    ) : ActionRequest(
        actionType = "bookings_handover_accept",
        token = token,
        recipientDriverId = recipientDriverId,
        recipientVehicleId = recipientVehicleId
    )
}
