/*
 * Keeps pricing data from a remote API in a local DAO of ticket configs, plus a currency and
 * rounding strategy in preferences. The remote fetch first wipes all local pricing state, then
 * downloads the pricing, saves its options to preferences, maps the response to ticket-config rows
 * and bulk-inserts them. Local reads return the stored rows keyed by ticket type. The getters read
 * the cached options back from preferences. Errors are caught and logged, then turned into
 * Result.failure, false or nothing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.PricingApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.Pricing
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingDemandRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.RoundingStrategy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.dao.PricingInfoDao
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.database.toPricingTicketConfigEntities
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PricingRepositoryImpl @Inject constructor(
    private val pricingApi: PricingApi,
    private val pricingInfoDao: PricingInfoDao,
    private val preferences: Preferences
) : PricingRepository {

    companion object {
        private const val TAG = "PricingTicketConfigsRepository"
    }

    override suspend fun getPricingTicketConfigsRemote(pricingId: Int): Result<Pricing> {
        return try {
            // The clear runs before the network call, so a failed request leaves the store and
            // preferences empty. Because insert catches its own errors, this still returns success
            // when the DAO write throws.
            clearAllPricingTicketConfigs()
            val response = pricingApi.getPricingInfo(pricingId)
            // Absent options store an empty string, which getPricingCurrency turns back into null.
            preferences.pricingCurrency = response.options?.currency ?: ""
            preferences.pricingRoundingStrategy = response.options?.roundingStrategy
            val records: List<PricingTicketConfigEntity> = response.toPricingTicketConfigEntities()
            insert(records)
            Result.success(response)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    override suspend fun recalculatePricingCost(
        pricingId: Int,
        requestBody: PricingCostRequestBody
    ): Result<PricingCostDetails> {
        return try {
            val response = pricingApi.recalculatePricingCost(pricingId, requestBody)
            Result.success(response)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    override suspend fun insert(entities: List<PricingTicketConfigEntity>) {
        try {
            // An empty list skips the DAO call entirely.
            if (entities.isNotEmpty()) {
                pricingInfoDao.insertBulk(entities)
            }
        } catch (e: Exception) {
            logError(e, TAG)
        }
    }

    override suspend fun updatePricingDemand(requestBody: PricingDemandRequestBody): Result<Boolean> {
        return try {
            val response = pricingApi.updateNodeVehicleDemands(requestBody)
            // Gives true only for a non-null response. Thrown errors become failure instead.
            Result.success(response != null)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    override suspend fun getPricingTicketConfigsLocal(pricingId: String): Result<Map<String, PricingTicketConfigEntity>> {
        return try {
            // A non-numeric id makes toInt throw NumberFormatException, which is caught below and
            // returned as failure.
            val response = pricingInfoDao.getNodeTicketConfig(pricingId.toInt())
            val map = mutableMapOf<String, PricingTicketConfigEntity>()
            // Rows sharing a ticketType overwrite each other. For two rows typed "A", only the
            // later one stays in the map.
            response.forEach { map[it.ticketType] = it }
            Result.success(map)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    override suspend fun clearAllPricingTicketConfigs(): Boolean {
        return try {
            // Both preferences are reset before the DAO clear. If that clear then throws, they
            // stay reset and the method returns false.
            preferences.pricingCurrency = ""
            preferences.pricingRoundingStrategy = null
            pricingInfoDao.clearAllPricingTicketConfigs()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            logError(e, TAG)
            false
        }
    }

    override fun getPricingCurrency(): String? {
        // Maps the empty-string sentinel to null, so "" gives null and "EUR" gives "EUR".
        return preferences.pricingCurrency.takeIf { it.isNotEmpty() }
    }

    override fun getPricingRoundingStrategy(): RoundingStrategy? {
        return preferences.pricingRoundingStrategy
    }

}
