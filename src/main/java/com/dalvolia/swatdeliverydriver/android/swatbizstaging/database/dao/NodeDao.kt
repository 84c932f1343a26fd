/*
 * Room DAO for the nodes and node_group tables. It offers bulk upserts, deletes by node id,
 * booking uid, group or vehicle, single-column reads and writes on one node, and counts that sort
 * a group's nodes by action_status. A node is marked when its action_status is 'failed' or
 * 'completed' and unmarked otherwise. Each UPDATE and each DELETE that returns Int gives the
 * number of rows affected. inTransaction lets a caller run several of these calls as one
 * transaction.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeGroupEntity

@Dao
interface NodeDao {
    /**
     * With REPLACE, a row whose primary key already exists is deleted and the new row is inserted,
     * so a repeated bulk sync overwrites earlier copies instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBulk(entities: List<NodeEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNodeGroupBulk(entities: List<NodeGroupEntity>)

    /**
     * IN with a single bound value behaves as equality, so at most the rows with that id are
     * removed.
     */
    @Query("DELETE FROM nodes WHERE id IN (:nodeId)")
    suspend fun deleteNode(nodeId: Int?): Int

    @Query("DELETE FROM nodes WHERE booking_request_uid IN (:bookingUid)")
    suspend fun deleteNodeByIds(bookingUid: String?): Int

    @Query("DELETE FROM nodes")
    suspend fun clearAllNodes()

    @Query("DELETE FROM node_group")
    suspend fun clearAllNodeGroups()

    /**
     * Runs [block] in one transaction, so a replace that fails part way leaves the stored rows as
     * they were.
     */
    @Transaction
    suspend fun inTransaction(block: suspend () -> Unit) = block()

    /**
     * A null groupId makes this `node_group_id = NULL`, which SQL never treats as true. The call
     * then deletes nothing and returns 0, and every other `= :groupId` query here likewise matches
     * no rows for null.
     */
    @Query("DELETE FROM nodes WHERE node_group_id = :groupId")
    suspend fun cleanUpNodes(groupId: String?): Int

    /**
     * The argument is compared with the vehicle_id column, so this removes every group row held by
     * that vehicle.
     */
    @Query("DELETE FROM node_group WHERE vehicle_id = :groupId")
    suspend fun cleanUpNodeGroups(groupId: String?): Int

    @Query("DELETE FROM node_group WHERE id = :groupId")
    suspend fun deleteNodeGroup(groupId: String?): Int

    @Query("SELECT * FROM nodes WHERE id = :id LIMIT 1")
    suspend fun getNode(id: Int): NodeEntity

    @Query("UPDATE nodes SET node_group_id = :newGroupId WHERE id = :nodeId")
    suspend fun updateNodeGroupId(newGroupId: String, nodeId: Int): Int

    @Query("SELECT * FROM nodes WHERE vehicle_id = :vehicleId")
    suspend fun getVehicleNodes(vehicleId: Int): List<NodeEntity>

    /**
     * Only rows whose action_status is exactly 'assigned' are returned, so nodes in any other
     * state are excluded.
     */
    @Query("SELECT * FROM nodes WHERE vehicle_id = :vehicleId AND node_group_id = :groupId AND action_status = 'assigned'")
    suspend fun getAssignedNodesOnly(vehicleId: Int, groupId: String?): List<NodeEntity>

    /**
     * Returns the complement of getUnmarkedNodes, except rows with a NULL action_status. Those
     * fall in neither set, because both IN and NOT IN yield NULL for them.
     */
    @Query("SELECT * FROM nodes WHERE node_group_id = :groupId AND action_status IN ('failed', 'completed')")
    suspend fun getAllMarkedNodes(groupId: String?): List<NodeEntity>

    /**
     * Returns ids only, ordered by sequence. It skips nodes with no group, and
     * getHandoverNodesCount counts the same set.
     */
    @Query("SELECT id FROM nodes WHERE vehicle_id = :vehicleId AND node_group_id IS NOT NULL ORDER BY sequence ASC")
    suspend fun getHandoverNodes(vehicleId: Int): List<Int>

    /**
     * Nodes with an equal sequence are ordered by scheduled_ts.
     */
    @Query("SELECT * FROM nodes WHERE booking_request_uid = :bookingUid ORDER BY sequence ASC, scheduled_ts ASC")
    suspend fun getNodesByBookingUid(bookingUid: String?): List<NodeEntity>

    @Query("SELECT * FROM nodes WHERE node_group_id = :groupId AND action_status NOT IN ('failed', 'completed')")
    suspend fun getUnmarkedNodes(groupId: String?): List<NodeEntity>

    @Query("SELECT COUNT(*) FROM nodes WHERE node_group_id = :groupId AND type = :type AND action_status NOT IN ('failed', 'completed')")
    suspend fun getUnmarkedNodesCount(groupId: String?, type: String?): Int

    @Query("SELECT COUNT(*) FROM nodes WHERE node_group_id = :groupId AND action_status = :actionStatus")
    suspend fun getMarkedNodesByStatusCount(groupId: String?, actionStatus: String?): Int

    @Query("SELECT COUNT(*) FROM nodes WHERE vehicle_id = :vehicleId AND node_group_id IS NOT NULL")
    suspend fun getHandoverNodesCount(vehicleId: Int): Int

    @Query("SELECT COUNT(*) FROM nodes WHERE node_group_id = :groupId")
    suspend fun getNodeCount(groupId: String?): Int

    @Query("SELECT * FROM node_group WHERE vehicle_id = :vehicleId LIMIT 1")
    suspend fun getNodeGroup(vehicleId: Int): NodeGroupEntity

    @Query("SELECT * FROM node_group WHERE vehicle_id = :vehicleId")
    suspend fun getNodeGroupList(vehicleId: Int): List<NodeGroupEntity>

    /**
     * Reads the status column, which updateSelectedMethodVia writes.
     */
    @Query("SELECT status FROM nodes WHERE id = :nodeId")
    suspend fun getSelectedMethodVia(nodeId: Int): String
    // Define the query to update the PODProofs field
    @Query("UPDATE nodes SET pod_proofs = :proofs WHERE id = :nodeId")
    suspend fun updatePODProofs(nodeId: Int, proofs: String?): Int


    /**
     * Reads the sii column, which updateDriverAdditionalNotes writes.
     */
    @Query("SELECT sii FROM nodes WHERE id = :nodeId")
    suspend fun getDriverAdditionalNotes(nodeId: Int): String

    @Query("UPDATE nodes SET sii = :notes WHERE id = :nodeId")
    suspend fun updateDriverAdditionalNotes(notes: String?, nodeId: Int): Int

    /**
     * Notes and modified_at are set in one statement, so they always change together.
     */
    @Query("UPDATE nodes SET notes = :notesJson, modified_at = :modifiedAt WHERE id = :nodeId")
    suspend fun updateDriverNotes(nodeId: Int, notesJson: String?, modifiedAt: String?): Int

    @Query("SELECT items FROM nodes WHERE id = :nodeId")
    suspend fun getPickupItemsJson(nodeId: Int): String

    /**
     * Writes into the items column, the same column that getPickupItemsJson reads and
     * getEmptyProofOfSignatureNodesCount checks.
     */
    @Query("UPDATE nodes SET items = :proofs WHERE id = :nodeId")
    suspend fun updateSignatureProofs(nodeId: Int, proofs: String?): Int

    @Query("UPDATE nodes SET status = :methodVia WHERE id = :nodeId")
    suspend fun updateSelectedMethodVia(methodVia: String?, nodeId: Int): Int

    @Query("UPDATE nodes SET action_status = :newStatus WHERE id = :nodeId")
    suspend fun updateNodeActionStatus(newStatus: String?, nodeId: Int): Int

    @Query("UPDATE nodes SET failed_reason = :failedReason WHERE id = :nodeId")
    suspend fun updateNodeFailedReason(failedReason: String?, nodeId: Int): Int

    // Define the query to update the items field with signature proofs and signee name
    @Query("UPDATE nodes SET items = :proofs, signature = :signee WHERE id = :nodeId")
    suspend fun updateSignatureProofsWithSignee(nodeId: Int, proofs: String?, signee: String?): Int

    /**
     * pod_proofs counts as empty when it is SQL NULL or exactly one of the listed strings. For
     * example, '[]' is counted, but '[ ]' with a space is not.
     */
    @Query("""
    SELECT COUNT(*) 
    FROM nodes 
    WHERE node_group_id = :groupId 
      AND type = :type 
      AND action_status = :actionStatus 
      AND (pod_proofs IS NULL 
           OR pod_proofs IN ('null', 'undefined', '', '[]'))
""")
    suspend fun getEmptyProofOfDeliveryNodesCount(groupId: String?,type: String,actionStatus: String): Int

    /**
     * Applies the same emptiness rule as the proof-of-delivery count, but to the items column.
     */
    @Query("""
    SELECT COUNT(*) 
    FROM nodes 
    WHERE node_group_id = :groupId 
      AND type = :type 
      AND action_status = :actionStatus 
      AND (items IS NULL 
           OR items IN ('null', 'undefined', '', '[]'))
""")
    suspend fun getEmptyProofOfSignatureNodesCount(groupId: String?,type: String,actionStatus: String): Int
}
