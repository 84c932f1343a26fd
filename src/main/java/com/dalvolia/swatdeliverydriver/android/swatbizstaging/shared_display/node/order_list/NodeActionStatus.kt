/*
 * Reduces a raw status string to one of three parcelable outcomes. It accepts both its own wire
 * strings and some NodeStatus values.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus

sealed class NodeActionStatus(val value: String) : Parcelable {
    companion object {
        private const val NONE = "none"
        private const val SUCCESS = "success"
        private const val FAILED = "failed"

        /**
         * Branches are tried top to bottom, so null, empty and "none" match first.
         * NodeStatus.Completed becomes Success, both failure statuses become Failed, and unknown
         * strings fall back to None instead of throwing.
         */
        fun parseNodeActionStatus(origin: String?): NodeActionStatus = when {
            origin.isNullOrEmpty() || origin == NONE -> None
            origin == SUCCESS -> Success
            origin == FAILED -> Failed
            origin == NodeStatus.Completed.value -> Success
            origin == NodeStatus.FailToBoard.value -> Failed
            origin == NodeStatus.FailToDeliver.value -> Failed
            else -> None
        }
    }

    @Parcelize
    object None : NodeActionStatus(NONE), Parcelable

    @Parcelize
    object Success : NodeActionStatus(SUCCESS), Parcelable

    @Parcelize
    object Failed : NodeActionStatus(FAILED), Parcelable
}
