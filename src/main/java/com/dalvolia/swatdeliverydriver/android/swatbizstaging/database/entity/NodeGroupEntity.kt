/*
 * Room entity for the node_group table, with one row per group keyed by a string id. The vehicle,
 * first and last node ids, location name and coordinates are nullable and default to null, while
 * the four counts default to 0. NodeDao finds groups by vehicle_id, deletes them by id or
 * vehicle_id, and its bulk insert replaces any row with the same id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "node_group")
data class NodeGroupEntity(@PrimaryKey val id: String,
                           @ColumnInfo(name = "vehicle_id") val vehicleId: Int? = null,
                           @ColumnInfo(name = "first_node_id") val firstNodeId: Int? = null,
                           @ColumnInfo(name = "first_node_scheduled_ts") val firstNodeScheduledTs: String? = null,
                           @ColumnInfo(name = "last_node_id") val lastNodeId: Int? = null,
                           @ColumnInfo(name = "grouped_location_name") val groupedLocationName: String? = null,
                           @ColumnInfo(name = "lat") val lat: Double? = null,
                           @ColumnInfo(name = "lon") val lon: Double? = null,
                           @ColumnInfo(name = "dropoff_count") val dropoffCount: Int = 0,
                           @ColumnInfo(name = "pickup_count") val pickupCount: Int = 0,
                           @ColumnInfo(name = "point_count") val pointCount: Int = 0,
                           @ColumnInfo(name = "total_count") val totalCount: Int = 0
)
