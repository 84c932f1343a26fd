/*
 * Private predicates classify a ValidationMissingType. Missing_both counts as both a photo and a
 * signature gap, so isPhotoMissing and isSignatureMissing each return true for it. isMissingBoth
 * and isNone each match exactly one value.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ValidationMissingType

private fun ValidationMissingType.isPhotoMissing(): Boolean {
    return this == ValidationMissingType.Missing_photo || this == ValidationMissingType.Missing_both
}

private fun ValidationMissingType.isSignatureMissing(): Boolean {
    return this == ValidationMissingType.Missing_e_signature || this == ValidationMissingType.Missing_both
}

private fun ValidationMissingType.isMissingBoth(): Boolean {
    return this == ValidationMissingType.Missing_both
}

private fun ValidationMissingType.isNone(): Boolean {
    return this == ValidationMissingType.None
}
