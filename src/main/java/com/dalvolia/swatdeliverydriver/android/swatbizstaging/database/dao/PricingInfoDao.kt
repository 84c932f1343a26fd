/*
 * Room DAO for pricing_info. It bulk upserts with REPLACE, returns every config row that shares a
 * pricing_id, and clears the table, returning how many rows were deleted.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity

@Dao
interface PricingInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBulk(entities: List<PricingTicketConfigEntity>)

    @Query("SELECT * FROM pricing_info WHERE pricing_id = :pricingId")
    suspend fun getNodeTicketConfig(pricingId: Int): List<PricingTicketConfigEntity>

    @Query("DELETE FROM pricing_info")
    suspend fun clearAllPricingTicketConfigs(): Int
}
