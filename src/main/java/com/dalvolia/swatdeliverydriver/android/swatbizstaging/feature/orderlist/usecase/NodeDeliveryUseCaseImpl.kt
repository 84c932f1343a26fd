package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.ImageJsonData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeProjectSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.adapter.notes.PickupItemsAdapterUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.DriverNotesDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeContentDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeDisplayUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeNextStopState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeOrderStateResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeParcelWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.NodeTabHeaderSimpleDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.Proof
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.display.ValidationType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.utils.NodeRequestOrderUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isRedelivery
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDeliveryDisplayCollection
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ImageRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeActionStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodePickupItemDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.Photo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isPhoto
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.isSignature
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.isFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes.NodeListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle.VehicleArrivalUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD
import javax.inject.Inject

/**
 * The stop's orders live in Room (NodeRepository's local calls); only arrival, the proof uploads,
 * the node status list and the next-stop check go to the backend. Local updates answer false when
 * the repository fails or no row matched.
 */
class NodeDeliveryUseCaseImpl @Inject constructor(
    private val nodeRepository: NodeRepository,
    private val projectRepository: ProjectRepository,
    private val imageRepository: ImageRepository,
    private val preferences: Preferences,
    private val nluc: NodeListUseCase,
    private val vauc: VehicleArrivalUseCase,
    private val driverRepository: DriverRepository
) : NodeDeliveryUseCase {

    companion object {
        private const val TAG = "NodeDeliveryUseCase"
    }

    // region Remote
    override suspend fun getNodeProjectSettings(): NodeProjectSettings {
        return NodeDisplayUtils.getNodeProjectSettings(projectRepository.getCurrentActiveProject())
    }

    /**
     * Without a preferred group the vehicle's stored group is shown.
     */
    override suspend fun loadOrders(vehicleId: Int, preferredGroupId: String?): NodeContentDisplay? {
        val entities = if (preferredGroupId != null) {
            nodeRepository.getAssignedNodesLocal(vehicleId, preferredGroupId)
        } else {
            nodeRepository.getAssignedNodesGroupedByVehicleIdLocal(vehicleId)
        }.getOrThrow()
        return loadOrdersWithDisplayCollection(entities.toDeliveryDisplayCollection())
    }

    /**
     * Splits the displays into the pickup, drop-off and point parcels (in that order, as the
     * headers) under the current project settings.
     */
    override suspend fun loadOrdersWithDisplayCollection(
        displays: List<NodeDeliveryDisplay>
    ): NodeContentDisplay? {
        if (displays.isEmpty()) return null
        val settings = getNodeProjectSettings()
        val pickups = displays.filter { it.type == NodeType.PickUp }
        val dropOffs = displays.filter { it.type == NodeType.DropOff }
        val points = displays.filter { it.type == NodeType.Point }
        val parcels = NodeDisplayUtils.getNodeParcels(
            pickupDisplays = pickups,
            dropOffDisplays = dropOffs,
            pointDisplays = points,
            remainingPickups = NodeDisplayUtils.getRemainingNodes(pickups),
            remainingDropOffs = NodeDisplayUtils.getRemainingNodes(dropOffs),
            remainingPoint = NodeDisplayUtils.getRemainingNodes(points),
            nodeProjectSettings = settings
        )
        return NodeContentDisplay(
            groupId = displays.first().groupId,
            isPointOnly = pickups.isEmpty() && dropOffs.isEmpty(),
            isBreakNodeOnly = displays.all { it.isBreakNode },
            headersDisplay = NodeDisplayUtils.getHeaderDisplays(pickups, dropOffs, points),
            body = parcels,
            nodeProjectSettings = settings
        )
    }

    override suspend fun loadMethodViaList(nodeType: NodeType): List<String> {
        val settings = projectRepository.getLogisticSettings()
        val list = if (nodeType == NodeType.PickUp) settings?.pickupViaList else settings?.dropOffViaList
        return list.orEmpty()
    }

    /**
     * ErrorRequiredToNextStop with the number of assigned nodes left on the backend, or
     * GoBackToSelectDeliveryRoute when none are left.
     */
    override suspend fun checkNodeLeftAvailable(vehicleId: Int): NodeOrderStateResult {
        val nodesLeft = nodeRepository.getAssignedNodesGroupedOnlyRemote(vehicleId, false)
            .getOrThrow().sumOf { it.nodes.size }
        return if (nodesLeft == 0) {
            NodeOrderStateResult.successAll()
        } else {
            NodeOrderStateResult.parse(ValidationType.RequiredToNextStop, remainingOrders = nodesLeft)
        }
    }

    /**
     * Uploads the photo and signature proofs of every display in the parcel (onFinishUpload runs
     * after each upload or kept URL) and builds their node updates with the uploaded URLs, the last GPS fix and
     * the driver note. A proof that is already a URL is sent as it is.
     */
    override suspend fun beginDataProcess(
        parcel: NodeParcelWrapper,
        onFinishUpload: () -> Unit
    ): List<NodeRequestBody.DataOrder> {
        return parcel.data.map { display ->
            val isProofForFailed = display.actionStatus.isFailed()
            val photoUrls = display.proofOfPhotoUrls.orEmpty().mapIndexed { index, path ->
                upload(path, NodeDisplayUtils.createImageUploadName(index + 1, display, isProofForFailed), display, onFinishUpload)
            }
            val signatureUrl = display.proofSignatureUrl?.takeIf { it.isNotEmpty() }?.let { path ->
                upload(path, NodeDisplayUtils.createSignatureUploadName(display), display, onFinishUpload)
            }
            NodeRequestOrderUtils.Builder()
                .setNodeData(display)
                .setLocation(preferences.gpsLocation)
                .setPhotoRemoteUrls(photoUrls)
                .setSignatureRemoteUrl(signatureUrl)
                .setDriverNote(getDriverNote(display))
                .build()
        }
    }

    override suspend fun sendVehicleArrivalSignal(vehicleId: Int, groupId: String): Boolean {
        return vauc.sendVehicleArrivalSignal(vehicleId, groupId)
    }

    /**
     * False when the backend refused the list; the local nodes are then kept.
     */
    override suspend fun sendNodeBodies(
        groupId: String,
        vehicleId: Int,
        simulationId: Int,
        orders: List<NodeRequestBody.DataOrder>
    ): Boolean {
        return nluc.sendNodeListBody(groupId, vehicleId, simulationId, orders).getOrNull() ?: false
    }

    // end region

    // region Local

    override suspend fun getCurrentAvailableNodes(vehicleId: Int): List<NodeEntity> {
        return nodeRepository.getVehicleNodesLocal(vehicleId).getOrNull().orEmpty()
    }

    override fun isEndLocation(display: NodeContentDisplay): Boolean {
        val endNodeId = preferences.endLocationPointNodeId
        return display.isPointOnly && !display.isBreakNodeOnly &&
            display.body.any { parcel -> parcel.data.any { it.nodeId.toString() == endNodeId } }
    }

    override suspend fun updateHeader(nodeGroupId: String): NodeTabHeaderSimpleDisplay {
        return NodeTabHeaderSimpleDisplay(
            remainingPickupOrders = countUnmarked(nodeGroupId, NodeType.PickUp),
            remainingDropOffOrders = countUnmarked(nodeGroupId, NodeType.DropOff)
        )
    }

    override suspend fun getSelectedMethodVia(nodeId: Int): String {
        return nodeRepository.getSelectedMethodVia(nodeId).orEmpty()
    }

    /**
     * The project's item list comes first (predefined, with the stored count or 0), then the
     * driver's own items stored for the node.
     */
    override suspend fun getPickupItemsLocal(nodeId: Int): List<NodePickupItemDisplay> {
        val itemList = projectRepository.getLogisticSettings()?.itemList.orEmpty()
        val stored = nodeRepository.getCustomPickupItemsLocal(nodeId).getOrNull().orEmpty()
        val predefined = itemList.map { NodePickupItemDisplay(it, stored[it] ?: 0, true) }
        val custom = stored.filterKeys { it !in itemList }.map { NodePickupItemDisplay(it.key, it.value, false) }
        return predefined + custom
    }

    override suspend fun getReasonConfig(nodeType: NodeType): List<String> {
        val settings = projectRepository.getLogisticSettings()
        val reasons = if (nodeType == NodeType.PickUp) settings?.pickupFailureReasons else settings?.dropoffFailureReasons
        return reasons.orEmpty()
    }

    override suspend fun getDriverAdditionalNotes(nodeId: Int): String {
        return nodeRepository.getDriverAdditionalNotes(nodeId).orEmpty()
    }

    /**
     * When every order must be marked, the unmarked ones of the group give
     * ErrorRequiredMarkingAllOrder, pointing at the tab to mark first; otherwise NothingError.
     */
    override suspend fun validateAllNodeOrders(
        groupId: String,
        currentActiveTab: Int,
        isRequiredToMarkAll: Boolean
    ): NodeOrderStateResult {
        if (!isRequiredToMarkAll) return NodeOrderStateResult.success()
        val pickups = countUnmarked(groupId, NodeType.PickUp)
        val dropOffs = countUnmarked(groupId, NodeType.DropOff)
        if (pickups + dropOffs == 0) return NodeOrderStateResult.success()
        return NodeOrderStateResult.parse(
            ValidationType.RequiredMarkAllOrders,
            remainingOrders = pickups + dropOffs,
            destinationType = NodeDisplayUtils.getDestinationNodeType(
                NodeDisplayUtils.activeTab(currentActiveTab), pickups, dropOffs
            )
        )
    }

    /**
     * Ends the job when no stop is left, or only redeliveries are; otherwise the driver goes on to
     * the next stop.
     */
    override suspend fun preferEndJobIfPossible(vehicleId: Int): NodeOrderStateResult {
        return when (val state = nextStopState(vehicleId)) {
            NodeNextStopState.GoToNextStop -> NodeOrderStateResult.parse(ValidationType.RequiredToNextStop)
            else -> {
                logD("end of job: $state", TAG)
                NodeOrderStateResult.successAll()
            }
        }
    }

    /**
     * Asks the backend to take the group's nodes as the next ongoing stop; true when it changed the
     * order.
     */
    override suspend fun reorderNextOrderSequence(vehicleId: Int, groupId: String): Boolean {
        val nodeUids = nodeRepository.getAssignedNodesLocal(vehicleId, groupId).getOrThrow()
            .mapNotNull { it.nodeUid }
        val changed = driverRepository.takeNextOngoingStop(driverRepository.getActiveDriverId(), vehicleId, nodeUids)
            .getOrThrow()
        return changed.isNotEmpty()
    }

    /**
     * A group with a node that does not allow jumping to it cannot be navigated to out of order.
     */
    override suspend fun restrictToNavigate(vehicleId: Int, groupId: String): Boolean {
        return nodeRepository.getAssignedNodesLocal(vehicleId, groupId).getOrThrow().any { !it.allowJump }
    }

    override suspend fun cleanUpAllNodesAndNodesGrouped() {
        nodeRepository.clearAllNodes()
    }

    /**
     * Every photo plus one per signature.
     */
    override fun countTotalImages(data: List<NodeParcelWrapper>): Int {
        return data.sumOf { parcel ->
            parcel.data.sumOf { display ->
                display.proofOfPhotoUrls.orEmpty().size + if (display.proofSignatureUrl.isNullOrEmpty()) 0 else 1
            }
        }
    }

    // end getter

    // start Updater
    override suspend fun updateSelectedMethodViaLocally(methodVia: String?, nodeId: Int): Boolean {
        return nodeRepository.updateSelectedMethodViaLocal(methodVia.orEmpty(), nodeId).getOrDefault(false)
    }

    override suspend fun updateNodeStatusLocally(nodeActionStatus: NodeActionStatus, nodeId: Int): Boolean {
        return nodeRepository.updateNodeStatusLocal(nodeActionStatus.toLocalValue(), nodeId).getOrDefault(false)
    }

    /**
     * Marks the group's unmarked orders as failed: AutoMarkAsFailedAndSuccess when there were
     * some, NothingError when every order was already marked.
     */
    override suspend fun autoMarkAllOrders(groupId: String): NodeOrderStateResult {
        val unmarked = nodeRepository.getUnmarkedNodesLocal(groupId).getOrThrow()
        if (unmarked.isEmpty()) return NodeOrderStateResult.success()
        val marked = unmarked.all { node -> updateNodeStatusLocally(NodeActionStatus.Failed, node.nodeId ?: -1) }
        return if (marked) NodeOrderStateResult.successAutoMarkAllAsFailed() else NodeOrderStateResult.unknownError()
    }

    /**
     * Marks the group's points as visited successfully.
     */
    override suspend fun autoMarkPoint(groupId: String): NodeOrderStateResult {
        val unmarked = nodeRepository.getUnmarkedNodesLocal(groupId).getOrThrow()
        val marked = unmarked.all { node -> updateNodeStatusLocally(NodeActionStatus.Success, node.nodeId ?: -1) }
        return if (marked) NodeOrderStateResult.AutoMarkPointAsSuccess else NodeOrderStateResult.unknownError()
    }

    /**
     * Stores the pickup items as a JSON object of item name to quantity.
     */
    override suspend fun saveNotesLocal(note: DriverNotesDisplay): Boolean {
        val items = note.pickupItems.associate { it.itemName to it.itemQty }
        return nodeRepository.updateDriverNotesLocal(note.nodeId, JsonExt.toJson(items)).getOrDefault(false)
    }

    /**
     * Each update runs only if the earlier ones succeeded.
     */
    override suspend fun saveDriverNotes(notes: DriverNotesDisplay): Boolean {
        return saveNotesLocal(PickupItemsAdapterUtils.filterNotes(notes)) &&
            updateDriverAdditionalNotesLocally(notes.additionalNotes, notes.nodeId) &&
            updateSelectedMethodViaLocally(notes.methodVia, notes.nodeId) &&
            updateNodeFailedReasonLocally(notes.failedReason, notes.nodeId)
    }

    override suspend fun updateDriverAdditionalNotesLocally(notes: String?, nodeId: Int): Boolean {
        return nodeRepository.updateDriverAdditionalNotesLocal(notes.orEmpty(), nodeId).getOrDefault(false)
    }

    /**
     * A given reason also marks the order as failed: the failed chip stores its status only here.
     */
    override suspend fun updateNodeFailedReasonLocally(failedReason: String?, nodeId: Int): Boolean {
        val stored = nodeRepository.updateNodeFailedReasonLocal(failedReason.orEmpty(), nodeId).getOrDefault(false)
        if (!stored || failedReason.isNullOrEmpty()) return stored
        return updateNodeStatusLocally(NodeActionStatus.Failed, nodeId)
    }

    override suspend fun updateSignatureProofWithSigneeLocally(
        nodeId: Int,
        signatureProof: String,
        signee: String
    ): Boolean {
        return nodeRepository.updateSignatureProofsWithSigneeLocal(nodeId, signatureProof, signee).getOrDefault(false)
    }

    override suspend fun updateSignatureProofLocally(nodeId: Int, signatureProof: String): Boolean {
        return nodeRepository.updateSignatureProofsLocal(nodeId, signatureProof).getOrDefault(false)
    }

    override suspend fun updatePhotoProofsLocally(nodeId: Int, proofs: List<String>): Boolean {
        return nodeRepository.updatePhotoProofsLocal(nodeId, proofs).getOrDefault(false)
    }

    override suspend fun removePhotoProofLocally(nodeId: Int, currentProof: Proof, toRemove: Photo): Boolean {
        val remaining = currentProof.data().filter { it != toRemove.url }
        return when {
            toRemove.proofType.isPhoto -> updatePhotoProofsLocally(nodeId, remaining)
            toRemove.proofType.isSignature -> updateSignatureProofLocally(nodeId, remaining.firstOrNull() ?: "")
            else -> false
        }
    }

    /**
     * Uploads the stop's proofs, sends its node updates and then tells where to go: UnknownError
     * when the backend refused the updates, else the next-stop result (next stop, redelivery
     * confirmation or end of job).
     */
    override suspend fun proceedNextStop(
        currentGroupId: String,
        currentVehicleId: Int,
        simulationId: Int,
        totalProofCallback: (Int) -> Unit,
        totalUploadedProofCallback: (Int) -> Unit
    ): NodeOrderStateResult {
        val content = loadOrders(currentVehicleId, currentGroupId) ?: return NodeOrderStateResult.successAll()
        totalProofCallback(countTotalImages(content.body))
        var uploaded = 0
        val orders = content.body.flatMap { parcel ->
            beginDataProcess(parcel) { totalUploadedProofCallback(++uploaded) }
        }
        if (!sendNodeBodies(currentGroupId, currentVehicleId, simulationId, orders)) {
            return NodeOrderStateResult.unknownError()
        }
        return when (nextStopState(currentVehicleId)) {
            NodeNextStopState.EndOfJob -> NodeOrderStateResult.successAll()
            NodeNextStopState.ReAttemptRedelivery -> NodeOrderStateResult.redelivery()
            else -> NodeOrderStateResult.parse(ValidationType.RequiredToNextStop)
        }
    }

    // end region

    /**
     * Read from the backend's assigned groups, without touching the local tables.
     */
    private suspend fun nextStopState(vehicleId: Int): NodeNextStopState {
        val groups = nodeRepository.getAssignedNodesGroupedOnlyRemote(vehicleId, false).getOrThrow()
        val nodes = groups.flatMap { it.nodes }
        return NodeNextStopState.getState(
            isNextStopEmpty = nodes.isEmpty(),
            isNextStopNormalStop = groups.firstOrNull()?.nodes.orEmpty().any { !it.isRedelivery() },
            isStopsLeftAreOnlyRedeliveries = nodes.all { it.isRedelivery() }
        )
    }

    private suspend fun countUnmarked(groupId: String, type: NodeType): Int {
        return nodeRepository.getCountUnmarkedNodesLocal(groupId, type.value).getOrDefault(0)
    }

    /**
     * A local file is uploaded under the given name; a proof that is already a URL is kept.
     */
    private suspend fun upload(
        path: String,
        fileName: String,
        display: NodeDeliveryDisplay,
        onFinishUpload: () -> Unit
    ): String {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            onFinishUpload()
            return path
        }
        val jsonData = ImageJsonData(
            simulationId = display.simulationId,
            vehicleId = display.vehicleId,
            nodeId = display.nodeId,
            nodeUid = display.nodeUID,
            fileName = fileName
        )
        val image = imageRepository.uploadImage(path, fileName, jsonData).getOrThrow()
        onFinishUpload()
        return image.url
    }

    /**
     * Null when the driver left no note, no method via and no pickup items.
     */
    private suspend fun getDriverNote(display: NodeDeliveryDisplay): NodeRequestBody.DataOrder.ActionData.Options.DriverNote? {
        val pickupItems = nodeRepository.getCustomPickupItemsLocal(display.nodeId).getOrNull()?.takeIf { it.isNotEmpty() }
        val note = display.driverAdditionalNotes?.takeIf { it.isNotEmpty() }
        val via = display.methodVia?.takeIf { it.isNotEmpty() }
        if (note == null && via == null && pickupItems == null) return null
        return NodeRequestBody.DataOrder.ActionData.Options.DriverNote(
            additionalNote = note,
            pickupVia = via.takeIf { display.type == NodeType.PickUp },
            dropOffVia = via.takeIf { display.type == NodeType.DropOff },
            pickupItems = pickupItems
        )
    }

    /**
     * The stored action_status values are the ones NodeDao's marked/unmarked queries compare with
     * ('completed', 'failed'); NodeActionStatus.parseNodeActionStatus reads each of them back.
     */
    private fun NodeActionStatus.toLocalValue(): String =
        if (this == NodeActionStatus.Success) NodeStatus.Completed.value else value
}
