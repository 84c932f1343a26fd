/*
 * Implements the abstract SwatDatabase with Room: it builds the SQLite open helper that creates,
 * drops and checks three tables (node, node_group and pricing_ticket_config) at schema version 7,
 * registers those tables with an invalidation tracker, and hands out lazily built DAO instances.
 * Room calls createOpenHelper and createInvalidationTracker while the database is being set up.
 * The helper's callback then runs createAllTables on a fresh file or onValidateSchema after a
 * migration, and onOpen stores the live connection in mDatabase. The DAO accessors and
 * clearAllTables reach that connection through the inherited open helper.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao_Impl;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao;
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The SwatDatabase base class supplies mCallbacks, mDatabase and the transaction helpers used
 * below; this subclass fills in only the parts specific to this schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SwatDatabase_Impl extends SwatDatabase {
  // Written once under the lock in nodeDao(). It is volatile so that a thread reading it outside
  // the lock sees a fully constructed NodeDao_Impl rather than a half-published reference.
  private volatile NodeDao _nodeDao;

  // Published lazily by pricingInfoDao() with the same double-checked pattern as _nodeDao.
  private volatile PricingInfoDao _pricingInfoDao;

  // Room calls this when the database is built. It returns the helper that owns the SQLite file,
  // wired to a RoomOpenHelper callback that knows this schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument is the schema version. The two strings after the delegate are the
    // identity and legacy hashes that RoomOpenHelper compares with the hash stored in
    // room_master_table when the file opens. The version, the hashes and the table definitions
    // must therefore change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // node_id is the primary key but is declared without NOT NULL. group_id, allow_jump and
        // local_sequence are the only NOT NULL columns in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `node` (`node_id` INTEGER, `group_id` TEXT NOT NULL, `display_name` TEXT, `customer_name` TEXT, `customer_name2` TEXT, `type` TEXT, `remarks` TEXT, `external_id` TEXT, `simulation_id` INTEGER, `username` TEXT, `scheduled_ts` TEXT, `uid` TEXT, `resource_uri` TEXT, `lat` REAL, `lon` REAL, `location_name` TEXT, `allow_jump` INTEGER NOT NULL, `assigned_vehicle` INTEGER, `failed_to_deliver_at_ts` TEXT, `status` TEXT, `proof_of_delivery_urls` TEXT, `proof_of_signature_urls` TEXT, `booking_id` INTEGER, `booking_uid` TEXT, `node_uid` TEXT, `unit_number` TEXT, `action_status` TEXT, `failed_reason` TEXT, `pickup_phone` TEXT, `pickup_customer_name` TEXT, `dropoff_phone` TEXT, `dropoff_customer_name` TEXT, `assignment_order` INTEGER, `local_sequence` INTEGER NOT NULL, `is_break_point` INTEGER, `signature_signee` TEXT, `custom_pickup_items` TEXT, `custom_pickup_items_modified_at` TEXT, `driver_additional_notes` TEXT, `selected_method_via` TEXT, PRIMARY KEY(`node_id`))");
        // node_group is keyed by the text node_summary_id. Its four count columns are NOT NULL, so
        // a row can never hold a null count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `node_group` (`node_summary_id` TEXT NOT NULL, `vehicle_id` INTEGER, `first_node_id` INTEGER, `first_node_scheduled_ts` TEXT, `last_node_id` INTEGER, `grouped_location_name` TEXT, `lat` REAL, `long` REAL, `dropoff_count` INTEGER NOT NULL, `pickup_count` INTEGER NOT NULL, `point_count` INTEGER NOT NULL, `total_count` INTEGER NOT NULL, PRIMARY KEY(`node_summary_id`))");
        // AUTOINCREMENT makes SQLite hand out ids that never reuse the id of a deleted row.
        // pricing_id, ticket_type and total_minimum_demand are the other NOT NULL columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pricing_ticket_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pricing_id` INTEGER NOT NULL, `name` TEXT, `ticket_type` TEXT NOT NULL, `description_json` TEXT, `max` INTEGER, `require_driver_verification` INTEGER, `subtitle_json` TEXT, `title_json` TEXT, `cost_format_localized_json` TEXT, `total_minimum_demand` INTEGER NOT NULL)");
        // room_master_table holds the schema hash that Room reads back each time the file is
        // opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under that fixed key and overwrites any earlier
        // hash. The string must equal the identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24fdf698f7fa3af75aff04b76ecb3250')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `node`");
        _db.execSQL("DROP TABLE IF EXISTS `node_group`");
        _db.execSQL("DROP TABLE IF EXISTS `pricing_ticket_config`");
        // mCallbacks can be null, so this method and the next two guard the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // 40 is the number of node columns.
        final HashMap<String, TableInfo.Column> _columnsNode = new HashMap<String, TableInfo.Column>(40);
        // Example: node_id is expected as INTEGER with notNull false and key position 1, which
        // mirrors the CREATE statement where the key lacks NOT NULL. Adding NOT NULL there without
        // changing this line would fail validation.
        _columnsNode.put("node_id", new TableInfo.Column("node_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("customer_name2", new TableInfo.Column("customer_name2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("simulation_id", new TableInfo.Column("simulation_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("scheduled_ts", new TableInfo.Column("scheduled_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("resource_uri", new TableInfo.Column("resource_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("allow_jump", new TableInfo.Column("allow_jump", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("assigned_vehicle", new TableInfo.Column("assigned_vehicle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("failed_to_deliver_at_ts", new TableInfo.Column("failed_to_deliver_at_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("proof_of_delivery_urls", new TableInfo.Column("proof_of_delivery_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("proof_of_signature_urls", new TableInfo.Column("proof_of_signature_urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("booking_id", new TableInfo.Column("booking_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("booking_uid", new TableInfo.Column("booking_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("node_uid", new TableInfo.Column("node_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("unit_number", new TableInfo.Column("unit_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("action_status", new TableInfo.Column("action_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("failed_reason", new TableInfo.Column("failed_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("pickup_phone", new TableInfo.Column("pickup_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("pickup_customer_name", new TableInfo.Column("pickup_customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("dropoff_phone", new TableInfo.Column("dropoff_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("dropoff_customer_name", new TableInfo.Column("dropoff_customer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("assignment_order", new TableInfo.Column("assignment_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("local_sequence", new TableInfo.Column("local_sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("is_break_point", new TableInfo.Column("is_break_point", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("signature_signee", new TableInfo.Column("signature_signee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("custom_pickup_items", new TableInfo.Column("custom_pickup_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("custom_pickup_items_modified_at", new TableInfo.Column("custom_pickup_items_modified_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("driver_additional_notes", new TableInfo.Column("driver_additional_notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNode.put("selected_method_via", new TableInfo.Column("selected_method_via", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for node, so empty sets are expected.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNode = new TableInfo("node", _columnsNode, _foreignKeysNode, _indicesNode);
        // Reads the structure of node as it actually exists in the opened file.
        final TableInfo _existingNode = TableInfo.read(_db, "node");
        // The message names the entity class and prints the expected and found structures, so the
        // differing column can be spotted by comparing the two.
        if (!_infoNode.equals(_existingNode)) {
          return new RoomOpenHelper.ValidationResult(false, "node(com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity).\n"
                  + " Expected:\n" + _infoNode + "\n"
                  + " Found:\n" + _existingNode);
        }
        // 12 is the node_group column count.
        final HashMap<String, TableInfo.Column> _columnsNodeGroup = new HashMap<String, TableInfo.Column>(12);
        _columnsNodeGroup.put("node_summary_id", new TableInfo.Column("node_summary_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("first_node_id", new TableInfo.Column("first_node_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("first_node_scheduled_ts", new TableInfo.Column("first_node_scheduled_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("last_node_id", new TableInfo.Column("last_node_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("grouped_location_name", new TableInfo.Column("grouped_location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column is named long, not lon as in node, and columns are compared by exact name.
        _columnsNodeGroup.put("long", new TableInfo.Column("long", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("dropoff_count", new TableInfo.Column("dropoff_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("pickup_count", new TableInfo.Column("pickup_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("point_count", new TableInfo.Column("point_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNodeGroup.put("total_count", new TableInfo.Column("total_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNodeGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNodeGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNodeGroup = new TableInfo("node_group", _columnsNodeGroup, _foreignKeysNodeGroup, _indicesNodeGroup);
        final TableInfo _existingNodeGroup = TableInfo.read(_db, "node_group");
        if (!_infoNodeGroup.equals(_existingNodeGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "node_group(com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeGroupEntity).\n"
                  + " Expected:\n" + _infoNodeGroup + "\n"
                  + " Found:\n" + _existingNodeGroup);
        }
        // 11 columns. Here id is expected with notNull true because its CREATE statement says NOT
        // NULL, unlike node_id.
        final HashMap<String, TableInfo.Column> _columnsPricingTicketConfig = new HashMap<String, TableInfo.Column>(11);
        _columnsPricingTicketConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("pricing_id", new TableInfo.Column("pricing_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("ticket_type", new TableInfo.Column("ticket_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("description_json", new TableInfo.Column("description_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("max", new TableInfo.Column("max", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("require_driver_verification", new TableInfo.Column("require_driver_verification", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("subtitle_json", new TableInfo.Column("subtitle_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("title_json", new TableInfo.Column("title_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("cost_format_localized_json", new TableInfo.Column("cost_format_localized_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricingTicketConfig.put("total_minimum_demand", new TableInfo.Column("total_minimum_demand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPricingTicketConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPricingTicketConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPricingTicketConfig = new TableInfo("pricing_ticket_config", _columnsPricingTicketConfig, _foreignKeysPricingTicketConfig, _indicesPricingTicketConfig);
        final TableInfo _existingPricingTicketConfig = TableInfo.read(_db, "pricing_ticket_config");
        if (!_infoPricingTicketConfig.equals(_existingPricingTicketConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "pricing_ticket_config(com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity).\n"
                  + " Expected:\n" + _infoPricingTicketConfig + "\n"
                  + " Found:\n" + _existingPricingTicketConfig);
        }
        // Reached only when all three tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "24fdf698f7fa3af75aff04b76ecb3250", "610ca1ff43216f2434c698212d07486a");
    // The helper gets the database name from the Room configuration and the callback built above.
    // Room passes a null name for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the Room builder, so a different SQLite helper implementation can be
    // plugged in without changes here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "node","node_group","pricing_ticket_config");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The order of the deletes does not matter, because no foreign keys link these tables.
      _db.execSQL("DELETE FROM `node`");
      _db.execSQL("DELETE FROM `node_group`");
      _db.execSQL("DELETE FROM `pricing_ticket_config`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so that a failed delete rolls the work back instead of
      // leaving the transaction open.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM compacts it.
      // The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NodeDao.class, NodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PricingInfoDao.class, PricingInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // There are no auto-migrations, so the spec map is ignored and an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public NodeDao nodeDao() {
    if (_nodeDao != null) {
      return _nodeDao;
    } else {
      synchronized(this) {
        if(_nodeDao == null) {
          _nodeDao = new NodeDao_Impl(this);
        }
        return _nodeDao;
      }
    }
  }

  @Override
  public PricingInfoDao pricingInfoDao() {
    if (_pricingInfoDao != null) {
      return _pricingInfoDao;
    } else {
      synchronized(this) {
        if(_pricingInfoDao == null) {
          _pricingInfoDao = new PricingInfoDao_Impl(this);
        }
        return _pricingInfoDao;
      }
    }
  }
}
