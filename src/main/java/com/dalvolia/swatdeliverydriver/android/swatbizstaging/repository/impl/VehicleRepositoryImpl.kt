/*
 * Wraps the vehicle endpoints of VehicleApi and the stored vehicle login session id behind the
 * VehicleRepository interface. Each fetch method runs one API call and turns a thrown exception
 * into Result.failure, logging most of them with TAG. The two write calls, pauseBooking and
 * vehicleArrival, report their outcome as a Boolean. The session id methods read and write
 * Preferences directly, with no network call. Every list query passes its hide flag through
 * getLastAssignmentIsNullParam, so the filter is built the same way in each.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.VehicleApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.route.NodeHash
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.ArrivalOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.PauseBooking
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class VehicleRepositoryImpl @Inject constructor(
    private val vehicleApi: VehicleApi,
    private val preferences: Preferences
) : VehicleRepository {

    companion object {
        /**
         * Passed to logError so that failures logged here can be told apart from other sources.
         */
        private const val TAG = "VehicleRepositoryImpl"
    }

    override suspend fun getVehicleByDriverId(
        driverId: Int,
        endTimeGte: String?,
        limit: Int,
        offset: Int,
        hideVehiclesWithoutAssignments: Boolean
    ): Result<List<Vehicle>> {
        // The caller gets only the objects list from the response and loses the rest of the
        // wrapper; getVehicleByDriverIdPagination makes the same call and keeps the whole wrapper.
        return try {
            val response = vehicleApi.getVehicleCarsByDriverId(
                endTimeGte,
                limit,
                offset,
                driverId = driverId,
                lastAssignmentTsIsNull = getLastAssignmentIsNullParam(hideVehiclesWithoutAssignments)
            )
            Result.success(response.objects)
        } catch (ex: Exception) {
            logError(ex, TAG)
            Result.failure(ex)
        }
    }

    override suspend fun getVehicle(vehicleId: Int): Result<Vehicle> {
        return try {
            val vehicle = vehicleApi.getVehicle(vehicleId)
            Result.success(vehicle)
        } catch (ex: Exception) {
            logError(ex, TAG)
            Result.failure(ex)
        }
    }

    /**
     * Fetches the route hash for one vehicle, with the same failure handling as getVehicle.
     */
    override suspend fun getVehicleNodeHash(vehicleId: Int): Result<NodeHash> {
        return try {
            val hash = vehicleApi.getVehicleRouteHash(vehicleId)
            Result.success(hash)
        } catch (ex: Exception) {
            logError(ex, TAG)
            Result.failure(ex)
        }
    }

    override suspend fun getAssignedVehiclesPagination(
        driverId: Int,
        simulationId: Int,
        limit: Int,
        offset: Int,
        hideVehiclesWithoutAssignments: Boolean
    ): Result<ApiDefaultResponse<Vehicle>> {
        // Unlike the other fetch methods, this one returns the failure without calling logError,
        // so the error shows only through the Result.
        return try{
            val response = vehicleApi.getAssignedVehicles(
                limit,
                offset,
                driverId = driverId,
                simulationId = simulationId,
                lastAssignmentTsIsNull = getLastAssignmentIsNullParam(hideVehiclesWithoutAssignments)
            )
            Result.success(response)
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun getVehicleByDriverIdPagination(
        driverId: Int,
        endTimeGte: String?,
        limit: Int,
        offset: Int,
        hideVehiclesWithoutAssignments: Boolean
    ): Result<ApiDefaultResponse<Vehicle>> {
        // Uses the same endpoint and arguments as getVehicleByDriverId, but returns the full
        // response wrapper so callers can page with limit and offset.
        return try {
            val response = vehicleApi.getVehicleCarsByDriverId(
                endTimeGte,
                limit,
                offset,
                driverId = driverId,
                lastAssignmentTsIsNull = getLastAssignmentIsNullParam(hideVehiclesWithoutAssignments)
            )

            Result.success(response)
        } catch (ex: Exception) {
            logError(ex, TAG)
            Result.failure(ex)
        }
    }

    override suspend fun getVehicleBySimulationIdPagination(
        simulationId: Int,
        limit: Int,
        offset: Int,
        hideVehiclesWithoutAssignments: Boolean
    ): Result<ApiDefaultResponse<Vehicle>> {
        return try {
            // All arguments are positional here, so their order must match the parameter order of
            // getVehiclesBySimulationId.
            val response = vehicleApi.getVehiclesBySimulationId(
                 limit,
                offset,
                simulationId,
                getLastAssignmentIsNullParam(hideVehiclesWithoutAssignments)
            )

            Result.success(response)
        } catch (ex: Exception) {
            logError(ex, TAG)
            Result.failure(ex)
        }
    }

    override suspend fun pauseBooking(body: PauseBooking): Boolean {
        return try {
            // The response is not read; true means only that the call returned without throwing.
            vehicleApi.pauseBooking(body)
            true
        } catch (ex: Exception) {
            logError(ex, TAG)
            false
        }
    }

    /**
     * Same contract as pauseBooking, except that cancellation is passed on: false on any other
     * exception, true when the call returns without throwing.
     */
    override suspend fun vehicleArrival(request: ArrivalOrder): Boolean {
        // The CancellationException branch comes first because the general Exception branch below
        // would otherwise catch it.
        return try {
            vehicleApi.vehicleArrival(request)
            true
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            logError(ex, TAG)
            false

        }
    }

    /**
     * Read straight from preferences; the type allows null, so callers must handle a missing id.
     */
    override fun vehicleSessionId(): String? {
        return preferences.vehicleDriverLoginSessionId
    }

    /**
     * Overwrites the stored id, which later calls to vehicleSessionId return.
     */
    override fun setVehicleSessionId(newSessionId: String) {
        preferences.vehicleDriverLoginSessionId = newSessionId
    }

    /**
     * Turns the boolean UI flag into the optional query value: true gives false and false gives
     * null, so showing all vehicles sends no filter at all.
     */
    private fun getLastAssignmentIsNullParam(hideVehiclesWithoutAssignments: Boolean) : Boolean? {
        return if (hideVehiclesWithoutAssignments) {
            // false asks only for vehicles that have an assignment; null leaves the filter off
            false
        } else {
            null
        }
    }


}
