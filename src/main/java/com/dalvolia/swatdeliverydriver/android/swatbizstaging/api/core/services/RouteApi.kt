/*
 * Fetches route directions from a caller-built address into a Mapbox DirectionsResponse.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.mapbox.api.directions.v5.models.DirectionsResponse
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/**
 * Route API Service to get the route details
 */
interface RouteApi {

    @GET
    suspend fun getRouteData(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>
    ): DirectionsResponse
}
