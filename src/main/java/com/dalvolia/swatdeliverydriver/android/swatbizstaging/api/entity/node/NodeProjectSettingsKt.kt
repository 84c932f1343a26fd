/*
 * Derives one pickup photo-proof rule from project settings.
 */
@file:JvmName("NodeProjectSettingsKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node

/**
 * True if either flag is set.
 */
fun NodeProjectSettings.requirePhotoProofForPickup(): Boolean {
    return requiredPickupPhoto || requiredFailedProofPickup
}
