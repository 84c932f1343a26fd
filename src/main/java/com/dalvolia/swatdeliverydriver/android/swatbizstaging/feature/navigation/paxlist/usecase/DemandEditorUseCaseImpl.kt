/*
 * Implements the demand editor by handing each call to a repository or to stored preferences. Cost
 * recalculation and demand updates go to the pricing repository, and the pax edit check goes to
 * the project repository. The simulation and vehicle ids come straight from preferences. The class
 * keeps no state of its own, so the order of calls does not matter.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingDemandRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import dagger.Reusable
import javax.inject.Inject

@Reusable
class DemandEditorUseCaseImpl @Inject constructor(
    private val pricingRepository: PricingRepository,
    private val preferences: Preferences,
    private val projectRepository: ProjectRepository
) : DemandEditorUseCase {

    override suspend fun recalculateDemandCost(
        body: PricingCostRequestBody
    ): Result<PricingCostDetails?> {
        // The pricing id is read from preferences and converted to Int on every call, so it always
        // reflects what preferences hold at that moment.
        return pricingRepository.recalculatePricingCost(
            preferences.pricingId.toInt(), body
        )
    }

    override suspend fun updatePricingDemand(
        body: PricingDemandRequestBody
    ): Result<Boolean> {
        return pricingRepository.updatePricingDemand(body)
    }

    override suspend fun isValidToEditPax(): Boolean {
        return projectRepository.isPaxNumberAdjustmentEnabled()
    }

    /**
     * Not cached: both ids are read from preferences each time they are requested.
     */
    override fun simulationId(): String = preferences.simulationId

    override fun vehicleId(): String = preferences.vehicleId
}
