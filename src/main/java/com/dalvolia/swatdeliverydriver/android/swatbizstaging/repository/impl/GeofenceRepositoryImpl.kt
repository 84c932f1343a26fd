/*
 * Fetches one geofence by id from the remote API and wraps the outcome in a Result, so exceptions
 * are logged and handed back to the caller rather than thrown.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.GeofenceApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geofence.Geofence
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.GeofenceRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeofenceRepositoryImpl @Inject constructor(
    private val geofenceApi: GeofenceApi
) : GeofenceRepository {

    override suspend fun getGeofence(geofenceId: String): Result<ApiDefaultResponse<Geofence>> =
        try {
            // The !! makes a null API response throw, so it lands in the catch below and comes
            // back as a failure rather than as a success holding null.
            Result.success(geofenceApi.getGeofence(geofenceId)!!)
        } catch (throwable: Exception) {
            logError(throwable, TAG)
            Result.failure(throwable)
        }

    companion object {
        private const val TAG = "GeofenceRepositoryImpl"
    }
}
