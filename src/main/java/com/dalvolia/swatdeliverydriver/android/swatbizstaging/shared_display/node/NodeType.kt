/*
 * Defines three node kinds as singleton objects, each with a wire string. parse maps an exact,
 * case-sensitive string back to its object and throws IllegalArgumentException for anything else,
 * including an empty string.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NodeType private constructor(val value: String) : Parcelable {
    @Parcelize
    object DropOff : NodeType("dropoff"), Parcelable

    @Parcelize
    object PickUp : NodeType("pickup"), Parcelable

    @Parcelize
    object Point : NodeType("point"), Parcelable

    companion object {
        fun parse(value: String): NodeType {
            return when (value) {
                DropOff.value -> DropOff
                PickUp.value -> PickUp
                Point.value -> Point
                else -> throw IllegalArgumentException("cannot parse into NddeType with value: $value")
            }
        }
    }
}
