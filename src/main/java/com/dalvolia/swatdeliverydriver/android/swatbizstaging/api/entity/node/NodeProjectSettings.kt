package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

/**
 * Project Configuration
 * @param requiredPickupPhoto photo proof is required for pickups
 * @param requiredDropOffPhoto photo proof is required for drop off
 * @param requiredMarkAllOrder all orders must be marked
 * @param requiredSignaturePickup draw signature is required for pickup
 * @param requiredSignatureDropOff draw signature is required for drop off
 * @param maxPhotoProofLimit maximum number of proof photos
 * @param viewContactDetails allow user to view contact details
 * @param allowChangeOrderLoad allow user to change order load
 * @param requiredFailedProofPickup photo proof is required during pickup if attempt has failed
 * @param showEmptyVehicle allow user to signal empty vehicle
 */

data class NodeProjectSettings constructor(
    val requiredPickupPhoto: Boolean,
    val requiredDropOffPhoto: Boolean,
    val requiredMarkAllOrder: Boolean,
    val requiredSignaturePickup: Boolean,
    val requiredSignatureDropOff: Boolean,
    val maxPhotoProofLimit: Int,
    val viewContactDetails: Boolean,
    val allowChangeOrderLoad: Boolean,
    val requiredFailedProofPickup: Boolean,
    val showEmptyVehicle: Boolean
)
