/*
 * Fetches vehicles for the current user through the repositories and turns them into paged display
 * models for trip lists. In the driver flow, the driver record is looked up from the stored user
 * and project ids. If one is found, only vehicles assigned to that driver in the simulation are
 * requested; otherwise every vehicle of the simulation is. The passenger flow queries by the
 * stored driver id with an optional end-time bound. Every vehicle request carries a hide-empty
 * flag computed from project and logistic settings, and failed repository results become null or
 * empty lists instead of thrown errors.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.PaginationListResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplays
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.SimulationVehicleSummaryInfoDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import dagger.Reusable

import javax.inject.Inject

/**
 * Keeps no mutable fields of its own. Every input comes from the injected repositories and
 * Preferences.
 */
@Reusable
class TripListUseCaseImpl @Inject constructor(
    private val vehicleRepository: VehicleRepository,
    private val simulationRepository: SimulationRepository,
    private val driverRepository: DriverRepository,
    private val projectRepository: ProjectRepository,
    private val preferences: Preferences
) : TripListUseCase {

    override suspend fun fetchTripsInfoForDelivery(
        simulationId: Int, limit: Int, offset: Int
    ): PaginationListResult<SimulationVehicleSummaryInfoDisplay> {
        // A project id of -1 is sent when no project is stored. If the lookup fails, getOrNull
        // yields null, which selects the simulation-wide branch below.
        val driver = driverRepository.getDriver(preferences.userId.toInt(), preferences.project?.id ?: -1).getOrNull()
        val vehicles = if (driver == null) {
            vehicleRepository.getVehicleBySimulationIdPagination(
                simulationId = simulationId,
                limit = limit,
                offset = offset,
                hideVehiclesWithoutAssignments = hideVehiclesWithoutAssignments()
            ).getOrNull()
        } else {
            vehicleRepository.getAssignedVehiclesPagination(
                driverId = driver.id,
                simulationId = simulationId,
                limit = limit,
                offset = offset,
                hideVehiclesWithoutAssignments = hideVehiclesWithoutAssignments()
            ).getOrNull()
        }
        // hasNext is true only when the response meta carries a next link. A failed call gives an
        // empty list and hasNext false, which ends paging.
        return validateVehicleResult(vehicles?.objects.orEmpty(), vehicles?.meta?.next != null)
    }

    override suspend fun fetchTripsInfoForPassenger(
        endTimeGte: String?,
        limit: Int,
        offset: Int
    ): PaginationListResult<SimulationVehicleSummaryInfoDisplay> {
        val driverId = preferences.driverId.toInt()
        val vehicles = vehicleRepository.getVehicleByDriverIdPagination(
            driverId = driverId,
            endTimeGte = endTimeGte,
            limit = limit,
            offset = offset,
            hideVehiclesWithoutAssignments = hideVehiclesWithoutAssignments()
        ).getOrNull()
        return validateVehicleResult(vehicles?.objects.orEmpty(), vehicles?.meta?.next != null)
    }

    /**
     * A failed simulation request yields an empty list rather than an error.
     */
    override suspend fun fetchSimulation(projectId: Int, endTimeGte: String): List<ServiceDisplay> {
        val simulationList = simulationRepository.getSimulationList(projectId, endTimeGte = endTimeGte).getOrNull()
        return simulationList?.map { simulation -> simulation.toDisplay() } ?: emptyList()
    }

    /**
     * Issues one summary request per vehicle, in sequence. The simulation id is taken from the
     * last path segment of the vehicle's simulation reference, so "a/b/12" gives 12; a non-numeric
     * tail throws NumberFormatException. Failed summaries are logged and skipped, so the output
     * can be shorter than the input.
     */
    private suspend fun validateVehicleResult(
        result: List<Vehicle>, vehicleHasNext: Boolean
    ): PaginationListResult<SimulationVehicleSummaryInfoDisplay> {
        val response = mutableListOf<SimulationVehicleSummaryInfoDisplay>()
        for (vehicle in result) {
            val simulationId = vehicle.simulation.substringAfterLast("/").toInt()
            val vehicleSummary = simulationRepository.getSimulationVehicleSummaryInfo(simulationId, listOf(vehicle.id.toString()))
            if (vehicleSummary.isSuccess) {
                val summaryDisplay = vehicleSummary.getOrThrow().objects.toDisplays()
                if (summaryDisplay.isNotEmpty()) {
                    response.addAll(summaryDisplay)
                }
            }
            // Runs after every request. On success exceptionOrNull is null, so nothing is logged.
            vehicleSummary.exceptionOrNull()?.logError(TAG)
        }
        // Sorting applies only within this page. The order across pages still follows the server's
        // vehicle order.
        if (response.size > 1) {
            response.sortBy { it.vehicleStartTime }
        }
        // hasNext reflects the vehicle page, not the summaries. A page whose summaries all failed
        // comes back empty with hasNext possibly true, so callers should keep paging.
        return PaginationListResult(objects = response, hasNext = vehicleHasNext)
    }

    /**
     * Uses the simulation id stored in preferences, not the vehicle's own simulation reference as
     * validateVehicleResult does.
     */
    override suspend fun getVehicleSummary(vehicleId: Int): SimulationVehicleSummaryInfoDisplay? {
        return simulationRepository.getVehicleSummary(
            preferences.simulationId.toInt(), vehicleId
        ).getOrNull()?.toDisplay()
    }

    override suspend fun getPaginationListVehicle(
        isPassengerFlow: Boolean,
        limit: Int,
        offset: Int,
        endTimeGte: String?
    ): PaginationListResult<VehicleDisplayWrapper> {
        val vehiclesResponse: ApiDefaultResponse<Vehicle>? = when (isPassengerFlow) {
            false -> getDriverFlowVehicles(limit, offset)
            true -> getPassengerFlowVehicles(endTimeGte, limit, offset)
        }
        // Adding offset gives each item its position in the whole list. With offset 20, the second
        // item gets index 21.
        val vehicleListDisplay = vehiclesResponse?.objects?.mapIndexed { index, vehicle ->
            vehicle.toDisplayWrapper(index = index + offset, summary = null)
        }.orEmpty()
        return PaginationListResult(
            objects = vehicleListDisplay,
            hasNext = vehiclesResponse?.meta?.next != null
        )
    }

    /**
     * Matches case-insensitively by substring against either the vehicle's service number or the
     * summary's service number, and keeps the source order. Each match is a copy with
     * highlightedString set to the query as typed, not lowercased. An empty query matches every
     * item that has a non-null service number on either side.
     */
    override suspend fun searchVehicleWrapper(query: String, source: List<VehicleDisplayWrapper>): List<VehicleDisplayWrapper> {
        val queryToLowerCase = query.lowercase()
        return source.mapNotNull { item ->
            val serviceNumberLowercase = item.vehicle.serviceNumber?.lowercase()
            val summaryMatch = item.summary?.vehicleServiceNumber?.lowercase()

            if (serviceNumberLowercase?.contains(queryToLowerCase) == true || summaryMatch?.contains(queryToLowerCase) == true) {
                item.copy(highlightedString = query)
            } else null
        }
    }

    override suspend fun vehiclePaginationLimit() = projectRepository.vehiclePaginationLimit()

    // Passengers follow the project flag; otherwise the logistic "show empty vehicle" setting wins when present.
    private suspend fun hideVehiclesWithoutAssignments(): Boolean {
        // Both settings are read before branching, even for passengers. For a non-passenger,
        // showEmptyVehicle = true gives false (show empty vehicles). A null logistic setting falls
        // back to the project flag, which is false when there is no active project.
        val logisticSettings = projectRepository.getLogisticSettings()?.showEmptyVehicle
        val projectSettings = projectRepository.getCurrentActiveProject()?.isHideVehiclesWithoutAssignments ?: false
        return when {
            projectRepository.isPassenger() -> projectSettings
            logisticSettings == null -> projectSettings
            else -> !logisticSettings
        }
    }

    private suspend fun getPassengerFlowVehicles(
        endTimeGte: String?, limit: Int, offset: Int
    ): ApiDefaultResponse<Vehicle>? {
        return vehicleRepository.getVehicleByDriverIdPagination(
            driverId = preferences.driverId.toInt(),
            endTimeGte = endTimeGte,
            limit = limit,
            offset = offset,
            hideVehiclesWithoutAssignments = hideVehiclesWithoutAssignments()
        ).getOrNull()
    }

    /**
     * If a driver exists but the assigned-vehicles call fails, the elvis operator falls back to
     * the simulation-wide list. fetchTripsInfoForDelivery does not make this fallback.
     */
    private suspend fun getDriverFlowVehicles(
        limit: Int, offset: Int
    ): ApiDefaultResponse<Vehicle>? {
        val driver = getDriverForCurrentUser()
        return driver?.let { getVehiclesForDriver(it, limit, offset) }
            ?: getVehiclesForSimulation(limit, offset)
    }

    private suspend fun getDriverForCurrentUser(): Driver? {
        return driverRepository.getDriver(preferences.userId.toInt(), preferences.project?.id ?: -1).getOrNull()
    }

    private suspend fun getVehiclesForDriver(
        driver: Driver, limit: Int, offset: Int
    ): ApiDefaultResponse<Vehicle>? {
        // The simulation comes from preferences here, whereas fetchTripsInfoForDelivery takes it
        // as a parameter.
        return vehicleRepository.getAssignedVehiclesPagination(
            driverId = driver.id,
            simulationId = preferences.simulationId.toInt(),
            limit = limit,
            offset = offset,
            hideVehiclesWithoutAssignments = hideVehiclesWithoutAssignments()
        ).getOrNull()
    }

    private suspend fun getVehiclesForSimulation(
        limit: Int, offset: Int
    ): ApiDefaultResponse<Vehicle>? {
        // Same stored simulation id as getVehiclesForDriver, without the driver filter.
        return vehicleRepository.getVehicleBySimulationIdPagination(
            simulationId = preferences.simulationId.toInt(),
            limit = limit,
            offset = offset,
            hideVehiclesWithoutAssignments = hideVehiclesWithoutAssignments()
        ).getOrNull()
    }

    companion object {
        /**
         * Log tag for summary errors in validateVehicleResult.
         */
        private const val TAG = "TripListUseCase"
    }

}
