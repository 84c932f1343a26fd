package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase

/**
 * Proof requirements for one order type
 */
data class RequirementTypes(
    val photoSuccess: Boolean, // Require POD
    val photoFailed: Boolean, // Require proof for failed
    val signatureSuccess: Boolean, // Require POD signature
    val signatureFailed: Boolean = false // Require signature for failed
)
