package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R

val ValidationMissingType.isPhotoMissing: Boolean
    get() {
        return this == ValidationMissingType.Missing_photo
    }

val ValidationMissingType.isSignatureMissing: Boolean
    get() {
        return this == ValidationMissingType.Missing_e_signature
    }

val ValidationMissingType.isMissingBoth: Boolean
    get() {
        return this == ValidationMissingType.Missing_both
    }

val ValidationMissingType.isNone: Boolean
    get() {
        return this == ValidationMissingType.None
    }

/**
 * Null and None both return -1, so callers must check for -1 before using the result as a string
 * resource. Any other value that is not photo or both falls through to the signature label.
 */
fun ValidationMissingType?.getStringResId(): Int {
    if (this == null || this == ValidationMissingType.None) {
        return -1
    } else if (this == ValidationMissingType.Missing_photo) {
        return R.string.labelphotoProofRequired
    } else if (this == ValidationMissingType.Missing_both) {
        return R.string.labelphotoAndSignatureProofRequired
    } else {
        return R.string.labelsignatureProofRequired
    }
}
