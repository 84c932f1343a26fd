package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.retry.retry
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.NodesApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeActionOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeOrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeStatusListRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeGroupEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database.toEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database.toGroupEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt.toMapStringIntKeyValue
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Bridges NodesApi and NodeDao. Most methods log failures with TAG and return them as
 * Result.failure instead of throwing.
 */
@Singleton
class NodeRepositoryImpl @Inject constructor(
    private val nodesApi: NodesApi,
    private val nodeDao: NodeDao
) : NodeRepository {

    override suspend fun getNodeTotalCountByStatusRemote(
        vehicleId: Int,
        status: String,
        orderBy: String
    ): Int {
        // Only meta.totalCount is needed, so a single row is requested; no_total_count=false keeps
        // the interceptor from asking the server to leave the count out. Unlike most methods here,
        // API errors are not caught and reach the caller.
        val result = nodesApi.getNodesByVehicleId(
            limit = 1,
            offset = 0,
            orderBy = orderBy,
            vehicleId = vehicleId,
            status = status,
            onlyAcceptedOffers = null,
            noTotalCount = false
        )
        // A missing meta counts as zero nodes.
        return result.meta?.totalCount ?: 0
    }

    override suspend fun getNodeActionOrderRemote(nodeId: Int): Result<NodeActionOrder?> {
        try {
            val result = nodesApi.getNodeActionOrder(
                nodeId = nodeId
            )
            val objects = result.objects
            // The first node after sorting with NodeActionOrderComparator is returned. An empty
            // list gives success(null), not a failure.
            val data = objects.sortedWith(NodeActionOrderComparator())
            return Result.success(data.firstOrNull())
        } catch (e: Exception) {
            logError(e, TAG)
            return Result.failure(e)
        }

    }


    /**
     * Get nodes by vehicle id by remote server
     *
     * @param vehicleId vehicle id
     * @param limit limit of nodes
     * @param offset offset of nodes
     * @param orderBy order by sequence
     * @param status status of nodes
     * @param onlyAcceptedOffers onlyAcceptedOffers
     *
     * @return list of [Node] objects and meta of paging
     *
     * @see [ApiDefaultResponse]
     */
    override suspend fun getNodesByVehicleIdRemote(
        vehicleId: Int,
        limit: Int,
        offset: Int,
        orderBy: String,
        status: String,
        onlyAcceptedOffers: Int?
    ): Result<ApiDefaultResponse<Node>> {
        return try {
            val result = nodesApi.getNodesByVehicleId(
                vehicleId = vehicleId,
                limit = limit,
                offset = offset,
                orderBy = orderBy,
                status = status,
                onlyAcceptedOffers = onlyAcceptedOffers
            )
            Result.success(result)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get nodes grouped by remote server
     *
     * @param vehicleId ID of vehicle
     *
     * @return list of [NodeGroup] objects
     */
    override suspend fun getNodesGroupedRemote(vehicleId: Int): Result<List<NodeGroup>> {
        // Only the objects list is returned; paging meta from the response is discarded.
        return try {
            val result = nodesApi.getNodesGrouped(vehicleId)
            Result.success(result.objects)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get assigned nodes grouped by vehicle id by remote server
     *
     * @param vehicleId ID of vehicle
     * @param performDBOperation whether the local nodes and node groups are replaced with the fetched ones
     *
     * @return list of [NodeGroup] objects
     */
    override suspend fun getAssignedNodesGroupedOnlyRemote(vehicleId: Int, performDBOperation: Boolean): Result<List<NodeGroup>> =
        retry(
            requestBlock = {
                val result = nodesApi.getAssignedNodesGrouped(vehicleId)
                if (performDBOperation) {
                    // Entities are built for every group first so the merge below sees the full
                    // fetched set before anything is written.
                    val nodeGroupsEntity = ArrayList<NodeGroupEntity>()
                    val data = ArrayList<NodeEntity>()
                    result.objects.forEach { group ->
                        val groupEntity = group.toGroupEntity(vehicleId)
                        nodeGroupsEntity.add(groupEntity)
                        // The index restarts at 0 for every group, so it is the node's position
                        // within its own group, not across the vehicle.
                        data.addAll(group.nodes.mapIndexed { index, node ->
                            node.toEntity(groupEntity.id, index)
                        })
                    }

                    // keep the locally stored progress of nodes that already exist
                    val fixedData = ArrayList<NodeEntity>()
                    // The local row must be read before the tables are cleared below, or every
                    // node would lose its stored progress. A null nodeId throws here, and that
                    // exception reaches retry like any network error.
                    data.forEach { node ->
                        nodeDao.getNode(node.nodeId!!)?.run {
                            // Only the driver's local fields are carried over (status, proofs,
                            // pickup items, notes, failed reason, selected method); everything
                            // else comes from the fetched node.
                            if (node.nodeId == this.nodeId) {
                                fixedData.add(
                                    node.copy(
                                        actionStatus = this.actionStatus,
                                        proofOfDeliveryUrls = this.proofOfDeliveryUrls,
                                        proofOfSignatureUrls = this.proofOfSignatureUrls,
                                        customPickupItemsJson = this.customPickupItemsJson,
                                        driverAdditionalNotes = this.driverAdditionalNotes,
                                        failedReason = this.failedReason,
                                        selectedMethodVia = this.selectedMethodVia
                                    )
                                )
                            } else {
                                fixedData.add(node)
                            }
                        } ?: fixedData.add(node)

                    }

                    // Groups and nodes are replaced wholesale in one transaction, so a node or group
                    // missing from the fetched result is dropped along with any local progress on
                    // it, and a failed insert keeps the old rows. Nodes are inserted before their
                    // groups.
                    nodeDao.inTransaction {
                        nodeDao.clearAllNodeGroups()
                        nodeDao.clearAllNodes()
                        nodeDao.insertBulk(fixedData)
                        nodeDao.insertNodeGroupBulk(nodeGroupsEntity)
                    }

                }
                Result.success(result.objects)
            },
            errorBlock = { Result.failure(it) })


    /**
     * Nodes are removed before their groups. The result is the sum of both deletions, for example
     * 3 nodes and 1 group gives 4. Any exception gives 0 and is not logged.
     */
    private suspend fun cleanUpUnnecessaryNodes(groupId: String): Int {
        return try {
            val deletedNodesCount = nodeDao.cleanUpNodes(groupId)
            val deletedGroupsCount = nodeDao.cleanUpNodeGroups(groupId)
            deletedNodesCount + deletedGroupsCount
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Get assigned nodes grouped by vehicle id by local
     *
     * @param vehicleId ID of vehicle
     *
     * @return list of [NodeEntity] objects
     */
    override suspend fun getAssignedNodesGroupedByVehicleIdLocal(vehicleId: Int): Result<List<NodeEntity>> {
        return try {
            val nodeGroup = nodeDao.getNodeGroup(vehicleId)
            // A vehicle with no stored group, or a group without an id, throws here and comes back
            // as a logged failure.
            val nodes = nodeDao.getAssignedNodesOnly(vehicleId, nodeGroup!!.id!!)
            return Result.success(nodes)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get nodes of all node groups of a vehicle by local
     *
     * @param vehicleId ID of vehicle
     *
     * @return list of [NodeEntity] objects
     */
    override suspend fun getNodesGroupedByVehicleIdLocal(vehicleId: Int): Result<List<NodeEntity>> {
        return try {
     // Nodes are appended group by group in the order getNodeGroupList returns them. No groups
     // gives an empty success.
     val fixedData = mutableListOf<NodeEntity>()
            nodeDao.getNodeGroupList(vehicleId).map {
                fixedData.addAll(nodeDao.getAssignedNodesOnly(vehicleId, it.id))
            }
            return Result.success(fixedData)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get vehicle nodes by local
     *
     * @param vehicleId ID of vehicle
     *
     * @return list of [NodeEntity] objects
     */
    override suspend fun getVehicleNodesLocal(vehicleId: Int): Result<List<NodeEntity>> {
        return try {
            val nodes = nodeDao.getVehicleNodes(vehicleId)
            Result.success(nodes)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get unmarked nodes by local
     *
     * @param groupId ID of node group
     *
     * @return list of [NodeEntity] objects
     */
    override suspend fun getUnmarkedNodesLocal(groupId: String): Result<List<NodeEntity>> {
        return try {
            val nodes = nodeDao.getUnmarkedNodes(groupId)
            Result.success(nodes)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get all marked nodes by local
     *
     * @param groupId ID of node group
     *
     * @return list of [NodeEntity] objects
     */
    override suspend fun getAllMarkedNodesLocal(groupId: String): Result<List<NodeEntity>> {
        return try {
            val nodes = nodeDao.getAllMarkedNodes(groupId)
            Result.success(nodes)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get count of unmarked nodes by local
     *
     * @param groupId ID of node group
     * @param type type of node
     *
     * @return count of unmarked nodes
     */
    override suspend fun getCountUnmarkedNodesLocal(groupId: String, type: String): Result<Int> {
        return try {
            val count = nodeDao.getUnmarkedNodesCount(groupId, type)
            Result.success(count)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    override suspend fun getNodesByBookingUid(bookingUid: String): Result<List<NodeEntity>> {
        return try {
            Result.success(nodeDao.getNodesByBookingUid(bookingUid))
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get count of nodes with empty proof of delivery by local
     *
     * @param groupId ID of node group
     * @param type type of node
     * @param targetActionStatus Action status of node used for filtering
     *
     * @return count of nodes without proof of delivery
     *
     * @throws [IllegalArgumentException] if an argument is blank
     */
    override suspend fun getCountPODPhotoNodesLocal(
        groupId: String,
        type: String,
        targetActionStatus: String
    ): Result<Int> {
        // These checks run outside the try, so a blank argument throws to the caller instead of
        // becoming Result.failure, and nothing is logged.
        if (groupId.isBlank()) {
            throw IllegalArgumentException("groupId cannot be empty or blank")
        }
        if (type.isBlank()) {
            throw IllegalArgumentException("type cannot be empty or blank")
        }
        if (targetActionStatus.isBlank()) {
            throw IllegalArgumentException("targetActionStatus cannot be empty or blank")
        }
        return try {
            val count = nodeDao.getEmptyProofOfDeliveryNodesCount(groupId, type, targetActionStatus)
            Result.success(count)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Get count of nodes with empty proof of signature by local
     *
     * @param groupId ID of node group
     * @param type type of node
     * @param targetActionStatus Action status of node used for filtering
     *
     * @return count of nodes without proof of signature
     *
     * @throws [IllegalArgumentException] if an argument is blank
     */
    override suspend fun getCountPODSignatureNodesLocal(
        groupId: String,
        type: String,
        targetActionStatus: String
    ): Result<Int> {
        // As above, blank arguments throw rather than returning a failure.
        if (groupId.isBlank()) {
            throw IllegalArgumentException("groupId cannot be empty or blank")
        }
        if (type.isBlank()) {
            throw IllegalArgumentException("type cannot be empty or blank")
        }
        if (targetActionStatus.isBlank()) {
            throw IllegalArgumentException("targetActionStatus cannot be empty or blank")
        }
        return try {
            val count = nodeDao.getEmptyProofOfSignatureNodesCount(groupId, type, targetActionStatus)
            Result.success(count)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node status by remote server
     *
     * @param body NodeRequestBody object
     *
     * @return true if success
     */
    override suspend fun updateNodeStatusRemote(body: NodeRequestBody): Result<Boolean> {
        return try {
            // These checks sit inside the try, so a missing field is logged and returned as a
            // failure, and the API is never called.
            if (body.data.nodeId == null) {
                throw IllegalArgumentException("node id cannot be null")
            }
            if (body.data.nodeUid == null) {
                throw IllegalArgumentException("nodeUid cannot be null")
            }
            if (body.data.bookingUid == null) {
                throw IllegalArgumentException("booking uid cannot be null")
            }
            if (body.data.vehicleId == null) {
                throw IllegalArgumentException("vehicle id cannot be null")
            }
            if (body.data.nodeType == null) {
                throw IllegalArgumentException("node type cannot be null")
            }
            nodesApi.updateNodeStatus(body)
            Result.success(true)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node status list by remote server
     *
     * @param body NodeStatusListRequestBody object
     *
     * @return true if success
     */
    override suspend fun updateNodeStatusListRemote(body: NodeStatusListRequestBody): Result<Boolean> {
        return try {
            nodesApi.updateNodeStatusList(body)
            Result.success(true)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node status by local
     *
     * @param nodeActionStatus Action status of node
     * @param nodeId ID of node
     *
     * @return true if success, false if failed
     */
    override suspend fun updateNodeStatusLocal(nodeActionStatus: String, nodeId: Int): Result<Boolean> {
        return try {
            val updated = nodeDao.updateNodeActionStatus(nodeActionStatus, nodeId)
            // success(false) means no row matched nodeId; only exceptions produce a failure.
            Result.success(updated > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node failed reason by local
     *
     * @param failedReason Failed reason of node
     * @param nodeId ID of node

     * @return true if success, false if failed
     */
    override suspend fun updateNodeFailedReasonLocal(failedReason: String, nodeId: Int): Result<Boolean> {
        return try {
            val updated = nodeDao.updateNodeFailedReason(failedReason, nodeId)
            Result.success(updated > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * cleanUpProofs by local
     *
     * @param nodeId ID of node
     *
     * @return true if success, false if failed
     */
    override suspend fun cleanUpProofs(nodeId: Int): Result<Boolean> {
        return try {
            // Both columns are cleared to null even if the first update matches nothing. The
            // result is true only when both updates matched a row.
            val resultProof = nodeDao.updatePODProofs(nodeId, null) > 0
            val resultProofSignatures = nodeDao.updateSignatureProofs(nodeId, null) > 0
            Result.success(resultProof && resultProofSignatures)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node selected method by local
     *
     * @param methodVia Method used for picking up or delivering
     * @param nodeId ID of node
     *
     * @return true if success, false if failed
     */
    override suspend fun updateSelectedMethodViaLocal(methodVia: String, nodeId: Int): Result<Boolean> {
        return try {
            val updated = nodeDao.updateSelectedMethodVia(methodVia, nodeId)
            Result.success(updated > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node driver additional notes by local
     *
     * @param notes Additional notes of driver
     * @param nodeId ID of node
     *
     * @return true if success, false if failed
     */
    override suspend fun updateDriverAdditionalNotesLocal(notes: String, nodeId: Int): Result<Boolean> {
        return try {
            val updated = nodeDao.updateDriverAdditionalNotes(notes, nodeId)
            Result.success(updated > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node photo proofs by local
     *
     * @param nodeId ID of node
     * @param proofs List of photo proofs
     *
     * @return true if success, false if failed
     */
    override suspend fun updatePhotoProofsLocal(nodeId: Int, proofs: List<String>): Result<Boolean> {
        return try {
            // Empty entries are dropped before joining. For example, ["a.jpg", "", "b.jpg"] stores
            // "a.jpg,b.jpg". If every entry is empty, an empty string is stored, not null as
            // cleanUpProofs stores.
            val filteredProofs = proofs.filter { it.isNotEmpty() }
            val proofPOD = if (filteredProofs.isEmpty()) "" else filteredProofs.joinToString(",")
            val updated = nodeDao.updatePODProofs(nodeId, proofPOD)
            Result.success(updated > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node signature proofs by local
     *
     * @param nodeId ID of node
     * @param signatureProofPath signature proof
     *
     * @return true if success, false if failed
     */
    override suspend fun updateSignatureProofsLocal(nodeId: Int, signatureProofPath: String?): Result<Boolean> {
        return try {
            val updated = nodeDao.updateSignatureProofs(nodeId, signatureProofPath)
            Result.success(updated > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Update node signature proofs by local with signee name
     *
     * @param nodeId ID of node
     * @param signatureProofPath signature proof
     * @param signee signee name of signature
     *
     * @return true if success, false if failed
     */
    override suspend fun updateSignatureProofsWithSigneeLocal(
        nodeId: Int,
        signatureProofPath: String?,
        signee: String?
    ): Result<Boolean> {
        return try {
            val updated = nodeDao.updateSignatureProofsWithSignee(nodeId, signatureProofPath, signee)
            Result.success(updated > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }


    /**
     * Update node driver notes by local, stamped with the current time
     *
     * @param nodeId ID of node
     * @param notesJson Driver notes as JSON
     *
     * @return true if success, false if failed
     */
    override suspend fun updateDriverNotesLocal(nodeId: Int, notesJson: String?): Result<Boolean> {
        return try {
            // The time is taken when this is called and is stored even when notesJson is null.
            val currentTime = DateTimeHelper.getTimeNow()
            val updated = nodeDao.updateDriverNotes(nodeId, notesJson, currentTime)
            Result.success(updated > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }




    /**
     * Any exception is swallowed and returns null, indistinguishable from a node without notes,
     * and nothing is logged.
     */
    override suspend fun getDriverAdditionalNotes(nodeId: Int): String? {
        return try{
            nodeDao.getDriverAdditionalNotes(nodeId)
        }catch(e: Exception) {
            null
        }
    }

    /**
     * As above, an error and an unset value both return null.
     */
    override suspend fun getSelectedMethodVia(nodeId: Int): String? {
        return try{
            nodeDao.getSelectedMethodVia(nodeId)
        }catch(e: Exception) {
            null
        }

    }

    override suspend fun getCustomPickupItemsLocal(nodeId: Int): Result<Map<String, Int>> {
       return try{
           val jsonCustomPickupItems = nodeDao.getPickupItemsJson(nodeId)
            // Any exception from reading the column or parsing the JSON is returned as a logged
            // failure.
            val data = jsonCustomPickupItems.toMapStringIntKeyValue()
           Result.success(data)
       }catch (e: Exception) {
           logError(e, TAG)
           Result.failure(e)
       }

    }

    /**
     * Get assigned nodes by local
     *
     * @param vehicleId ID of vehicle
     * @param groupId Group ID of node
     *
     * @return list of [NodeEntity] objects
     */
    override suspend fun getAssignedNodesLocal(vehicleId: Int, groupId: String): Result<List<NodeEntity>> {
        return try {
            val nodes = nodeDao.getAssignedNodesOnly(vehicleId, groupId)
            Result.success(nodes)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Delete node by local
     *
     * @param nodeId ID of node
     *
     * @return true if success, false if failed
     */
    override suspend fun deleteNode(nodeId: Int?): Result<Boolean> {
        return try {
            // A null nodeId is passed straight to the DAO. The result is true only if a row was
            // deleted.
            val deleted = nodeDao.deleteNode(nodeId)
            Result.success(deleted > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }
    /**
     * Returns true when at least one row was deleted for this booking uid.
     */
    override suspend fun deleteNode(bookingUid: String?): Result<Boolean> {
        return try {
            val deleted = nodeDao.deleteNodeByIds(bookingUid)
            Result.success(deleted > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Delete node group by local
     *
     * @param groupId ID of node group
     *
     * @return true if success, false if failed
     */
    override suspend fun deleteNodeGroup(groupId: String): Result<Boolean> {
        return try {
            val deleted = nodeDao.deleteNodeGroup(groupId)
            Result.success(deleted > 0)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }



    /**
     * Clear all nodes and node groups by local
     */
    override suspend fun clearAllNodes() {
        // Nodes are cleared before groups here. If the first call throws, groups are left in place
        // and the error is only logged.
        try {
            nodeDao.clearAllNodes()
            nodeDao.clearAllNodeGroups()
        } catch (e: Exception) {
            logError(e, TAG)
        }
    }

    /**
     * Clear all node groups by local
     */
    override suspend fun clearAllNodeGroups() {
        try {
            nodeDao.clearAllNodeGroups()
        } catch (e: Exception) {
            logError(e, TAG)
        }
    }


    /**
     * Send failed order by remote server
     *
     * @param body NodeOrderFailed object
     *
     * @return true if success
     */
    override suspend fun sendFailedOrderRemote(body: NodeOrderFailed): Result<Boolean> {
        return try {
            nodesApi.sendFailedOrder(body)
            Result.success(true)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }


    override suspend fun getHandoverNodesCount(vehicleId: Int): Result<Int> {
        return try {
            val eligibleMinusScheduledCount = nodeDao.getHandoverNodesCount(vehicleId = vehicleId)
            Result.success(eligibleMinusScheduledCount)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Gets the booking IDs eligible for handover transfer.
     */
    override suspend fun getEligibleBookingIdsForHandoverTransfer(
        vehicleId: Int
    ): Result<List<Int>> = runCatching {
        val bookingIdsMinusScheduled = nodeDao.getHandoverNodes(vehicleId = vehicleId)
        bookingIdsMinusScheduled
    }


    companion object {
        private const val TAG = "NodeRepositoryImpl"
    }
}
