/*
 * Common contract for proofs: a type, string data, the owning position and an emptiness check, all
 * parcelable.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import android.os.Parcelable

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.ProofType

interface Proof: Parcelable {
    fun type(): ProofType
    fun data(): List<String>
    fun parentPosition(): Int
    fun isEmpty(): Boolean
}
