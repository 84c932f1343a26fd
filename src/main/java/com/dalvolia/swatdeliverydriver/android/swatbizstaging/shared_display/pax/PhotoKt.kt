/*
 * Maps a ProofType to a file-name suffix and to flags, and picks a ProofType from a file name.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax

/**
 * Only SIGNATURE and PHOTO have a suffix; any other constant, such as PLACEHOLDER, throws
 * IllegalStateException.
 */
fun ProofType.podSuffix(): String = when {
    this == ProofType.SIGNATURE -> "signature"
    this == ProofType.PHOTO -> "photo"
    else -> throw IllegalStateException("cannot use this enum to get the suffix, found: ${this.name}")
}

val ProofType.isPhoto: Boolean
    get() = this == ProofType.PHOTO

val ProofType.isSignature: Boolean
    get() = this == ProofType.SIGNATURE

val ProofType.isPlaceHolder: Boolean
    get() = this == ProofType.PLACEHOLDER

/**
 * Matching ignores case: "Proof_Signature.png" gives SIGNATURE, "box.jpg" gives PHOTO, and ""
 * throws.
 */
fun String.getProofTypeFrom(filename: String): ProofType {
    return when {
        filename.isEmpty() -> throw IllegalArgumentException("filename cannot be empty")
        filename.contains("signature", true) -> ProofType.SIGNATURE
        else -> ProofType.PHOTO
    }
}
