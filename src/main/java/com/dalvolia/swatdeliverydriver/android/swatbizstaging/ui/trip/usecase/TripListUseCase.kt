/*
 * Declares the suspend operations behind a trip list: reading a vehicle page size and a single
 * vehicle summary, loading services for a project, searching a given list of vehicle wrappers by a
 * query, and paging trip summaries or vehicle wrappers. Delivery paging takes a simulation id,
 * while passenger paging takes an optional end-time bound.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.PaginationListResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.SimulationVehicleSummaryInfoDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper

interface TripListUseCase {
    suspend fun vehiclePaginationLimit(): Int

    suspend fun getVehicleSummary(vehicleId: Int): SimulationVehicleSummaryInfoDisplay?

    suspend fun fetchSimulation(
        projectId: Int,
        endTimeGte: String,
    ): List<ServiceDisplay>

    /**
     * The candidates come from the caller through source, so the search works only on the wrappers
     * that the caller passes in.
     */
    suspend fun searchVehicleWrapper(
        query: String,
        source: List<VehicleDisplayWrapper>,
    ): List<VehicleDisplayWrapper>

    suspend fun fetchTripsInfoForDelivery(
        simulationId: Int,
        limit: Int,
        offset: Int,
    ):
        PaginationListResult<SimulationVehicleSummaryInfoDisplay>

    suspend fun fetchTripsInfoForPassenger(
        endTimeGte: String?,
        limit: Int,
        offset: Int,
    ): PaginationListResult<SimulationVehicleSummaryInfoDisplay>

    /**
     * When endTimeGte is omitted, Kotlin evaluates DateTimeHelper.getNowTimeForServiceResponse()
     * again on each call. Implementations cannot declare a different default. Passing null
     * explicitly means the current-time default is not used.
     */
    suspend fun getPaginationListVehicle(
        isPassengerFlow: Boolean,
        limit: Int,
        offset: Int,
        endTimeGte: String? = DateTimeHelper.getNowTimeForServiceResponse(),
    ): PaginationListResult<VehicleDisplayWrapper>
}
