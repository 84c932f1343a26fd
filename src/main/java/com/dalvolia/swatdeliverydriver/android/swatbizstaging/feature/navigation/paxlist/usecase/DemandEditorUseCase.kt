/*
 * Declares what a demand editor needs: the simulation and vehicle ids, a cost recalculation for an
 * edited demand, a way to submit that demand, and a check on whether passenger counts may be
 * edited.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingDemandRequestBody

interface DemandEditorUseCase {

    fun simulationId(): String
    fun vehicleId(): String

    /**
     * A successful Result can still hold null details, so callers check for both failure and null.
     */
    suspend fun recalculateDemandCost(
        body: PricingCostRequestBody
    ): Result<PricingCostDetails?>

    suspend fun updatePricingDemand(body: PricingDemandRequestBody): Result<Boolean>

    suspend fun isValidToEditPax(): Boolean
}
