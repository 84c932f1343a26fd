/*
 * Declares a lookup of one geofence by its string id, which returns the API's default response
 * wrapper inside a Result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse

interface GeofenceRepository {

    suspend fun getGeofence(geofenceId: String): Result<ApiDefaultResponse<Geofence>>
}
