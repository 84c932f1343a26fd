/*
 * Keeps the stops of a driver's route (node rows) and the per-vehicle stop groups that summarise
 * them (node_group rows) in SQLite for coroutine callers. Writes go through two INSERT OR REPLACE
 * adapters and a set of cached single-statement DELETE and UPDATE statements. Each of those
 * statements is acquired, bound, run inside its own transaction and released. Reads take a pooled
 * query, bind all of its arguments when the method is called, and turn the cursor into entities
 * through two shared row readers that find columns by name. The action_status text links many
 * methods: updateNodeActionStatus writes it, and the marked, unmarked and count queries split a
 * group's rows by whether it equals 'failed' or 'completed'. The database passed to the
 * constructor is the only shared state; every shared statement and pooled query is borrowed per
 * call and handed back in a finally block.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeGroupEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room DAO for the node and node_group tables. Every method runs through CoroutinesRoom.execute
 * (inTransaction through withTransaction), so callers suspend instead of blocking on database
 * work. The insert adapters and the entity mapping follow the columns that SwatDatabase_Impl
 * creates, and so does every query: the SQL on
 * NodeDao names a table "nodes" and columns (id, vehicle_id, node_group_id, sequence, sii, items,
 * pod_proofs, ...) that the node table does not have, so each statement here is that query's filter
 * on the real columns (node_id, assigned_vehicle, group_id, local_sequence, ...), with every value
 * bound as a parameter. Where the NodeDao text contradicts what its method is for, this follows the
 * method:
 * - updateSelectedMethodVia/getSelectedMethodVia: selected_method_via, not the server's status.
 * - updateSignatureProofs(WithSignee)/getEmptyProofOfSignatureNodesCount: proof_of_signature_urls
 *   (and signature_signee), not the pickup-items column that getPickupItemsJson reads.
 * - getAssignedNodesOnly: the server status 'assigned'; action_status starts NULL (the driver's
 *   local mark), so the stop's orders would never be found.
 * - getUnmarkedNodes/getUnmarkedNodesCount: a NULL action_status (not marked yet) counts as unmarked.
 * - cleanUpNodeGroups(groupId): the group with that id, not a vehicle_id equal to the group id.
 * - getHandoverNodes: the booking ids its caller sends as bookings_ids, not the node ids.
 */
public final class NodeDao_Impl implements NodeDao {
  /**
   * The database that every adapter, shared statement and query is bound to. Each write also calls
   * its beginTransaction and endTransaction directly around the single statement it runs.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every row of an insertBulk list, so a list of N entities compiles the INSERT once
   * and executes it N times.
   */
  private final EntityInsertionAdapter<NodeEntity> __insertionAdapterOfNodeEntity;

  /**
   * Used by insertNodeGroupBulk in the same way as the node adapter, one execution per
   * NodeGroupEntity.
   */
  private final EntityInsertionAdapter<NodeGroupEntity> __insertionAdapterOfNodeGroupEntity;

