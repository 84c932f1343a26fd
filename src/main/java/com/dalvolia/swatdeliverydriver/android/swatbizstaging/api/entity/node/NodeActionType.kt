package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

/**
 * Node action types; [value] is the identifier sent to the back end.
 */
sealed class NodeActionType(val value: String) {

    /**
     * Only value is sent, so renaming an object changes nothing on the wire, but editing a string
     * does.
     */
    object GeneralInfo : NodeActionType("general_info")

    object PickupSuccess : NodeActionType("pickup_success")

    object PickupFailure : NodeActionType("pickup_failure")

    object ProofOfDelivery : NodeActionType("proof_of_delivery")

    object FailureOfDelivery : NodeActionType("failure_of_delivery")

    object CashCollected : NodeActionType("cash_collected")
}
