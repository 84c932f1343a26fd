/*
 * Turns a node's display state into the DataOrder request body sent for a delivery node. The
 * Builder collects the display, GPS location, photo URLs, signature URL and driver note. build
 * first maps type and action status to a NodeStatus with parseNodeStatus. It then derives the
 * action type from that status with getActionType. Finally getActionData assembles coordinates,
 * proof-of-delivery subtype and options. setNodeData must be called before build.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeActionType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody.DataOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeDisplayUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isDropOff
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank

object NodeRequestOrderUtils {
    class Builder {
        /**
         * Has no default, so calling build before setNodeData throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var display: NodeDeliveryDisplay
        private var location: GpsLocation? = null
        private var photoRemoteUrls: List<String> = emptyList()
        private var signatureRemoteUrl: String? = null
        private var driverNote: DataOrder.ActionData.Options.DriverNote? = null

        fun setNodeData(
            display: NodeDeliveryDisplay
        ) = apply {
            this.display = display
        }

        fun setLocation(
            location: GpsLocation?
        ) = apply {
            this.location = location
        }

        fun setDriverNote(
            note: DataOrder.ActionData.Options.DriverNote?
        ) = apply {
            this.driverNote = note
        }

        fun setSignatureRemoteUrl(
            url: String?
        ) = apply {
            this.signatureRemoteUrl = url
        }

        fun setPhotoRemoteUrls(
            urls: List<String>
        ) = apply {
            this.photoRemoteUrls = urls
        }

        /**
         * Example: a PickUp node with action status Failed gives FailToBoard, then PickupFailure.
         * A DropOff with any status other than None or Failed gives Completed, then
         * ProofOfDelivery.
         */
        fun build(): DataOrder {
            val nodeStatus: NodeStatus = parseNodeStatus(
                type = display.type,
                actionStatus = display.actionStatus
            )

            return DataOrder(
                nodeId = display.nodeId,
                status = nodeStatus.value,
                bookingUid = display.bookingUID,
                actionData = getActionData(
                    display = display,
                    photoRemoteUrls = photoRemoteUrls,
                    signatureRemoteUrl = signatureRemoteUrl,
                    location = location,
                    actionType = getActionType(
                        type = display.type,
                        apiStatus = nodeStatus
                    )?.value,
                    driverNote = driverNote
                )
            )
        }
    }

    fun getActionData(
        display: NodeDeliveryDisplay,
        photoRemoteUrls: List<String>,
        location: GpsLocation?,
        driverNote: DataOrder.ActionData.Options.DriverNote? = null,
        actionType: String? = null,
        signatureRemoteUrl: String? = null
    ): DataOrder.ActionData? {
        // Point nodes never carry action data, whatever the action type.
        if (display.type == NodeType.Point) {
            return null
        }

        // Only pickup and drop-off nodes require an action type; nodes of any other type still get
        // action data with a null or blank actionType.
        if (display.type == NodeType.PickUp || display.type == NodeType.DropOff) {
            if (actionType.isNullOrEmptyOrBlank()) {
                return null
            }
        }

        return DataOrder.ActionData(
            lat = location?.lat ?: 0.0,
            lon = location?.long ?: 0.0,
            imageUrls = photoRemoteUrls.ifEmpty { emptyList() },
            actionType = actionType,
            actionSubtype = getActionSubtype(NodeDisplayUtils.isPODExist(display)),
            data = getAdditionalData(
                display = display,
                signatureRemoteUrl = signatureRemoteUrl,
                driverNote = driverNote,
            )
        )
    }

    private fun getActionSubtype(
        isPODExist: Boolean
    ): String? {
        val podStatus: String? = if (isPODExist) {
            "photo"
        } else {
            null
        }
        return podStatus
    }

    fun getAdditionalData(
        display: NodeDeliveryDisplay,
        signatureRemoteUrl: String? = null,
        driverNote: DataOrder.ActionData.Options.DriverNote? = null
    ): DataOrder.ActionData.Options {
        return DataOrder.ActionData.Options(
            comment = display.failedReason?.takeIf { it.isNotEmpty() },
            driverNote = driverNote,
            signature = signatureRemoteUrl?.let {
                DataOrder.ActionData.Options.Signature(
                    imageUrl = signatureRemoteUrl,
                    signee = display.signatureSignee?.replace(
                        oldValue = " ",
                        newValue = "_"
                    )
                )
            },
        )
    }

    fun parseNodeStatus(
        type: NodeType,
        actionStatus: NodeActionStatus
    ): NodeStatus {
        // Checks run in order, so Failed only maps to a failure status for PickUp or DropOff. A
        // Failed node of another type falls through to Completed.
        val nodeStatus = if (
            type == NodeType.PickUp &&
            actionStatus == NodeActionStatus.Failed
        ) {
            NodeStatus.FailToBoard
        } else if (
            type == NodeType.DropOff &&
            actionStatus == NodeActionStatus.Failed
        ) {
            NodeStatus.FailToDeliver
        } else if (
            actionStatus == NodeActionStatus.None) {
            NodeStatus.Assigned
        } else {
            NodeStatus.Completed
        }
        return nodeStatus
    }

    fun getActionType(
        type: NodeType,
        apiStatus: NodeStatus
    ): NodeActionType? {
        val actionType = when {
            apiStatus == NodeStatus.FailToDeliver -> {
                NodeActionType.FailureOfDelivery
            }
            apiStatus == NodeStatus.FailToBoard -> {
                NodeActionType.PickupFailure
            }
            apiStatus == NodeStatus.Completed -> {
                // Completed is split by node type into a success or proof-of-delivery action.
                when {
                    type.isPickup() -> {
                        NodeActionType.PickupSuccess
                    }
                    type.isDropOff() -> {
                        NodeActionType.ProofOfDelivery
                    }
                    else -> {
                        // A completed node that is neither pickup nor drop-off gets no action
                        // type.
                        null // No ActionType
                    }
                }
            }
            else -> {
                // Reached for Assigned, which parseNodeStatus produces for action status None;
                // error throws IllegalStateException.
                error("current API Status not allowed here, found: ${apiStatus.value}")
            }
        }
        return actionType
    }
}
