/*
 * Parcelable signature data for a proof: who signed, the proof and node positions, and an optional
 * bitmap. Parcelize generates the Parcel code.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignatureDisplay(
    val signee: String?,
    val proofPosition: Int,
    val nodeId: Int,
    val signatureBitmap: Bitmap? = null,
) : Parcelable {
    companion object {
        /**
         * Builds an instance with no bitmap yet.
         */
        fun standard(signee: String?, proofPosition: Int, nodeId: Int) = SignatureDisplay(
            signee = signee,
            proofPosition = proofPosition,
            nodeId = nodeId,
        )
    }
}
