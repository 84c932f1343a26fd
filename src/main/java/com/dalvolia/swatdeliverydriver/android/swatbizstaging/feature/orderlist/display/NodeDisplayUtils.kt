/*
 * Turns node data (database entities, display models and project settings) into pieces of the
 * order list: driver-notes dialog data, per-type parcel and header groups, counts of remaining
 * nodes, the tab to open, and names for uploaded proof files. Entities filtered by type become
 * NodeDeliveryDisplay lists. Those lists feed getRemainingNodes, getNodeParcels (with flags from
 * getNodeProjectSettings) and getHeaderDisplays, and the last two always return pickup, drop-off
 * and point entries in that order. The object holds no state, so each call depends only on its
 * arguments. Both upload-name builders reject point nodes and share formatExternalId.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.dialog.notes.DriverNotesType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.NodeDisplayMapperUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodePickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper

object NodeDisplayUtils {

    /**
     * Maps [NodeDeliveryDisplay] to the [DriverNotesDisplay].
     *
     * @param node an instance of the [NodeDeliveryDisplay]
     * @param nodePosition a position of the node in its list
     */
    fun getDriverNoteDisplay(
        node: NodeDeliveryDisplay,
        nodePosition: Int,
        allowChangeOrderLoad: Boolean,
        pickupItemDisplay: List<NodePickupItemDisplay>
    ): DriverNotesDisplay {
        val isNodeRedelivery = node.actionStatus == NodeActionStatus.Failed
        // All three conditions must hold: a pickup type, not failed, and the project allows
        // changing the load. For example, a failed pickup with allowChangeOrderLoad true still
        // gets PICKUP_ITEMS_DISABLED.
        val isPickupItemsEnabled = node.type.isPickup()
                && !isNodeRedelivery
                && allowChangeOrderLoad
        // Items are mapped whatever the enabled state. The index is the item's position in
        // pickupItemDisplay and is kept only for predefined items. Other items become
        // NewItemViewPickup with no error set.
        val items = pickupItemDisplay.mapIndexed { index, it ->
            when {
                it.isPredefined -> ItemViewPickup(index, it.name, it.count)
                else -> NewItemViewPickup(it.name, it.count, PickupItemsErrorType.None)
            }
        }
        return DriverNotesDisplay(
            nodeId = node.nodeId,
            nodeType = node.type,
            recipientName = node.recipientName,
            externalId = node.externalId,
            nodePosition = nodePosition,
            pickupItems = items,
            driverNotesType = if (isPickupItemsEnabled) DriverNotesType.PICKUP_ITEMS_ENABLED else DriverNotesType.PICKUP_ITEMS_DISABLED,
            methodVia = node.methodVia,
            actionStatus = node.actionStatus,
            failedReason = node.failedReason,
            additionalNotes = node.driverAdditionalNotes
        )
    }

    /**
     * Delegates to the mapper so display code and mapping code use one rule for combining name and
     * company.
     */
    fun getRecipientName(
        name: String?,
        company: String?
    ): String? {
        return NodeDisplayMapperUtils.getRecipientName(name, company)
    }

    fun isRedelivery(
        type: NodeType,
        nodeStatus: NodeStatus,
        isFailedToDeliverAtTsExist: Boolean
    ) = NodeDisplayMapperUtils.isRedelivery(type, nodeStatus, isFailedToDeliverAtTsExist)

    fun isPoint(type: NodeType) = type == NodeType.Point

    fun getNodeProjectSettings(project: Project?): NodeProjectSettings {
        val logisticsSettings = project?.data?.logisticSettings

        // With a null project or no logistic settings, every flag is false except
        // requiredMarkAllOrder, which defaults to true, and maxPhotoProofLimit, which defaults to 3.
        return NodeProjectSettings(
            requiredPickupPhoto = logisticsSettings?.requireProofOfPickup ?: false,
            requiredDropOffPhoto = logisticsSettings?.requireProofOfDelivery ?: false,
            requiredMarkAllOrder = logisticsSettings?.requireMarkAllOrders ?: true,
            requiredSignaturePickup = logisticsSettings?.requireProofOfPickupSignature ?: false,
            requiredSignatureDropOff = logisticsSettings?.requireProofOfDropOffSignature ?: false,
            maxPhotoProofLimit = logisticsSettings?.photoProofLimit ?: 3,
            viewContactDetails = logisticsSettings?.viewContactDetails ?: false,
            allowChangeOrderLoad = project?.data?.logisticSettings?.allowChangeOrderLoad ?: false,
            requiredFailedProofPickup = logisticsSettings?.requireProofOfFailurePickup ?: false,
            showEmptyVehicle = logisticsSettings?.showEmptyVehicle ?: false
        )
    }

    /**
     * NodeParcelWrapper is built from positional arguments, so each list here must match its
     * constructor order. Drop-off never requires failed proof. Points require no photo, signature
     * or failed proof. All three share requiredMarkAllOrder and allowChangeOrderLoad.
     */
    fun getNodeParcels(
        pickupDisplays: List<NodeDeliveryDisplay>,
        dropOffDisplays: List<NodeDeliveryDisplay>,
        pointDisplays: List<NodeDeliveryDisplay>,
        remainingPickups: Int,
        remainingDropOffs: Int,
        remainingPoint: Int,
        nodeProjectSettings: NodeProjectSettings
    ): List<NodeParcelWrapper> {

        val pickupsParcel = NodeParcelWrapper(
            remainingPickups,
            nodeProjectSettings.requiredPickupPhoto,
            nodeProjectSettings.requiredMarkAllOrder,
            nodeProjectSettings.requiredSignaturePickup,
            nodeProjectSettings.requiredFailedProofPickup,
            nodeProjectSettings.allowChangeOrderLoad,
            pickupDisplays
        )

        val dropOffsParcel = NodeParcelWrapper(
            remainingDropOffs,
            nodeProjectSettings.requiredDropOffPhoto,
            nodeProjectSettings.requiredMarkAllOrder,
            nodeProjectSettings.requiredSignatureDropOff,
            false,
            nodeProjectSettings.allowChangeOrderLoad,
            dropOffDisplays
        )

        val pointsParcel = NodeParcelWrapper(
            remainingPoint,
            false,
            nodeProjectSettings.requiredMarkAllOrder,
            false,
            false,
            nodeProjectSettings.allowChangeOrderLoad,
            pointDisplays
        )

        // The order pickup, drop-off, point matches getHeaderDisplays, so callers can index both
        // lists the same way.
        return listOf(
            pickupsParcel,
            dropOffsParcel,
            pointsParcel
        )
    }

    fun getNodeDeliveryDisplaysByType(entities: List<NodeEntity>, type: NodeType): List<NodeDeliveryDisplay> {
        // Matches the entity's type field against type.value and keeps the entities' original
        // order.
        return entities
            .filter { it.type == type.value }
            .map { node -> node.toDeliveryDisplay() }
    }

    fun getRemainingNodes(nodeDisplays: List<NodeDeliveryDisplay>): Int {
        // Counts only nodes with no action yet, so failed or completed nodes are excluded. An
        // empty list gives 0.
        return nodeDisplays.count { it.actionStatus == NodeActionStatus.None }
    }

    /**
     * Each header comes from the first display in its list. An empty list gives an empty address,
     * parseTime called on an empty string, and a false flag.
     */
    internal fun getHeaderDisplays(
        pickupDisplays: List<NodeDeliveryDisplay>,
        dropOffDisplays: List<NodeDeliveryDisplay>,
        pointDisplays: List<NodeDeliveryDisplay>
    ): List<NodeHeaderDisplay> {
        val pickupHd = NodeHeaderDisplay(
            pickupDisplays.firstOrNull()?.address ?: "",
            DateTimeHelper.parseTime(pickupDisplays.firstOrNull()?.scheduledTs ?: ""),
            pickupDisplays.firstOrNull() != null
        )
        val dropOffHd = NodeHeaderDisplay(
            dropOffDisplays.firstOrNull()?.address ?: "",
            DateTimeHelper.parseTime(dropOffDisplays.firstOrNull()?.scheduledTs ?: ""),
            dropOffDisplays.firstOrNull() != null
        )
        val pointHd = NodeHeaderDisplay(
            pointDisplays.firstOrNull()?.address ?: "",
            DateTimeHelper.parseTime(pointDisplays.firstOrNull()?.scheduledTs ?: ""),
            pointDisplays.firstOrNull() != null
        )

        return listOf(pickupHd, dropOffHd, pointHd)
    }

    fun getDestinationNodeType(
        currentActiveTabType: NodeType,
        pickupCount: Int,
        dropOffCount: Int
    ): NodeType {
        // Traces: active PickUp with 2 pickups gives PickUp. Active PickUp with 0 pickups and 3
        // drop-offs fails every branch and gives DropOff. Active DropOff with 0 drop-offs gives
        // PickUp even if there are 0 pickups. Active DropOff with 1 pickup and 2 drop-offs reaches
        // the third branch and gives PickUp.
        return when {
            currentActiveTabType == NodeType.PickUp && pickupCount > 0 -> NodeType.PickUp
            currentActiveTabType == NodeType.DropOff && dropOffCount == 0 -> NodeType.PickUp
            pickupCount > 0 && dropOffCount > 0 -> NodeType.PickUp
            else -> NodeType.DropOff
        }
    }

    fun activeTab(index: Int): NodeType {
        // Only index 0 maps to PickUp. Every other index, including negative ones, gives DropOff,
        // so this never returns Point.
        return if (index == 0) NodeType.PickUp else NodeType.DropOff
    }

    fun isPODExist(display: NodeDeliveryDisplay): Boolean {
        // A null photo list counts as no photos. Either photos or a signature is enough to count
        // as proof.
        val photos = display.proofOfPhotoUrls?.isNotEmpty() ?: false
        val sign = display.proofSignatureUrl.isNullOrEmptyOrBlank().not()
        return photos || sign
    }

    fun getNodeIdFromGroupId(groupId: String): String {
        // Returns the text after the last hyphen, so "a-b-42" gives "42". A string with no hyphen
        // comes back whole, and a trailing hyphen gives an empty string.
        return groupId.split("-").last()
    }

    fun createImageUploadName(
        imageNumber: Int,
        display: NodeDeliveryDisplay,
        isProofForFailed: Boolean
    ): String {
        // Point nodes have no proof upload name. Any type other than PickUp or Point is labelled
        // DO below.
        if (display.type == NodeType.Point) {
            throw IllegalArgumentException("cannot create an image file name for node type: point!")
        }
        val orderExtId = formatExternalId(display.externalId)
        // For example, externalId "ORD 12" on a failed pickup with imageNumber 2 gives
        // "ORD_12_PU_failed_2". When isProofForFailed is false, the same input gives
        // "ORD_12_PU_2".
        val nodeType = run {
            val pureType = if (display.type == NodeType.PickUp) "PU" else "DO"
            if (isProofForFailed) {
                "${pureType}_failed"
            } else {
                pureType
            }
        }
        return java.lang.String.format(
            SwatLocalizeHelper.getSmartLocale(), "%s_%s_%s",
            orderExtId,
            nodeType,
            imageNumber.toString()
        )
    }

    /**
     * There is no failed variant here. A drop-off with externalId "ORD 12" gives
     * "ORD_12_DO_signature", and a repeated call for the same node gives the same name.
     */
    fun createSignatureUploadName(display: NodeDeliveryDisplay): String {
        if (display.type == NodeType.Point) {
            throw IllegalArgumentException("cannot create an image file name for node type: point!")
        }
        val orderExtId = formatExternalId(display.externalId)
        val nodeType = if (display.type == NodeType.PickUp) "PU" else "DO"
        return java.lang.String.format(
            SwatLocalizeHelper.getSmartLocale(), "%s_%s_%s",
            orderExtId,
            nodeType,
            "signature"
        )
    }

    /**
     * replaces a white space with an underscore
     */
    private fun formatExternalId(externalId: String): String {
        // Only plain spaces are replaced. Tabs and other whitespace stay in the name.
        return externalId.replace(" ", "_")
    }
}
