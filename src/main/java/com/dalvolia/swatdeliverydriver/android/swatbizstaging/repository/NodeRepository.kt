/*
 * Declares node storage and server sync. Methods suffixed Local return Room NodeEntity rows or
 * update them by node id. Methods suffixed Remote return API shapes such as NodeGroup, Node or
 * ApiDefaultResponse, or send request bodies. Most outcomes are wrapped in Result.
 * getNodeTotalCountByStatusRemote, getSelectedMethodVia, getDriverAdditionalNotes and the clearAll
 * methods return plain values or nothing instead.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeActionOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeOrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeStatusListRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity

interface NodeRepository {


    /**
     * Get all nodes grouped by vehicle id:
     * @return list of grouped nodes by vehicle id
     */
    suspend fun getNodesGroupedByVehicleIdLocal(vehicleId: Int): Result<List<NodeEntity>>
    /**
     * Returns API NodeGroup objects rather than the NodeEntity rows of the local variant above.
     */
    suspend fun getNodesGroupedRemote(vehicleId: Int): Result<List<NodeGroup>>

    /**
     * Get assigned nodes by vehicle id:
     * @return list of assigned nodes
     */
    suspend fun getAssignedNodesGroupedByVehicleIdLocal(vehicleId: Int): Result<List<NodeEntity>>
    /**
     * In Kotlin, a default declared in an interface applies at every call site and overrides
     * cannot change it. Callers that omit performDBOperation therefore always pass true.
     */
    suspend fun getAssignedNodesGroupedOnlyRemote(vehicleId: Int, performDBOperation: Boolean = true): Result<List<NodeGroup>>
    /**
     * Group queries take a string groupId, while vehicle queries take an Int vehicleId.
     */
    suspend fun getAllMarkedNodesLocal(groupId : String): Result<List<NodeEntity>>
    suspend fun getUnmarkedNodesLocal(groupId : String): Result<List<NodeEntity>>
    /**
     * Counts come inside Result, so a failed query is distinguishable from a real zero.
     */
    suspend fun getCountUnmarkedNodesLocal(groupId : String, type : String): Result<Int>
    suspend fun getAssignedNodesLocal(vehicleId: Int, groupId : String): Result<List<NodeEntity>>
    /**
     * The list inside the Result is nullable, so a success may carry null as well as an empty
     * list.
     */
    suspend fun getNodesByBookingUid(bookingUid: String): Result<List<NodeEntity>?>
    suspend fun getVehicleNodesLocal(vehicleId: Int): Result<List<NodeEntity>?>
    /**
     * Filters by group, node type and target action status together. The signature count below
     * takes the same three filters.
     */
    suspend fun getCountPODPhotoNodesLocal(groupId : String, type : String, targetActionStatus : String) : Result<Int>
    suspend fun getCountPODSignatureNodesLocal(groupId : String, type : String, targetActionStatus : String) : Result<Int>

    /**
     * Get all nodes remote API
     * @return ApiDefaultResponse of nodes
     */
    suspend fun getNodesByVehicleIdRemote(vehicleId: Int, limit: Int = 1000, offset: Int = 0, orderBy :String = "scheduled_ts", status: String, onlyAcceptedOffers: Int?): Result<ApiDefaultResponse<Node>?>
    /**
     * Returns a bare Int rather than Result. It shares the "scheduled_ts" orderBy default with
     * getNodesByVehicleIdRemote, whose limit and offset default to 1000 and 0.
     */
    suspend fun getNodeTotalCountByStatusRemote(vehicleId: Int, status: String, orderBy :String = "scheduled_ts") : Int

    /**
     * Update node status to local database room
     * @return Result<Boolean>
     */
    suspend fun updateNodeStatusLocal(nodeActionStatus: String, nodeId : Int): Result<Boolean>

    /**
     * Handle upload photos
     */
    suspend fun updateSignatureProofsLocal(nodeId: Int, signatureProofPath: String?) : Result<Boolean>
    /**
     * Same as the signature update above but also stores a signee. Both the path and the signee
     * may be null.
     */
    suspend fun updateSignatureProofsWithSigneeLocal(nodeId: Int, signatureProofPath: String?, signee: String?) : Result<Boolean>
    /**
     * Takes a list of photo proof strings for one node, whereas a signature is a single nullable
     * path.
     */
    suspend fun updatePhotoProofsLocal(nodeId: Int, proofs: List<String>) : Result<Boolean>
    suspend fun cleanUpProofs(nodeId: Int): Result<Boolean>

    /**
     * Update driver additional notes local database room
     * @return Result<Boolean>
     */
    suspend fun updateDriverAdditionalNotesLocal(notes: String, nodeId : Int): Result<Boolean>

    /**
     * Update driver notes local database room
     * @return Result<Boolean>
     */
    suspend fun updateDriverNotesLocal(nodeId : Int, notesJson: String?) : Result<Boolean>

    /**
     * Update node failed reason to local database room
     * @return Result<Boolean>
     */
    suspend fun updateNodeFailedReasonLocal(failedReason: String, nodeId : Int): Result<Boolean>

    /**
     * Update node status to remote server
     * @return Result<Boolean>
     */
    suspend fun updateNodeStatusRemote(body: NodeRequestBody): Result<Boolean>
    /**
     * Sends several node status changes in one request body, rather than one NodeRequestBody per
     * call.
     */
    suspend fun updateNodeStatusListRemote(body: NodeStatusListRequestBody): Result<Boolean>
    suspend fun sendFailedOrderRemote(body: NodeOrderFailed): Result<Boolean>

    /**
     * Selected payment method stored locally
     */
    suspend fun updateSelectedMethodViaLocal(methodVia: String, nodeId: Int): Result<Boolean>
    /**
     * Returns String? directly, so a null here is the only signal that no method is stored or
     * readable.
     */
    suspend fun getSelectedMethodVia(nodeId: Int): String?
    suspend fun getDriverAdditionalNotes(nodeId: Int): String?
    suspend fun getCustomPickupItemsLocal(nodeId: Int): Result<Map<String, Int>>

    suspend fun getNodeActionOrderRemote(nodeId: Int): Result<NodeActionOrder?>

    /**
     * deleteNode is overloaded on a nullable Int id and a nullable String booking uid. A bare
     * deleteNode(null) call is therefore ambiguous and will not compile without a typed argument.
     */
    suspend fun deleteNode(nodeId: Int?) : Result<Boolean>
    suspend fun deleteNode(bookingUid: String?): Result<Boolean>
    suspend fun deleteNodeGroup(groupId: String): Result<Boolean>
    /**
     * This and clearAllNodes return Unit, so they report no success or failure to the caller.
     */
    suspend fun clearAllNodeGroups()
    suspend fun clearAllNodes()

    suspend fun getEligibleBookingIdsForHandoverTransfer(vehicleId: Int): Result<List<Int>?>
    /**
     * The Result itself is nullable, so callers must handle null as well as a failed Result.
     */
    suspend fun getHandoverNodesCount(vehicleId: Int) : Result<Int>?

}
