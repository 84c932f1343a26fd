/*
 * Enumerates which proof is absent: photo, e-signature, both, or none.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

enum class ValidationMissingType {
    Missing_photo,
    Missing_e_signature,
    Missing_both,
    None
}
