/*
 * Loads a driver's or a simulation's vehicles page by page, a single vehicle and its node hash,
 * each inside a Result. The pagination variants return the ApiDefaultResponse wrapper. Arrival and
 * pause-booking calls report only a Boolean. The vehicle session id goes through a non-suspending
 * setter and getter.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.route.NodeHash
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.ArrivalOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.PauseBooking
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse

interface VehicleRepository {


    /**
     * Has the same parameters as getVehicleByDriverIdPagination, but returns only the plain
     * vehicle list instead of the wrapper.
     */
    suspend fun getVehicleByDriverId(
        driverId: Int,
        endTimeGte: String?,
        limit: Int,
        offset: Int,
        hideVehiclesWithoutAssignments: Boolean
    ): Result<List<Vehicle>>


    suspend fun getVehicleByDriverIdPagination(
        driverId: Int,
        endTimeGte: String?,
        limit: Int,
        offset: Int,
        hideVehiclesWithoutAssignments: Boolean
    ): Result<ApiDefaultResponse<Vehicle>>


    suspend fun getVehicle(vehicleId: Int): Result<Vehicle>

    /**
     * Narrows the driver's vehicles to one simulation, given as an Int.
     */
    suspend fun getAssignedVehiclesPagination(
        driverId: Int,
        simulationId: Int,
        limit: Int,
        offset: Int,
        hideVehiclesWithoutAssignments: Boolean
    ): Result<ApiDefaultResponse<Vehicle>>

    suspend fun getVehicleBySimulationIdPagination(
        simulationId: Int,
        limit: Int,
        offset: Int,
        hideVehiclesWithoutAssignments: Boolean
    ): Result<ApiDefaultResponse<Vehicle>>


    suspend fun getVehicleNodeHash(vehicleId: Int): Result<NodeHash>

    /**
     * Returns a Boolean, so callers get no error detail, unlike the Result-returning queries.
     */
    suspend fun vehicleArrival(request: ArrivalOrder): Boolean

    suspend fun pauseBooking(body: PauseBooking): Boolean

    fun setVehicleSessionId(newSessionId: String)


    /**
     * The getter is nullable even though the setter takes a non-null String, so callers must
     * handle a missing id.
     */
    fun vehicleSessionId(): String?
}
