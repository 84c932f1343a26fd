/*
 * Declares pricing access: local ticket config storage (clear, insert, lookup), a remote pricing
 * fetch, cost recalculation and a demand update. It also has synchronous getters for currency and
 * rounding strategy. Local and remote methods identify pricing differently, by String locally and
 * by Int remotely.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.Pricing
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingDemandRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.RoundingStrategy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity

interface PricingRepository {

    /**
     * Pricing Ticket Config methods
     */
    suspend fun clearAllPricingTicketConfigs(): Boolean
    suspend fun insert(entities: List<PricingTicketConfigEntity>)
    /**
     * Returns ticket configs as a map keyed by string, and the map itself may be null inside a
     * successful Result.
     */
    suspend fun getPricingTicketConfigsLocal(pricingId: String): Result<Map<String, PricingTicketConfigEntity>?>

    /**
     *  Pricing methods
     */
    suspend fun getPricingTicketConfigsRemote(pricingId: Int): Result<Pricing?>
    /**
     * The recalculated cost details are nullable, so a success can still carry no details.
     */
    suspend fun recalculatePricingCost(pricingId: Int, requestBody: PricingCostRequestBody): Result<PricingCostDetails?>
    suspend fun updatePricingDemand(requestBody: PricingDemandRequestBody): Result<Boolean>

    /**
     * Pricing Depend Pricing Ticket methods
     */
    fun getPricingCurrency(): String?
    fun getPricingRoundingStrategy(): RoundingStrategy?
}
