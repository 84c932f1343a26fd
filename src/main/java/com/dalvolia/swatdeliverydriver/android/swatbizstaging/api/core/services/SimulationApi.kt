/*
 * Lists simulations page by page, fetches one in detail and fetches route summaries for chosen
 * vehicles. The list and detail calls share SimulationOnlyFields.fields, so both ask for the same
 * field set.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.Simulation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.SimulationVehicleSummaryInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SimulationApi {

    /**
     * The default only_fields value is id,bacchus_id,data,end_time,pricing,start_time,geofence_id;
     * order_by is start_time unless orderBy is given, and endTimeGte is sent as end_time__gte.
     */
    @GET("simulation")
    suspend fun getSimulationList(
        @Query("end_time__gte") endTimeGte: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order_by") orderBy: String = "start_time",
        @Query("project") project: Int,
        @Query("only_fields") onlyFields: String = SimulationOnlyFields.fields
    ): ApiDefaultResponse<Simulation>

    @GET("simulation/{simulationId}")
    suspend fun getSimulationDetail(
        @Path("simulationId") simulationId: Int,
        @Query("only_fields") onlyFields: String = SimulationOnlyFields.fields
    ): Simulation

    /**
     * vehicleIds is a single string, so the caller formats the list itself.
     */
    @GET("simulation/{simulation_id}/vehicles_route_summary_info")
    suspend fun getSimulationVehicleSummaryInfo(
        @Path("simulation_id") simulationId: Int,
        @Query("vehicle_ids") vehicleIds: String
    ): ApiDefaultResponse<SimulationVehicleSummaryInfo>
}
