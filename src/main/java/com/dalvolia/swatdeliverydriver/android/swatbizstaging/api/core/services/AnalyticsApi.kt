/*
 * Declares two POST calls whose replies are discarded, since both return Unit.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Analytics API Service to upload the events from app to backend
 */
interface AnalyticsApi {

    @POST("event")
    suspend fun logEvent(
        @Body body: ApiRequest<AnalyticMessage>
    )

    /**
     * A leading slash makes Retrofit resolve against the host root, dropping any path in the base
     * URL.
     */
    @POST("/")
    suspend fun sendGeoData(
        @Body geoData: GeoData
    )
}
