/*
 * Lets callers test a missing or an empty proof with one call: null counts as empty.
 */
@file:JvmName("ProofKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

fun Proof?.emptyOrNull(): Boolean {
    return when {
        this == null -> true
        else -> isEmpty()
    }
}
