/*
 * Equality checks on the NodeActionStatus singletons, plus a NodeDeliveryDisplay test that is true
 * only for Point nodes whose isBreakNode flag is false.
 */
@file:JvmName("NodeDeliveryDisplayKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType

fun NodeActionStatus.isFailed(): Boolean = this == NodeActionStatus.Failed

fun NodeActionStatus.isSuccess(): Boolean = this == NodeActionStatus.Success

fun NodeActionStatus.isNoneOrNoStatus(): Boolean = this == NodeActionStatus.None

fun NodeDeliveryDisplay.isPoint(): Boolean = type == NodeType.Point && !isBreakNode
