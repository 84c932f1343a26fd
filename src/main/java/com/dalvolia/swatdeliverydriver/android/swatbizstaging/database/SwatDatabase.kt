/*
 * Provides one process-wide Room database named swat-database that exposes the node and pricing
 * DAOs. getDatabase builds it lazily under a lock and registers step migrations 1→2 through 6→7,
 * which Room chains to move an older schema forward one version at a time. When no path exists,
 * fallbackToDestructiveMigration lets Room drop and recreate tables instead of throwing. Most
 * steps add columns to node, and the first creates pricing_ticket_config.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.NodeDao
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao

abstract class SwatDatabase : RoomDatabase() {

    abstract fun nodeDao(): NodeDao
    abstract fun pricingInfoDao(): PricingInfoDao

    companion object {

        /**
         * Monitor held while the instance is checked and built.
         */
        private val LOCK = Any()
        private const val DATABASE_NAME = "swat-database"
        /**
         * Volatile makes an instance written by one thread visible to other threads reading it.
         */
        @Volatile
        private var databaseInstance: SwatDatabase? = null


        /**
         * IF NOT EXISTS leaves an already present table untouched; total_minimum_demand is created
         * NOT NULL here, which MIGRATION_2_3 relies on when it checks for the column.
         */
        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS 'pricing_ticket_config' (\n" +
                            "    'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
                            "    'pricing_id' INTEGER NOT NULL,\n" +
                            "    'name' TEXT,\n" +
                            "    'ticket_type' TEXT NOT NULL,\n" +
                            "    'description_json' TEXT,\n" +
                            "    'max' INTEGER,\n" +
                            "    'require_driver_verification' INTEGER,\n" +
                            "    'subtitle_json' TEXT,\n" +
                            "    'title_json' TEXT,\n" +
                            "    'cost_format_localized_json' TEXT,\n" +
                            "    'total_minimum_demand' INTEGER NOT NULL\n" +
                            ")"
                )
            }
        }
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite only accepts a NOT NULL added column with a default, so every existing
                // node row gets local_sequence 0.
                database.execSQL(
                    "ALTER TABLE node ADD COLUMN local_sequence INTEGER NOT NULL DEFAULT 0"
                )
                // Databases that came through MIGRATION_1_2 already have this column, and adding
                // it twice makes SQLite raise a duplicate-column error, so it is added only when
                // the table lacks it.
                if (!hasColumn(database, "pricing_ticket_config", "total_minimum_demand")) {
                    database.execSQL(
                        "ALTER TABLE pricing_ticket_config ADD COLUMN total_minimum_demand INTEGER NOT NULL DEFAULT 0"
                    )
                }
            }
        }

        private fun hasColumn(database: SupportSQLiteDatabase, table: String, column: String): Boolean {
            database.query("PRAGMA table_info($table)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                while (cursor.moveToNext()) {
                    if (cursor.getString(nameIndex) == column) return true
                }
            }
            return false
        }
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No default is given, so existing rows read NULL.
                database.execSQL(
                    "ALTER TABLE node ADD COLUMN is_break_point INTEGER"
                )
            }
        }
        /**
         * Both columns are nullable, so existing rows keep NULL until written.
         */
        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE node ADD COLUMN proof_of_signature_urls TEXT NULL"
                )
                database.execSQL(
                    "ALTER TABLE node ADD COLUMN signature_signee TEXT NULL"
                )
            }
        }

        private val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE node ADD COLUMN custom_pickup_items TEXT NULL"
                )
                database.execSQL(
                    "ALTER TABLE node ADD COLUMN custom_pickup_items_modified_at TEXT NULL"
                )
            }
        }

        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE node ADD COLUMN driver_additional_notes TEXT NULL"
                )
                database.execSQL(
                    "ALTER TABLE node ADD COLUMN selected_method_via TEXT NULL"
                )
            }
        }

        /**
         * The context passed on the first call is the one the database is built with; later calls
         * return the same instance and ignore their context.
         */
        @Synchronized
        fun getDatabase(context: Context): SwatDatabase {

            synchronized(LOCK) {

                if (databaseInstance == null) {

                    // Room picks migrations by start and end version, not by registration order. A
                    // version with no migration path wipes local data rather than failing.
                    databaseInstance = Room.databaseBuilder(
                        context,
                        SwatDatabase::class.java,
                        DATABASE_NAME
                    )
                        .addMigrations(MIGRATION_1_2)
                        .addMigrations(MIGRATION_2_3)
                        .addMigrations(MIGRATION_3_4)
                        .addMigrations(MIGRATION_4_5)
                        .addMigrations(MIGRATION_5_6)
                        .addMigrations(MIGRATION_6_7)
                        .fallbackToDestructiveMigration()
                        .build()
                }

                // The !! holds because the assignment above happens under the same lock before
                // this return.
                return databaseInstance!!
            }

        }
    }

}
