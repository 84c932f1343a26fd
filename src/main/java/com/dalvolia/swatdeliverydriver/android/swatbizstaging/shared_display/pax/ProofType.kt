/*
 * Enumerates three proof kinds, PHOTO, SIGNATURE and PLACEHOLDER, with no extra data.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax

enum class ProofType {
    PHOTO,
    SIGNATURE,
    PLACEHOLDER
}
