/*
 * Reads a pricing record, asks the server to recompute its cost and posts vehicle demand updates;
 * the first two return bare entities rather than the default wrapper.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.Pricing
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingDemandRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.SimpleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PricingApi {

    @GET("pricing/{id}")
    suspend fun getPricingInfo(
        @Path("id") pricingId: Int
    ): Pricing

    /**
     * The same pricingId fills the path, e.g. 42 posts to pricing/42/cost, while the body is sent
     * as the request payload.
     */
    @POST("pricing/{id}/cost")
    suspend fun recalculatePricingCost(
        @Path("id") pricingId: Int,
        @Body body: PricingCostRequestBody
    ): PricingCostDetails

    @POST("microservices/vehicle_update_demand")
    suspend fun updateNodeVehicleDemands(
        @Body body: PricingDemandRequestBody
    ): SimpleResponse
}
