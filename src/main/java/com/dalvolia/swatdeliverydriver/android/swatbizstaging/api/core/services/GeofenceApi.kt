/*
 * Fetches one geofence by its identifier, wrapped in the shared default response type.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GeofenceApi {

    /**
     * The id travels as a query parameter, e.g. geofence/?id=abc.
     */
    @GET("geofence/")
    suspend fun getGeofence(
        @Query("id") geofenceId: String
    ): ApiDefaultResponse<Geofence>
}