  /**
   * Each SharedSQLiteStatement field caches one compiled statement across calls. acquire hands out
   * the cached one unless another call holds it, so every method must release what it acquired or
   * later calls keep compiling fresh statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteNode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNodeByIds;

  private final SharedSQLiteStatement __preparedStmtOfClearAllNodes;

  private final SharedSQLiteStatement __preparedStmtOfClearAllNodeGroups;

  private final SharedSQLiteStatement __preparedStmtOfCleanUpNodes;

  /**
   * Carries the same SQL as the deleteNodeGroup statement below. The two methods therefore delete
   * the same rows, but each has its own cached statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfCleanUpNodeGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNodeGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNodeGroupId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePODProofs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDriverAdditionalNotes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDriverNotes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSignatureProofs;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedMethodVia;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNodeActionStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNodeFailedReason;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSignatureProofsWithSignee;

  /**
   * Only builds the adapter and statement objects. Their SQL is returned from createQuery and
   * compiled when a statement is first acquired, so a wrong table or column name surfaces on the
   * first call of the method that uses it, not while the DAO is being built.
   */
  public NodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNodeEntity = new EntityInsertionAdapter<NodeEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the meaning of placeholders 1 to 40 in bind below. Adding or
        // moving a column means changing this list, the number of question marks, every later bind
        // index, and the reader __readNodeEntities together.
        return "INSERT OR REPLACE INTO `node` (`node_id`,`group_id`,`display_name`,`customer_name`,`customer_name2`,`type`,`remarks`,`external_id`,`simulation_id`,`username`,`scheduled_ts`,`uid`,`resource_uri`,`lat`,`lon`,`location_name`,`allow_jump`,`assigned_vehicle`,`failed_to_deliver_at_ts`,`status`,`proof_of_delivery_urls`,`proof_of_signature_urls`,`booking_id`,`booking_uid`,`node_uid`,`unit_number`,`action_status`,`failed_reason`,`pickup_phone`,`pickup_customer_name`,`dropoff_phone`,`dropoff_customer_name`,`assignment_order`,`local_sequence`,`is_break_point`,`signature_signee`,`custom_pickup_items`,`custom_pickup_items_modified_at`,`driver_additional_notes`,`selected_method_via`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeEntity value) {
        // Every nullable field follows the same rule: bindNull when the getter returns null,
        // otherwise the typed bind for that column. node_id, simulation_id, assigned_vehicle,
        // booking_id and assignment_order are bound as longs, lat and lon as doubles, and the rest
        // as text.
        if (value.getNodeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getNodeId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerName());
        }
        if (value.getCustomerName2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerName2());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemarks());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExternalId());
        }
        if (value.getSimulationId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSimulationId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUsername());
        }
        if (value.getScheduledTs() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScheduledTs());
        }
        if (value.getUid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUid());
        }
        if (value.getResourcesUri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getResourcesUri());
        }
        if (value.getLat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLon());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocationName());
        }
        // allow_jump is stored as the integer 1 or 0. The reader turns any non-zero value back
        // into true, so a stored 2 would read as true.
        final int _tmpAllowJump = value.getAllowJump() ? 1 : 0;
        stmt.bindLong(17, _tmpAllowJump);
        // assigned_vehicle is the column that getVehicleNodes, getAssignedNodesOnly and both
        // handover queries compare against their vehicleId argument.
        if (value.getAssignedVehicleId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getAssignedVehicleId());
        }
        if (value.getFailedToDeliverAtTs() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFailedToDeliverAtTs());
        }
        // status holds the server-side state that getAssignedNodesOnly compares with 'assigned'.
        // It is separate from action_status at index 27, which the driver-side marking methods
        // read and write.
        if (value.getStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStatus());
        }
        if (value.getProofOfDeliveryUrls() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProofOfDeliveryUrls());
        }
        if (value.getProofOfSignatureUrls() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProofOfSignatureUrls());
        }
        if (value.getBookingId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getBookingId());
        }
        if (value.getBookingUid() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBookingUid());
        }
        if (value.getNodeUid() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNodeUid());
        }
        if (value.getUnitNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUnitNumber());
        }
        if (value.getActionStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getActionStatus());
        }
        if (value.getFailedReason() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFailedReason());
        }
        if (value.getPickupPhone() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPickupPhone());
        }
        if (value.getPickupCustomerName() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPickupCustomerName());
        }
        if (value.getDropOffPhone() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDropOffPhone());
        }
        if (value.getDropOffCustomerName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDropOffCustomerName());
        }
        if (value.getAssignmentOrder() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getAssignmentOrder());
        }
        // local_sequence is bound with no null check and is the sort key of getHandoverNodes and
        // getNodesByBookingUid.
        stmt.bindLong(34, value.getLocalSequence());
        // Keeps three states for is_break_point: null is stored as NULL, true as 1 and false as 0.
        // The reader restores null from NULL, so a missing value survives a round trip.
        final Integer _tmpIsBreakPoint = value.isBreakPoint() == null ? null : (value.isBreakPoint() ? 1 : 0);
        if (_tmpIsBreakPoint == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, _tmpIsBreakPoint);
        }
        if (value.getSignatureSignee() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSignatureSignee());
        }
        if (value.getCustomPickupItemsJson() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCustomPickupItemsJson());
        }
        if (value.getCustomPickupItemsModifiedAt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getCustomPickupItemsModifiedAt());
        }
        if (value.getDriverAdditionalNotes() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getDriverAdditionalNotes());
        }
        if (value.getSelectedMethodVia() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSelectedMethodVia());
        }
      }
    };
    this.__insertionAdapterOfNodeGroupEntity = new EntityInsertionAdapter<NodeGroupEntity>(__db) {
      @Override
      public String createQuery() {
        // The longitude is written to a column named long. Both this list and the reader in
        // __readNodeGroupEntities use that name, so the two must change together.
        return "INSERT OR REPLACE INTO `node_group` (`node_summary_id`,`vehicle_id`,`first_node_id`,`first_node_scheduled_ts`,`last_node_id`,`grouped_location_name`,`lat`,`long`,`dropoff_count`,`pickup_count`,`point_count`,`total_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NodeGroupEntity value) {
        // node_summary_id is bound as text, and the group delete statements compare it with the
        // String groupId they receive.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getVehicleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getVehicleId());
        }
        if (value.getFirstNodeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFirstNodeId());
        }
        if (value.getFirstNodeScheduledTs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstNodeScheduledTs());
        }
        if (value.getLastNodeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLastNodeId());
        }
        if (value.getGroupedLocationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupedLocationName());
        }
        if (value.getLat() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getLon());
        }
        // The four counts are bound with no null check, and the reader reads them back as plain
        // ints.
        stmt.bindLong(9, value.getDropoffCount());
        stmt.bindLong(10, value.getPickupCount());
        stmt.bindLong(11, value.getPointCount());
        stmt.bindLong(12, value.getTotalCount());
      }
    };
    this.__preparedStmtOfDeleteNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With a single placeholder, IN (?) matches exactly as node_id = ? does. A null id binds
        // NULL, and no row matches because a comparison with NULL is never true.
        final String _query = "DELETE FROM node WHERE node_id IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNodeByIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on booking_uid, so one call removes every node that shares that booking. For
        // example, a pickup node and a dropoff node with the same uid are both deleted, and the
        // returned count is 2.
        final String _query = "DELETE FROM node WHERE booking_uid IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllNodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties only the node table. node_group rows stay until clearAllNodeGroups is called, so
        // a full reset needs both calls.
        final String _query = "DELETE FROM node";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllNodeGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM node_group";
        return _query;
      }
    };
    this.__preparedStmtOfCleanUpNodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all nodes of one group while leaving that group's node_group row in place.
        // cleanUpNodeGroups or deleteNodeGroup removes the group row itself.
        final String _query = "DELETE FROM node WHERE group_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanUpNodeGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the summary row whose node_summary_id equals the bound group id. The node rows
        // that point at it through group_id are left alone.
        final String _query = "DELETE FROM node_group WHERE node_summary_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNodeGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM node_group WHERE node_summary_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNodeGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves one node to another group. Only the node row changes, so the dropoff, pickup,
        // point and total counts on either node_group row stay as they were stored.
        final String _query = "UPDATE node SET group_id = ? WHERE node_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePODProofs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces the whole proof_of_delivery_urls text. Any earlier proofs not repeated in the
        // new value are gone after the update.
        final String _query = "UPDATE node SET proof_of_delivery_urls = ? WHERE node_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDriverAdditionalNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE node SET driver_additional_notes = ? WHERE node_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDriverNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the pickup items text and its modification time in one statement, so the two
        // columns cannot be left out of step by a failure between two separate updates.
        final String _query = "UPDATE node SET custom_pickup_items = ?, custom_pickup_items_modified_at = ? WHERE node_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSignatureProofs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only proof_of_signature_urls. signature_signee keeps whatever it held before,
        // which is what separates this statement from the WithSignee one.
        final String _query = "UPDATE node SET proof_of_signature_urls = ? WHERE node_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedMethodVia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE node SET selected_method_via = ? WHERE node_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNodeActionStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value written here decides which queries see the node. 'failed' and 'completed'
        // count as marked, while any other text or NULL counts as unmarked.
        final String _query = "UPDATE node SET action_status = ? WHERE node_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNodeFailedReason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE node SET failed_reason = ? WHERE node_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSignatureProofsWithSignee = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the signature proofs and the signee name together. Binding null for either one
        // clears that column.
        final String _query = "UPDATE node SET proof_of_signature_urls = ?, signature_signee = ? WHERE node_id = ?";
        return _query;
      }
    };
  }

  /**
   * All rows are written inside one transaction, so either the whole list is stored or none of it
   * is. A row whose primary key is already stored replaces it.
   */
  @Override
  public Object insertBulk(final List<NodeEntity> entities, final Continuation<? super Unit> $completion) {
    // The second argument true runs the work on Room's transaction executor, not its query
    // executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list makes no insert and still commits an empty transaction.
          __insertionAdapterOfNodeEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending the transaction without setTransactionSuccessful rolls it back. For example, if
          // the third of five rows throws, the first two rows are undone too and the exception
          // reaches the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * All rows are written inside one transaction, so either the whole list is stored or none of it
   * is. A row whose primary key is already stored replaces it.
   */
  @Override
  public Object insertNodeGroupBulk(final List<NodeGroupEntity> entities, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows of node_group are replaced on a key conflict just as nodes are, so re-inserting a
          // group with the same id refreshes its stored counts instead of failing.
          __insertionAdapterOfNodeGroupEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNode(final Integer nodeId, final Continuation<? super Integer> $completion) {
    // The value returned is the number of rows deleted: 0 when no node had the id, and never
    // negative.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before binding. From here on it is held by this call until the
        // finally block gives it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNode.acquire();
        int _argIndex = 1;
        if (nodeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, nodeId);
        }
        // Even a single DELETE gets its own transaction, so it commits or rolls back on its own.
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and the change is
        // undone.
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction comes first so that the statement is never released while its
          // transaction is still open. Releasing in finally returns the statement to the cache
          // even when the delete failed.
          __db.endTransaction();
          __preparedStmtOfDeleteNode.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNodeByIds(final String bookingUid, final Continuation<? super Integer> $completion) {
    // Works like deleteNode but keys on booking_uid. A null uid binds NULL and deletes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNodeByIds.acquire();
        int _argIndex = 1;
        if (bookingUid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingUid);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNodeByIds.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAllNodes(final Continuation<? super Unit> $completion) {
    // The number of deleted rows from executeUpdateDelete is discarded, and callers get only Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllNodes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllNodes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearAllNodeGroups(final Continuation<? super Unit> $completion) {
    // Same steps as clearAllNodes but on node_group. Clearing both tables takes two calls, each in
    // its own transaction, unless both run inside inTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllNodeGroups.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllNodeGroups.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object inTransaction(final Function1<? super Continuation<? super Unit>, ?> block,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens a Room transaction and runs NodeDao's default inTransaction body
    // inside it. Suspending DAO calls made from that body on the same coroutine join that
    // transaction, which commits when the body returns and rolls back if it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> NodeDao.super.inTransaction(block, __cont), $completion);
  }

  @Override
  public Object cleanUpNodes(final String groupId, final Continuation<? super Integer> $completion) {
    // Returns how many nodes were removed. A null groupId binds NULL, and since group_id = NULL is
    // never true it deletes nothing and returns 0.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanUpNodes.acquire();
        int _argIndex = 1;
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfCleanUpNodes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object cleanUpNodeGroups(final String groupId, final Continuation<? super Integer> $completion) {
    // Removes at most the rows whose node_summary_id equals groupId. A null id binds NULL and
    // removes nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanUpNodeGroups.acquire();
        int _argIndex = 1;
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfCleanUpNodeGroups.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNodeGroup(final String groupId, final Continuation<? super Integer> $completion) {
    // Has the same effect as cleanUpNodeGroups. Either method may be used when removing a group
    // row by its id.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNodeGroup.acquire();
        int _argIndex = 1;
        if (groupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNodeGroup.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getNode(final int id, final Continuation<? super NodeEntity> $completion) {
    // LIMIT 1 stops SQLite after the first match, and the method returns null when no node has the
    // id.
    final String _sql = "SELECT * FROM node WHERE node_id = ? LIMIT 1";
    // The argument count given to acquire must equal the number of placeholders in the SQL. The
    // query object comes from a shared pool and goes back to it in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Arguments are bound here, on the calling coroutine, before the work is dispatched, so the
    // callable only reads the prepared query.
    _statement.bindLong(_argIndex, id);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled while the read is pending.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read does not open a transaction and runs on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NodeEntity>() {
      @Override
      public NodeEntity call() throws Exception {
        // Passing false asks DBUtil not to copy the cursor into memory; rows are read straight
        // from it and then it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Reuses the full-row reader and keeps only the first row, or returns null when the
          // cursor is empty.
          final List<NodeEntity> _rows = __readNodeEntities(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          // Closing the cursor before releasing the query matters because release returns the
          // query object to the pool for other callers.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateNodeGroupId(final String newGroupId, final int nodeId, final Continuation<? super Integer> $completion) {
    // Returns 1 when the node existed and 0 when it did not. A null newGroupId writes NULL, which
    // takes the node out of every group-scoped query and out of both handover queries.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNodeGroupId.acquire();
        int _argIndex = 1;
        if (newGroupId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newGroupId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNodeGroupId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getVehicleNodes(final int vehicleId, final Continuation<? super List<NodeEntity>> $completion) {
    // There is no ORDER BY, so the order of the returned nodes is whatever SQLite yields and must
    // not be relied on. The list is empty when the vehicle has no nodes.
    final String _sql = "SELECT * FROM node WHERE assigned_vehicle = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNodeEntities(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAssignedNodesOnly(final int vehicleId, final String groupId, final Continuation<? super List<NodeEntity>> $completion) {
    // Three filters must all hold: the vehicle, the group, and a server status of exactly
    // 'assigned'. Rows whose status is NULL or any other text are left out.
    final String _sql = "SELECT * FROM node WHERE assigned_vehicle = ? AND group_id = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    _argIndex = 2;
    // A null groupId binds NULL, and since group_id = NULL never matches, the method returns an
    // empty list.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 3;
    // The status text is bound as a parameter rather than written into the SQL.
    _statement.bindString(_argIndex, "assigned");
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNodeEntities(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllMarkedNodes(final String groupId, final Continuation<? super List<NodeEntity>> $completion) {
    // Returns the group's nodes whose action_status is 'failed' or 'completed'. Together with
    // getUnmarkedNodes it splits a group exactly. For example, a group with two completed, one
    // failed and two NULL nodes gives three marked and two unmarked.
    final String _sql = "SELECT * FROM node WHERE group_id = ? AND action_status IN (?, ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    // The two marked values are bound as parameters. Any new terminal status would have to be
    // added here and in the unmarked queries, or it would count as unmarked.
    _statement.bindString(_argIndex, "failed");
    _argIndex = 3;
    _statement.bindString(_argIndex, "completed");
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNodeEntities(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHandoverNodes(final int vehicleId, final Continuation<? super List<Integer>> $completion) {
    // Collects the booking id of every grouped node on the vehicle in local_sequence order. Nodes
    // with a NULL group_id are skipped. Rows that tie on local_sequence come back in no fixed
    // order among themselves.
    final String _sql = "SELECT booking_id FROM node WHERE assigned_vehicle = ? AND group_id IS NOT NULL ORDER BY local_sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The capacity is the cursor's row count, so the list grows no further while it is
          // filled.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // A NULL booking_id becomes a null element instead of being skipped. Two nodes of the
            // same booking put its id in the list twice. For example, three grouped nodes with
            // booking ids 7, 7 and NULL give [7, 7, null].
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNodesByBookingUid(final String bookingUid, final Continuation<? super List<NodeEntity>> $completion) {
    // Orders first by local_sequence and then by scheduled_ts. scheduled_ts is stored as text, so
    // the tie-break compares strings and follows time order only when every value has the same
    // fixed-width format.
    final String _sql = "SELECT * FROM node WHERE booking_uid = ? ORDER BY local_sequence ASC, scheduled_ts ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookingUid binds NULL and returns an empty list.
    if (bookingUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingUid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNodeEntities(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUnmarkedNodes(final String groupId, final Continuation<? super List<NodeEntity>> $completion) {
    // The IS NULL branch is needed because NULL NOT IN (...) evaluates to NULL, not true. Without
    // it, nodes that were never marked would drop out of the result.
    final String _sql = "SELECT * FROM node WHERE group_id = ? AND (action_status IS NULL OR action_status NOT IN (?, ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    _statement.bindString(_argIndex, "failed");
    _argIndex = 3;
    _statement.bindString(_argIndex, "completed");
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NodeEntity>>() {
      @Override
      public List<NodeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNodeEntities(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUnmarkedNodesCount(final String groupId, final String type, final Continuation<? super Integer> $completion) {
    // Counts the same rows as getUnmarkedNodes but only those of one type. A null type matches
    // nothing and gives 0.
    final String _sql = "SELECT COUNT(*) FROM node WHERE group_id = ? AND type = ? AND (action_status IS NULL OR action_status NOT IN (?, ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    _statement.bindString(_argIndex, "failed");
    _argIndex = 4;
    _statement.bindString(_argIndex, "completed");
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always yields exactly one non-null row, so in practice the
          // result is the count, 0 when nothing matches. The null branches are never reached for
          // it.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getMarkedNodesByStatusCount(final String groupId, final String actionStatus, final Continuation<? super Integer> $completion) {
    // Counts the group's nodes with exactly the given action_status. A null actionStatus binds
    // NULL and counts 0 even when nodes are unmarked; getUnmarkedNodesCount covers those.
    final String _sql = "SELECT COUNT(*) FROM node WHERE group_id = ? AND action_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (actionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionStatus);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getHandoverNodesCount(final int vehicleId, final Continuation<? super Integer> $completion) {
    // Uses the same WHERE clause as getHandoverNodes, so at any one moment the count equals the
    // size of that list, including the rows whose booking_id is NULL.
    final String _sql = "SELECT COUNT(*) FROM node WHERE assigned_vehicle = ? AND group_id IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNodeCount(final String groupId, final Continuation<? super Integer> $completion) {
    // Counts every node in the group whatever its status. A null groupId gives 0.
    final String _sql = "SELECT COUNT(*) FROM node WHERE group_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNodeGroup(final int vehicleId, final Continuation<? super NodeGroupEntity> $completion) {
    // LIMIT 1 without ORDER BY: if the vehicle has several groups, which one comes back is not
    // defined. getNodeGroupList returns them all. The result is null when the vehicle has none.
    final String _sql = "SELECT * FROM node_group WHERE vehicle_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NodeGroupEntity>() {
      @Override
      public NodeGroupEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The node_group reader maps the whole row, and only its first element is kept.
          final List<NodeGroupEntity> _rows = __readNodeGroupEntities(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNodeGroupList(final int vehicleId, final Continuation<? super List<NodeGroupEntity>> $completion) {
    // There is no ORDER BY, so the groups come back in an order chosen by SQLite. The list is
    // empty when the vehicle has no groups.
    final String _sql = "SELECT * FROM node_group WHERE vehicle_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vehicleId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NodeGroupEntity>>() {
      @Override
      public List<NodeGroupEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readNodeGroupEntities(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSelectedMethodVia(final int nodeId, final Continuation<? super String> $completion) {
    // Reads the one column that updateSelectedMethodVia writes, for a single node.
    final String _sql = "SELECT selected_method_via FROM node WHERE node_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nodeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Returns null both when no node has the id and when the column is NULL, so a caller
          // cannot tell those two cases apart from the result.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePODProofs(final int nodeId, final String proofs, final Continuation<? super Integer> $completion) {
    // Returns the number of updated rows: 0 means no node had the id, and nothing is written.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePODProofs.acquire();
        int _argIndex = 1;
        if (proofs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, proofs);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePODProofs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getDriverAdditionalNotes(final int nodeId, final Continuation<? super String> $completion) {
    // Reads the column that updateDriverAdditionalNotes writes. Like the other single-column
    // reads, it returns null for a missing node and for a NULL value alike.
    final String _sql = "SELECT driver_additional_notes FROM node WHERE node_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nodeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDriverAdditionalNotes(final String notes, final int nodeId, final Continuation<? super Integer> $completion) {
    // The text comes first and the node id second in this method's arguments, matching the order
    // of the placeholders in its SQL.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDriverAdditionalNotes.acquire();
        int _argIndex = 1;
        if (notes == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, notes);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDriverAdditionalNotes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDriverNotes(final int nodeId, final String notesJson, final String modifiedAt, final Continuation<? super Integer> $completion) {
    // Here the node id comes first among the arguments but binds last. Placeholder 3 is node_id,
    // after the items text at 1 and the modified time at 2.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDriverNotes.acquire();
        int _argIndex = 1;
        if (notesJson == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, notesJson);
        }
        _argIndex = 2;
        if (modifiedAt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, modifiedAt);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDriverNotes.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPickupItemsJson(final int nodeId, final Continuation<? super String> $completion) {
    // Reads custom_pickup_items, the column that updateDriverNotes writes as its first value. The
    // modification time written with it is not returned here.
    final String _sql = "SELECT custom_pickup_items FROM node WHERE node_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, nodeId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSignatureProofs(final int nodeId, final String proofs, final Continuation<? super Integer> $completion) {
    // Returns the number of updated rows. A null proofs value writes NULL, which
    // getEmptyProofOfSignatureNodesCount then counts as empty.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignatureProofs.acquire();
        int _argIndex = 1;
        if (proofs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, proofs);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSignatureProofs.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelectedMethodVia(final String methodVia, final int nodeId, final Continuation<? super Integer> $completion) {
    // Any text or null may be written. This DAO does no checking of the value.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedMethodVia.acquire();
        int _argIndex = 1;
        if (methodVia == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, methodVia);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSelectedMethodVia.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateNodeActionStatus(final String newStatus, final int nodeId, final Continuation<? super Integer> $completion) {
    // Changing this column moves the node between the marked and unmarked results. For example,
    // setting 'completed' adds it to getAllMarkedNodes, and setting null puts it back among the
    // unmarked.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNodeActionStatus.acquire();
        int _argIndex = 1;
        if (newStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, newStatus);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNodeActionStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateNodeFailedReason(final String failedReason, final int nodeId, final Continuation<? super Integer> $completion) {
    // Writes only failed_reason. action_status is not set to 'failed' here, so marking a node as
    // failed takes a separate updateNodeActionStatus call.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNodeFailedReason.acquire();
        int _argIndex = 1;
        if (failedReason == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, failedReason);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateNodeFailedReason.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSignatureProofsWithSignee(final int nodeId, final String proofs, final String signee, final Continuation<? super Integer> $completion) {
    // The three placeholders bind proofs, signee and node id in that order, which differs from the
    // order of the method's arguments.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignatureProofsWithSignee.acquire();
        int _argIndex = 1;
        if (proofs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, proofs);
        }
        _argIndex = 2;
        if (signee == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, signee);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, nodeId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSignatureProofsWithSignee.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getEmptyProofOfDeliveryNodesCount(final String groupId, final String type, final String actionStatus, final Continuation<? super Integer> $completion) {
    // Counts nodes of one group, type and action_status whose delivery proofs count as empty.
    // Empty means the column is NULL or holds one of four placeholder texts bound as parameters at
    // positions 4 to 7.
    final String _sql = "SELECT COUNT(*) FROM node WHERE group_id = ? AND type = ? AND action_status = ? AND (proof_of_delivery_urls IS NULL OR proof_of_delivery_urls IN (?, ?, ?, ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (actionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionStatus);
    }
    _argIndex = 4;
    // The placeholder values are compared as exact text, so a differently written empty value,
    // such as a JSON array with spaces inside, does not count as empty.
    _statement.bindString(_argIndex, "null");
    _argIndex = 5;
    _statement.bindString(_argIndex, "undefined");
    _argIndex = 6;
    _statement.bindString(_argIndex, "");
    _argIndex = 7;
    _statement.bindString(_argIndex, "[]");
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEmptyProofOfSignatureNodesCount(final String groupId, final String type, final String actionStatus, final Continuation<? super Integer> $completion) {
    // Same rule as getEmptyProofOfDeliveryNodesCount, applied to proof_of_signature_urls. This is
    // the column that both updateSignatureProofs methods write.
    final String _sql = "SELECT COUNT(*) FROM node WHERE group_id = ? AND type = ? AND action_status = ? AND (proof_of_signature_urls IS NULL OR proof_of_signature_urls IN (?, ?, ?, ?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    if (actionStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actionStatus);
    }
    _argIndex = 4;
    _statement.bindString(_argIndex, "null");
    _argIndex = 5;
    _statement.bindString(_argIndex, "undefined");
    _argIndex = 6;
    _statement.bindString(_argIndex, "");
    _argIndex = 7;
    _statement.bindString(_argIndex, "[]");
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The NodeEntity of each row of {@code _cursor}, a SELECT * FROM node, as Room maps the node table.
   */
  private static List<NodeEntity> __readNodeEntities(final Cursor _cursor) {
    // Column indices are found by name once, before the loop. getColumnIndexOrThrow throws if a
    // name is missing, so this reader only works on cursors that carry every node column, as
    // SELECT * does.
    final int _cursorIndexOfNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "node_id");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
    final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name");
    final int _cursorIndexOfCustomerName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_name2");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
    final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
    final int _cursorIndexOfSimulationId = CursorUtil.getColumnIndexOrThrow(_cursor, "simulation_id");
    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
    final int _cursorIndexOfScheduledTs = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduled_ts");
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfResourcesUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
    final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
    final int _cursorIndexOfAllowJump = CursorUtil.getColumnIndexOrThrow(_cursor, "allow_jump");
    final int _cursorIndexOfAssignedVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_vehicle");
    final int _cursorIndexOfFailedToDeliverAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_to_deliver_at_ts");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfProofOfDeliveryUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_of_delivery_urls");
    final int _cursorIndexOfProofOfSignatureUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "proof_of_signature_urls");
    final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
    final int _cursorIndexOfBookingUid = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_uid");
    final int _cursorIndexOfNodeUid = CursorUtil.getColumnIndexOrThrow(_cursor, "node_uid");
    final int _cursorIndexOfUnitNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_number");
    final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "action_status");
    final int _cursorIndexOfFailedReason = CursorUtil.getColumnIndexOrThrow(_cursor, "failed_reason");
    final int _cursorIndexOfPickupPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_phone");
    final int _cursorIndexOfPickupCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_customer_name");
    final int _cursorIndexOfDropOffPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoff_phone");
    final int _cursorIndexOfDropOffCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoff_customer_name");
    final int _cursorIndexOfAssignmentOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "assignment_order");
    final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "local_sequence");
    final int _cursorIndexOfIsBreakPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "is_break_point");
    final int _cursorIndexOfSignatureSignee = CursorUtil.getColumnIndexOrThrow(_cursor, "signature_signee");
    final int _cursorIndexOfCustomPickupItemsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_pickup_items");
    final int _cursorIndexOfCustomPickupItemsModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_pickup_items_modified_at");
    final int _cursorIndexOfDriverAdditionalNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_additional_notes");
    final int _cursorIndexOfSelectedMethodVia = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_method_via");
    // The capacity is the cursor's row count, so filling the list does not resize it.
    final List<NodeEntity> _result = new ArrayList<NodeEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final NodeEntity _item;
      final Integer _tmpNodeId;
      if (_cursor.isNull(_cursorIndexOfNodeId)) {
        _tmpNodeId = null;
      } else {
        // getInt is used for integer columns, so each value is read as a Java int.
        _tmpNodeId = _cursor.getInt(_cursorIndexOfNodeId);
      }
      final String _tmpGroupId;
      if (_cursor.isNull(_cursorIndexOfGroupId)) {
        _tmpGroupId = null;
      } else {
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
      }
      final String _tmpDisplayName;
      if (_cursor.isNull(_cursorIndexOfDisplayName)) {
        _tmpDisplayName = null;
      } else {
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
      }
      final String _tmpCustomerName;
      if (_cursor.isNull(_cursorIndexOfCustomerName)) {
        _tmpCustomerName = null;
      } else {
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
      }
      final String _tmpCustomerName2;
      if (_cursor.isNull(_cursorIndexOfCustomerName2)) {
        _tmpCustomerName2 = null;
      } else {
        _tmpCustomerName2 = _cursor.getString(_cursorIndexOfCustomerName2);
      }
      final String _tmpType;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getString(_cursorIndexOfType);
      }
      final String _tmpRemarks;
      if (_cursor.isNull(_cursorIndexOfRemarks)) {
        _tmpRemarks = null;
      } else {
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
      }
      final String _tmpExternalId;
      if (_cursor.isNull(_cursorIndexOfExternalId)) {
        _tmpExternalId = null;
      } else {
        _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
      }
      final Integer _tmpSimulationId;
      if (_cursor.isNull(_cursorIndexOfSimulationId)) {
        _tmpSimulationId = null;
      } else {
        _tmpSimulationId = _cursor.getInt(_cursorIndexOfSimulationId);
      }
      final String _tmpUsername;
      if (_cursor.isNull(_cursorIndexOfUsername)) {
        _tmpUsername = null;
      } else {
        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
      }
      final String _tmpScheduledTs;
      if (_cursor.isNull(_cursorIndexOfScheduledTs)) {
        _tmpScheduledTs = null;
      } else {
        _tmpScheduledTs = _cursor.getString(_cursorIndexOfScheduledTs);
      }
      final String _tmpUid;
      if (_cursor.isNull(_cursorIndexOfUid)) {
        _tmpUid = null;
      } else {
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
      }
      final String _tmpResourcesUri;
      if (_cursor.isNull(_cursorIndexOfResourcesUri)) {
        _tmpResourcesUri = null;
      } else {
        _tmpResourcesUri = _cursor.getString(_cursorIndexOfResourcesUri);
      }
      final Double _tmpLat;
      if (_cursor.isNull(_cursorIndexOfLat)) {
        _tmpLat = null;
      } else {
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
      }
      final Double _tmpLon;
      if (_cursor.isNull(_cursorIndexOfLon)) {
        _tmpLon = null;
      } else {
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
      }
      final String _tmpLocationName;
      if (_cursor.isNull(_cursorIndexOfLocationName)) {
        _tmpLocationName = null;
      } else {
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
      }
      final boolean _tmpAllowJump;
      final int _tmpAllowJumpInt;
      // allow_jump is read without a null check. A stored NULL therefore reads as 0 and becomes
      // false.
      _tmpAllowJumpInt = _cursor.getInt(_cursorIndexOfAllowJump);
      _tmpAllowJump = _tmpAllowJumpInt != 0;
      final Integer _tmpAssignedVehicleId;
      if (_cursor.isNull(_cursorIndexOfAssignedVehicleId)) {
        _tmpAssignedVehicleId = null;
      } else {
        _tmpAssignedVehicleId = _cursor.getInt(_cursorIndexOfAssignedVehicleId);
      }
      final String _tmpFailedToDeliverAtTs;
      if (_cursor.isNull(_cursorIndexOfFailedToDeliverAtTs)) {
        _tmpFailedToDeliverAtTs = null;
      } else {
        _tmpFailedToDeliverAtTs = _cursor.getString(_cursorIndexOfFailedToDeliverAtTs);
      }
      final String _tmpStatus;
      if (_cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
      }
      final String _tmpProofOfDeliveryUrls;
      if (_cursor.isNull(_cursorIndexOfProofOfDeliveryUrls)) {
        _tmpProofOfDeliveryUrls = null;
      } else {
        _tmpProofOfDeliveryUrls = _cursor.getString(_cursorIndexOfProofOfDeliveryUrls);
      }
      final String _tmpProofOfSignatureUrls;
      if (_cursor.isNull(_cursorIndexOfProofOfSignatureUrls)) {
        _tmpProofOfSignatureUrls = null;
      } else {
        _tmpProofOfSignatureUrls = _cursor.getString(_cursorIndexOfProofOfSignatureUrls);
      }
      final Integer _tmpBookingId;
      if (_cursor.isNull(_cursorIndexOfBookingId)) {
        _tmpBookingId = null;
      } else {
        _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId);
      }
      final String _tmpBookingUid;
      if (_cursor.isNull(_cursorIndexOfBookingUid)) {
        _tmpBookingUid = null;
      } else {
        _tmpBookingUid = _cursor.getString(_cursorIndexOfBookingUid);
      }
      final String _tmpNodeUid;
      if (_cursor.isNull(_cursorIndexOfNodeUid)) {
        _tmpNodeUid = null;
      } else {
        _tmpNodeUid = _cursor.getString(_cursorIndexOfNodeUid);
      }
      final String _tmpUnitNumber;
      if (_cursor.isNull(_cursorIndexOfUnitNumber)) {
        _tmpUnitNumber = null;
      } else {
        _tmpUnitNumber = _cursor.getString(_cursorIndexOfUnitNumber);
      }
      final String _tmpActionStatus;
      if (_cursor.isNull(_cursorIndexOfActionStatus)) {
        _tmpActionStatus = null;
      } else {
        _tmpActionStatus = _cursor.getString(_cursorIndexOfActionStatus);
      }
      final String _tmpFailedReason;
      if (_cursor.isNull(_cursorIndexOfFailedReason)) {
        _tmpFailedReason = null;
      } else {
        _tmpFailedReason = _cursor.getString(_cursorIndexOfFailedReason);
      }
      final String _tmpPickupPhone;
      if (_cursor.isNull(_cursorIndexOfPickupPhone)) {
        _tmpPickupPhone = null;
      } else {
        _tmpPickupPhone = _cursor.getString(_cursorIndexOfPickupPhone);
      }
      final String _tmpPickupCustomerName;
      if (_cursor.isNull(_cursorIndexOfPickupCustomerName)) {
        _tmpPickupCustomerName = null;
      } else {
        _tmpPickupCustomerName = _cursor.getString(_cursorIndexOfPickupCustomerName);
      }
      final String _tmpDropOffPhone;
      if (_cursor.isNull(_cursorIndexOfDropOffPhone)) {
        _tmpDropOffPhone = null;
      } else {
        _tmpDropOffPhone = _cursor.getString(_cursorIndexOfDropOffPhone);
      }
      final String _tmpDropOffCustomerName;
      if (_cursor.isNull(_cursorIndexOfDropOffCustomerName)) {
        _tmpDropOffCustomerName = null;
      } else {
        _tmpDropOffCustomerName = _cursor.getString(_cursorIndexOfDropOffCustomerName);
      }
      final Integer _tmpAssignmentOrder;
      if (_cursor.isNull(_cursorIndexOfAssignmentOrder)) {
        _tmpAssignmentOrder = null;
      } else {
        _tmpAssignmentOrder = _cursor.getInt(_cursorIndexOfAssignmentOrder);
      }
      final int _tmpLocalSequence;
      // local_sequence is read without a null check into a plain int, matching the non-null bind
      // on insert.
      _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
      final Boolean _tmpIsBreakPoint;
      final Integer _tmpIsBreakPointInt;
      if (_cursor.isNull(_cursorIndexOfIsBreakPoint)) {
        _tmpIsBreakPointInt = null;
      } else {
        _tmpIsBreakPointInt = _cursor.getInt(_cursorIndexOfIsBreakPoint);
      }
      // Restores the three states written by the adapter: NULL becomes null, 0 becomes false, and
      // any other number becomes true.
      _tmpIsBreakPoint = _tmpIsBreakPointInt == null ? null : _tmpIsBreakPointInt != 0;
      final String _tmpSignatureSignee;
      if (_cursor.isNull(_cursorIndexOfSignatureSignee)) {
        _tmpSignatureSignee = null;
      } else {
        _tmpSignatureSignee = _cursor.getString(_cursorIndexOfSignatureSignee);
      }
      final String _tmpCustomPickupItemsJson;
      if (_cursor.isNull(_cursorIndexOfCustomPickupItemsJson)) {
        _tmpCustomPickupItemsJson = null;
      } else {
        _tmpCustomPickupItemsJson = _cursor.getString(_cursorIndexOfCustomPickupItemsJson);
      }
      final String _tmpCustomPickupItemsModifiedAt;
      if (_cursor.isNull(_cursorIndexOfCustomPickupItemsModifiedAt)) {
        _tmpCustomPickupItemsModifiedAt = null;
      } else {
        _tmpCustomPickupItemsModifiedAt = _cursor.getString(_cursorIndexOfCustomPickupItemsModifiedAt);
      }
      final String _tmpDriverAdditionalNotes;
      if (_cursor.isNull(_cursorIndexOfDriverAdditionalNotes)) {
        _tmpDriverAdditionalNotes = null;
      } else {
        _tmpDriverAdditionalNotes = _cursor.getString(_cursorIndexOfDriverAdditionalNotes);
      }
      final String _tmpSelectedMethodVia;
      if (_cursor.isNull(_cursorIndexOfSelectedMethodVia)) {
        _tmpSelectedMethodVia = null;
      } else {
        _tmpSelectedMethodVia = _cursor.getString(_cursorIndexOfSelectedMethodVia);
      }
      // The arguments follow NodeEntity's constructor order, which here matches the column order
      // of the insert. Reordering that constructor means reordering this call.
      _item = new NodeEntity(_tmpNodeId,_tmpGroupId,_tmpDisplayName,_tmpCustomerName,_tmpCustomerName2,_tmpType,_tmpRemarks,_tmpExternalId,_tmpSimulationId,_tmpUsername,_tmpScheduledTs,_tmpUid,_tmpResourcesUri,_tmpLat,_tmpLon,_tmpLocationName,_tmpAllowJump,_tmpAssignedVehicleId,_tmpFailedToDeliverAtTs,_tmpStatus,_tmpProofOfDeliveryUrls,_tmpProofOfSignatureUrls,_tmpBookingId,_tmpBookingUid,_tmpNodeUid,_tmpUnitNumber,_tmpActionStatus,_tmpFailedReason,_tmpPickupPhone,_tmpPickupCustomerName,_tmpDropOffPhone,_tmpDropOffCustomerName,_tmpAssignmentOrder,_tmpLocalSequence,_tmpIsBreakPoint,_tmpSignatureSignee,_tmpCustomPickupItemsJson,_tmpCustomPickupItemsModifiedAt,_tmpDriverAdditionalNotes,_tmpSelectedMethodVia);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * The NodeGroupEntity of each row of {@code _cursor}, a SELECT * FROM node_group.
   */
  private static List<NodeGroupEntity> __readNodeGroupEntities(final Cursor _cursor) {
    // Looks up all twelve node_group columns by name, so a cursor missing any of them makes the
    // lookup throw before a row is read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "node_summary_id");
    final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
    final int _cursorIndexOfFirstNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "first_node_id");
    final int _cursorIndexOfFirstNodeScheduledTs = CursorUtil.getColumnIndexOrThrow(_cursor, "first_node_scheduled_ts");
    final int _cursorIndexOfLastNodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_node_id");
    final int _cursorIndexOfGroupedLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "grouped_location_name");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    // The longitude is read from the column named long, which is where the group adapter writes
    // it.
    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "long");
    final int _cursorIndexOfDropoffCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dropoff_count");
    final int _cursorIndexOfPickupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_count");
    final int _cursorIndexOfPointCount = CursorUtil.getColumnIndexOrThrow(_cursor, "point_count");
    final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
    final List<NodeGroupEntity> _result = new ArrayList<NodeGroupEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final NodeGroupEntity _item;
      final String _tmpId;
      if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
      }
      final Integer _tmpVehicleId;
      if (_cursor.isNull(_cursorIndexOfVehicleId)) {
        _tmpVehicleId = null;
      } else {
        _tmpVehicleId = _cursor.getInt(_cursorIndexOfVehicleId);
      }
      final Integer _tmpFirstNodeId;
      if (_cursor.isNull(_cursorIndexOfFirstNodeId)) {
        _tmpFirstNodeId = null;
      } else {
        _tmpFirstNodeId = _cursor.getInt(_cursorIndexOfFirstNodeId);
      }
      final String _tmpFirstNodeScheduledTs;
      if (_cursor.isNull(_cursorIndexOfFirstNodeScheduledTs)) {
        _tmpFirstNodeScheduledTs = null;
      } else {
        _tmpFirstNodeScheduledTs = _cursor.getString(_cursorIndexOfFirstNodeScheduledTs);
      }
      final Integer _tmpLastNodeId;
      if (_cursor.isNull(_cursorIndexOfLastNodeId)) {
        _tmpLastNodeId = null;
      } else {
        _tmpLastNodeId = _cursor.getInt(_cursorIndexOfLastNodeId);
      }
      final String _tmpGroupedLocationName;
      if (_cursor.isNull(_cursorIndexOfGroupedLocationName)) {
        _tmpGroupedLocationName = null;
      } else {
        _tmpGroupedLocationName = _cursor.getString(_cursorIndexOfGroupedLocationName);
      }
      final Double _tmpLat;
      if (_cursor.isNull(_cursorIndexOfLat)) {
        _tmpLat = null;
      } else {
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
      }
      final Double _tmpLon;
      if (_cursor.isNull(_cursorIndexOfLon)) {
        _tmpLon = null;
      } else {
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
      }
      final int _tmpDropoffCount;
      // The four counts are read as plain ints, so a NULL in any of them would read as 0.
      _tmpDropoffCount = _cursor.getInt(_cursorIndexOfDropoffCount);
      final int _tmpPickupCount;
      _tmpPickupCount = _cursor.getInt(_cursorIndexOfPickupCount);
      final int _tmpPointCount;
      _tmpPointCount = _cursor.getInt(_cursorIndexOfPointCount);
      final int _tmpTotalCount;
      _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
      // The arguments follow NodeGroupEntity's constructor order, the same order the group adapter
      // uses for its placeholders.
      _item = new NodeGroupEntity(_tmpId,_tmpVehicleId,_tmpFirstNodeId,_tmpFirstNodeScheduledTs,_tmpLastNodeId,_tmpGroupedLocationName,_tmpLat,_tmpLon,_tmpDropoffCount,_tmpPickupCount,_tmpPointCount,_tmpTotalCount);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * No type converters are needed: every column maps to a primitive, a boxed number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
