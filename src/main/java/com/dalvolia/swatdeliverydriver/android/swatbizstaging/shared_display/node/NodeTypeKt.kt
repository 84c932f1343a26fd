/*
 * Equality checks against the NodeType singletons, exported to Java under the class name
 * NodeTypeKt.
 */
@file:JvmName("NodeTypeKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node

fun NodeType.isPickup(): Boolean = this == NodeType.PickUp

fun NodeType.isDropOff(): Boolean = this == NodeType.DropOff

fun NodeType.isPoint(): Boolean = this == NodeType.Point
