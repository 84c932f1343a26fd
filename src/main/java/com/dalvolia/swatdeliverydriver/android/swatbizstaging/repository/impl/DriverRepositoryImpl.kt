/*
 * Wraps the DriverApi driver endpoints and turns every thrown exception into Result.failure, so
 * callers never see a raw exception from these calls. getDriver writes driverId and
 * driverNameCurrent into Preferences, and getDriverName and getActiveDriverId later read those
 * values back, so both reflect the most recent getDriver call. goOnline passes the server's login
 * session id to VehicleRepository before deciding whether going online succeeded.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.DriverApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverActionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverActionRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.GoOnline
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.HandoverResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.TakeNextOngoingStopRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isEmptyOrBlank
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.isNullOrEmptyOrBlank
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DriverRepositoryImpl @Inject constructor(
    private val driverApi: DriverApi,
    private val preferences: Preferences,
    private val vehicleRepository: VehicleRepository,
    private val projectRepository: ProjectRepository
) : DriverRepository {

    companion object {
        const val TAG = "DriverRepository"
    }

    override suspend fun getDriver(userId: Int, projectId: Int): Result<Driver> {
        return try {
            // When the project repository forces selection of the first driver, projectId is
            // replaced with null so the driver query is not narrowed to one project.
            val forceSelectFistDriver = projectRepository.forceSelectFistDriver()
            var useProjectId: Int? = if (forceSelectFistDriver) {
                null
            } else projectId

            // Sorting by createdAt makes the earliest-created driver win; an empty list makes
            // first() throw NoSuchElementException, which the catch below handles.
            val driver = driverApi
                .getDriver(userId, useProjectId)
                ?.objects?.sortedBy { it.createdAt }
                ?.first()

            preferences.driverId = driver?.id.toString()
            preferences.driverNameCurrent = getDriverName(driver)
            // A null response leaves driver null, so driver!! throws and control moves to the
            // catch, which overwrites both values stored just above with empty strings.
            Result.success(driver!!)
        } catch (e: Exception) {
            preferences.driverId = ""
            preferences.driverNameCurrent = ""
            e.logError(TAG)
            Result.failure(e)
        }
    }

    /**
     * Falls back step by step: the cached name, then first and last name from directUserData, then
     * userName cut at "@" (for example "driver7@host" becomes "driver7"), then defaultNameIfEmpty,
     * and finally "unknown-driver".
     */
    override fun getDriverName(defaultNameIfEmpty: String): String {
        var name = preferences.driverNameCurrent
        if (name.isEmpty() || name.isBlank()) {
            val driver = preferences.directUserData?.data
            // A missing first or last name becomes an empty string on its side of the single
            // space.
            name = "${driver?.first_name ?: ""} ${driver?.last_name ?: ""}"
            if (name.isEmptyOrBlank()) {
                name = preferences.userName ?: ""
                if (!name.isNullOrEmptyOrBlank()) return name.substringBefore("@")
                else return defaultNameIfEmpty.takeIf { it.isNotEmpty() || it.isNotBlank() }
                    ?: "unknown-driver"
            }
            return name
        } else return name
    }

    /**
     * With both names missing this returns a single space, which the isBlank check in
     * getDriverName(String) treats as empty, so the fallback chain runs.
     */
    private fun getDriverName(driver: Driver?): String {
        val firstName = driver?.firstName ?: ""
        val lastName = driver?.lastName ?: ""
        return "$firstName $lastName"
    }

    override suspend fun sendDriverAction(body: DriverActionRequestBody): Result<DriverAction> {
        return try {
            val action = driverApi.updateDriverAction(body)
            Result.success(action)
        } catch (e: Exception) {
            e.logError(TAG)
            Result.failure(e)
        }
    }

    override suspend fun takeNextOngoingStop(
        driverId: Int?,
        vehicleId: Int,
        nodeUids: List<String>
    ): Result<List<String>> {
        return try {
            val body = DriverActionRequest(
                TakeNextOngoingStopRequest(
                    vehicleId = vehicleId,
                    ongoingNodesUids = nodeUids,
                    driverId = driverId
                )
            )
            // On success the result holds the node uids the server reports as changed. Unlike the
            // other calls, a failure here is returned without being logged.
            val result = driverApi.takeNextOngoingStop(body).response.changedNodesUids
            Result.success(result)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchHandoverData(
        model: String,
        vehicleId: Int
    ): Result<HandoverResponse> {
        return try {
            // Only the first handover object is used; an empty list makes first() throw, and a
            // null response fails at the !! below, so both cases end as Result.failure.
            val handoverData = driverApi
                .fetchHandoverData(model, vehicleId)
                ?.objects
                ?.first()
            Result.success(handoverData!!)
        } catch (e: Exception) {
            e.logError(TAG)
            Result.failure(e)
        }
    }

    override suspend fun goOnline(
        driverId: Int?,
        vehicleId: Int,
        simulationId: Int,
        location: GpsLocation
    ): Result<GoOnline.Response> {
        return try {
            val response = driverApi.goOnline(
                body = GoOnline.Request(
                    action = GoOnline.Request.ActionData(
                        vehicleId = vehicleId,
                        simulationId = simulationId,
                        latitude = location.lat,
                        longitude = location.long,
                        driverId = driverId,
                        actionType = "go_online"
                    )
                )
            )
            // The session id is stored even when it is empty, so an empty id replaces any earlier
            // session before the failure is returned.
            vehicleRepository.setVehicleSessionId(response.response.vehicleDriverLoginSessionId)
            if (response.response.vehicleDriverLoginSessionId.isNotEmpty())
                Result.success(response)
            else
                Result.failure(IllegalStateException("Unable to Go Online! Failed to create vehicle session"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun getActiveDriverId(): Int? {
        return try {
            // After a failed getDriver the stored id is "", so toInt throws NumberFormatException
            // and the method returns null.
            preferences.driverId.toInt()
        } catch (e: Exception) {
            null
        }
    }
}
