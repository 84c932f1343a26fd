/*
 * Declares the Retrofit suspend calls for vehicles: three paged queries on the same "vehicle"
 * resource that differ only in how they filter (by simulation, by driver, or both), a
 * single-vehicle fetch, a route hash fetch and two POSTs. The list queries default to limit 100,
 * offset 0, order_by start_time then id, and not__is_invalidated=true. The list and single-vehicle
 * queries also send VehicleOnlyFields.fields as only_fields. Nullable Boolean filters left at null
 * are omitted from the URL by Retrofit.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.route.NodeHash
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.ArrivalOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.PauseBooking
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method suspends, so callers must run it inside a coroutine. In getVehiclesBySimulationId,
 * driver__isnull defaults to true, so that query sends the flag unless a caller passes false.
 */
interface VehicleApi {

    //GET Vehicle
    @GET("vehicle")
    suspend fun getVehiclesBySimulationId(
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
        @Query("simulation") simulationId: Int,
        @Query("last_assignment_ts__isnull") lastAssignmentTsIsNull: Boolean? = null,
        @Query("order_by") orderBy: List<String> = listOf("start_time", "id"),
        @Query("driver__isnull") driver__isnull: Boolean = true,
        @Query("only_fields") onlyFields: String = VehicleOnlyFields.fields,
        @Query("not__is_invalidated") notIsInvalidated: Boolean = true
    ): ApiDefaultResponse<Vehicle>

    /**
     * Returns a bare Vehicle rather than an ApiDefaultResponse page; vehicleId is substituted into
     * the path.
     */
    @GET("vehicle/{vehicleId}")
    suspend fun getVehicle(
        @Path("vehicleId") vehicleId: Int,
        @Query("only_fields") onlyFields: String = VehicleOnlyFields.fields
    ): Vehicle

    /**
     * Sends no only_fields parameter, and the response is parsed as NodeHash.
     */
    @GET("vehicle/{vehicleId}/assigned_nodes_hash")
    suspend fun getVehicleRouteHash(
        @Path("vehicleId") vehicleId: Int
    ): NodeHash

    /**
     * endTimeGte has no default, so each caller must pass it; passing null drops the end_time
     * filter from the request.
     */
    @GET("vehicle")
    suspend fun getVehicleCarsByDriverId(
        @Query("end_time__gte") endTimeGte: String?,
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
        @Query("order_by") orderBy: List<String> = listOf("start_time", "id"),
        @Query("driver") driverId: Int,
        @Query("last_assignment_ts__isnull") lastAssignmentTsIsNull: Boolean? = null,
        @Query("only_fields") onlyFields: String = VehicleOnlyFields.fields,
        @Query("not__is_invalidated") notIsInvalidated: Boolean = true
    ): ApiDefaultResponse<Vehicle>

    /**
     * Requires both driverId and simulationId, so it combines the filters of the two queries
     * above.
     */
    @GET("vehicle")
    suspend fun getAssignedVehicles(
        @Query("limit") limit: Int = 100,
        @Query("offset") offset: Int = 0,
        @Query("order_by") orderBy: List<String> = listOf("start_time", "id"),
        @Query("driver") driverId: Int,
        @Query("simulation") simulationId: Int,
        @Query("last_assignment_ts__isnull") lastAssignmentTsIsNull: Boolean? = null,
        @Query("only_fields") onlyFields: String = VehicleOnlyFields.fields,
        @Query("not__is_invalidated") notIsInvalidated: Boolean = true
    ): ApiDefaultResponse<Vehicle>

    /**
     * Returns Unit, so the response body is ignored; a non-2xx status still throws a
     * retrofit2.HttpException.
     */
    @POST("microservices/vehicle_arrival")
    suspend fun vehicleArrival(@Body body: ArrivalOrder)

    /**
     * Posts a PauseBooking to the vehicle_use endpoint, and the reply is ignored in the same way.
     */
    @POST("microservices/vehicle_use")
    suspend fun pauseBooking(@Body body: PauseBooking)
}
