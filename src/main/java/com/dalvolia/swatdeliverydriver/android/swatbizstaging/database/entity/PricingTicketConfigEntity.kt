/*
 * Room entity for pricing_info, where each row is a ticket config tied to a pricing_id. Several
 * properties, named with a Json suffix, store strings as raw text.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pricing_info")
data class PricingTicketConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "pricing_id")
    val pricingId: Int,
    @ColumnInfo(name = "name")
    val name: String?,
    @ColumnInfo(name = "ticket_type")
    val ticketType: String,
    @ColumnInfo(name = "description")
    val descriptionJson: String?,
    @ColumnInfo(name = "max")
    val max: Int?,
    @ColumnInfo(name = "require_driver_verification")
    val requireDriverVerification: Boolean?,
    @ColumnInfo(name = "subtitle")
    val subtitleJson: String?,
    @ColumnInfo(name = "title")
    val titleJson: String?,
    @ColumnInfo(name = "format_localized")
    val formatLocalizedJson: String?,
    @ColumnInfo(name = "total_minimum_demand")
    val totalMinimumDemand: Int = 0,
)
