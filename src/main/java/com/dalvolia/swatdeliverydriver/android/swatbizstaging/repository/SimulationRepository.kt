/*
 * Fetches a project's simulations page by page, using an offset and a required endTimeGte filter.
 * It also fetches a single simulation's detail, its pricing id and vehicle summaries. Failures are
 * carried in Result, except for the pricing id, which is null when absent.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.Simulation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.SimulationVehicleSummaryInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse

interface SimulationRepository {

    /**
     * Returns the wrapped response, while getSimulationList returns a plain list. offSet defaults
     * to 0, but endTimeGte has no default.
     */
    suspend fun getRawSimulationList(
        projectId: Int,
        offSet: Int = 0,
        endTimeGte: String
    ): Result<ApiDefaultResponse<Simulation>>

    suspend fun getPricingIdFromSimulation(simulationId: Int): String?

    suspend fun getSimulationList(projectId: Int, offSet: Int = 0, endTimeGte: String): Result<List<Simulation>>
    suspend fun getSimulationDetail(simulationId: Int): Result<Simulation>
    suspend fun getSimulationVehicleSummaryInfo(simulationId: Int, vehicleIds: List<String>): Result<ApiDefaultResponse<SimulationVehicleSummaryInfo>>


    /**
     * Takes one Int and returns the bare summary, while getSimulationVehicleSummaryInfo takes a
     * List of String ids and returns the wrapped response.
     */
    suspend fun getVehicleSummary(simulationId: Int, vehicleIds: Int): Result<SimulationVehicleSummaryInfo>


    companion object {
        // Declares no limit parameter for the list queries above.
        const val Limit = 20
    }

}
