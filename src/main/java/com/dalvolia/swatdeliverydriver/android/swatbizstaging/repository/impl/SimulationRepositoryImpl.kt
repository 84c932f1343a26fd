/*
 * Wraps calls to SimulationApi so that callers get a Kotlin Result holding either the response
 * data or the caught exception, which is first logged under TAG. Each method makes one API call
 * and asserts a non-null response with !!. That way a null body becomes a NullPointerException
 * inside the try and turns into a failure. getPricingIdFromSimulation is the exception: it also
 * stores the pricing id in Preferences and returns an empty string instead of a failed Result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.SimulationApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.Simulation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.SimulationVehicleSummaryInfo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SimulationRepositoryImpl @Inject constructor(
    private val simulationApi: SimulationApi,
    private val preferences: Preferences
) : SimulationRepository {

    companion object {
        /**
         * Log tag passed to logError by every catch block in this class.
         */
        private const val TAG = "SimulationRepository"
    }

    /**
     * No manipulation has been done in the data,
     * Returns the raw data from the API call
     *
     * @param projectId       Int
     * @param offSet          Int
     * @param endTimeGte      String
     * @return Result<ApiDefaultResponse<Simulation>> - return the
     * Result<ApiDefaultResponse<Simulation>> from API
     */
    override suspend fun getRawSimulationList(
        projectId: Int,
        offSet: Int,
        endTimeGte: String
    ): Result<ApiDefaultResponse<Simulation>> {
        // Keeps the whole ApiDefaultResponse wrapper, whereas getSimulationList unwraps only its
        // objects list.
        return try {
            // Fetch data from the API
            val apiResponse = simulationApi.getSimulationList(
                endTimeGte = endTimeGte,
                limit = 20,
                offset = offSet,
                project = projectId
            )

            Result.success(
                apiResponse!!
            )
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    /**
     * Fetches a list of simulations from the API.
     *
     * @param projectId       Int
     * @param offSet          Int
     * @param endTimeGte      String
     */
    override suspend fun getSimulationList(
        projectId: Int,
        offSet: Int,
        endTimeGte: String,
    ): Result<List<Simulation>> {
        return try {
            // Requests the same fixed page size of 20 as getRawSimulationList, with the offset
            // chosen by the caller.
            val apiResponse = simulationApi.getSimulationList(
                endTimeGte = endTimeGte,
                limit = 20,
                offset = offSet,
                project = projectId
            )
            // Return the simulation objects as a list
            Result.success(apiResponse!!.objects)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    override suspend fun getSimulationDetail(simulationId: Int): Result<Simulation> {
        return try {
            val apiResponse = simulationApi.getSimulationDetail(simulationId = simulationId)
            Result.success(apiResponse!!)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    override suspend fun getPricingIdFromSimulation(simulationId: Int): String {
        return try{
            val apiResponse = simulationApi.getSimulationDetail(simulationId = simulationId)
            // Keeps the text after the last slash of the pricing value, so "x/y/17" gives "17",
            // and a value without a slash is returned whole. A null response or null pricing
            // leaves pricingId null.
            val pricingId = apiResponse?.pricing?.substringAfterLast("/")
            // The !! throws on a null id before the assignment runs, so the stored preference
            // keeps its earlier value and the catch returns "".
            preferences.pricingId = pricingId!!
            pricingId
        } catch (e: Exception) {
            logError(e, TAG)
            ""
        }
    }

    override suspend fun getSimulationVehicleSummaryInfo(
        simulationId: Int,
        vehicleIds: List<String>
    ): Result<ApiDefaultResponse<SimulationVehicleSummaryInfo>> {
        return try {
            // Several ids are joined with commas, for example ["3","8"] becomes "3,8". A single id
            // is sent as it is. An empty list makes first() throw NoSuchElementException, which
            // becomes a failure.
            val vehicleIdsString = if (vehicleIds.size > 1) {
                vehicleIds.joinToString(",")
            } else {
                vehicleIds.first()
            }
            val apiResponse = simulationApi.getSimulationVehicleSummaryInfo(
                simulationId = simulationId, vehicleIds = vehicleIdsString
            )
            Result.success(apiResponse!!)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }

    override suspend fun getVehicleSummary(
        simulationId: Int, vehicleIds: Int
    ): Result<SimulationVehicleSummaryInfo> {
        return try {
            // The single Int id is sent as text, and only the first summary object is returned. If
            // the objects list is empty, first() throws and the call yields a failure.
            val apiResponse = simulationApi.getSimulationVehicleSummaryInfo(
                simulationId = simulationId, vehicleIds = vehicleIds.toString()
            )!!.objects.first()

            Result.success(apiResponse)
        } catch (e: Exception) {
            logError(e, TAG)
            Result.failure(e)
        }
    }
}
