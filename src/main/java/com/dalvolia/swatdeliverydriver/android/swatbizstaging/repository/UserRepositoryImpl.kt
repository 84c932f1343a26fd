/*
 * Keeps the driver's session state in Preferences and builds per-vehicle route lists from API
 * data. login writes basic credentials to preferences before calling the API, and on success saves
 * a UserData built from the response. isLoggedIn only checks whether those credentials are
 * non-blank. getCarsVehicleWithWaypoints resolves the driver id from the stored user and project,
 * then loads the driver's vehicles and pages through node data. It deduplicates the waypoints and
 * groups them per vehicle. Whether nodes are requested as accepted-only depends on the simulation
 * whose id is stored in preferences.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.CodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.LoginException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.SwatHttpManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.Simulation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.Vehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.legacy.ApiController
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.Waypoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.AuthorizationResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.LoginData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.UserData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.StateFlow

import okhttp3.Credentials

import timber.log.Timber

@Singleton
class UserRepositoryImpl @Inject constructor(
    private val apiController: ApiController,
    private val vehicleRepository: VehicleRepository,
    private val driverRepository: DriverRepository,
    private val simulationRepository: SimulationRepository,
    private val nodeRepository: NodeRepository,
    private val pricingRepository: PricingRepository,
    private val preferences: Preferences
) : UserRepository {

    override val userData: StateFlow<UserData?> = preferences.userData

    @Deprecated("use ProjectRepository.setProject")
    override var project: Project?
        get() = preferences.project
        set(project) {
            preferences.project = project
            // Preferences already hold the new project here. When the project or its timeZone is
            // null, the setter returns early and the localize helper keeps its previous time zone.
            val projectTimeZone = project?.timeZone ?: return

            SwatLocalizeHelper.setProjectTimeZone(projectTimeZone)
        }

    override fun setBacchusId(id: String?) {
        // Null is stored as an empty string. The same rule applies to pricingId and vehicleId
        // below.
        preferences.bacchusId = id ?: ""
    }

    override var loginData: LoginData?
        get() = preferences.loginData
        set(loginData) {
            preferences.loginData = loginData
        }

    override var simulationId: String
        get() = preferences.simulationId
        set(simulationId) {
            preferences.simulationId = simulationId
        }

    override fun setPricingId(pricingId: String?) {
        preferences.pricingId = pricingId ?: ""
    }

    override fun setVehicleId(vehicleId: String?) {
        preferences.vehicleId = vehicleId ?: ""
    }

    override fun setVehicleAgentId(vehicleAgentId: String) {
        preferences.vehicleAgentId = vehicleAgentId
    }

    override fun setIsTablet(isTablet: Boolean) {
        preferences.isTablet = isTablet
    }

    override fun getIsTablet(): Boolean = preferences.isTablet

    override val isPassenger: Boolean
        get() = preferences.project?.isPassenger ?: false

    override val driverAdvanceOnlineOffset: Int
        get() = preferences.project?.driverAdvanceOnlineOffset ?: 300

    override val isLoggedIn: Boolean
        get() = preferences.basicAuth.isNotBlank()

    private fun listWithoutDuplicate(data: NodeData?): List<Waypoint> {
        if (data == null) {
            return emptyList()
        }
        // The key combines assignedVehicle, lat and lon, and distinctBy keeps the first waypoint
        // for each key. Two waypoints for vehicle 7 at the same lat/lon collapse to one. The same
        // point on two vehicles stays twice.
        return  data.waypoints.distinctBy { Pair(Pair(it.assignedVehicle, it.lat), it.lon) }
    }


    override suspend fun getCarsVehicleWithWaypoints(): List<VehicleRoute> {
        val vehicleList = getVehicleCars()
        if (vehicleList.isEmpty()) {
            return listOf()
        }
        // A null result means no user data was stored or the paging failed, and both give an empty
        // route list.
        val allNodesForDriver = getAllNodesForDriver() ?: return listOf()
        val distinctWayPoints = listWithoutDuplicate(allNodesForDriver)

        return vehicleList
            .map { vehicle ->
                val nodes = distinctWayPoints.filter { way ->
                    way.vehicleId == vehicle.id.toString()
                }
                // Waypoints are matched to a vehicle by comparing their vehicleId string with the
                // vehicle's id rendered as a string.
                Pair(vehicle, nodes)
            }
            .filter {
                val project = preferences.project
                if (project == null) {
                    return@filter true
                } else {
                    // A vehicle with no waypoints is dropped only when a project exists and has
                    // isHideVehiclesWithoutAssignments set. Otherwise every vehicle is kept.
                    return@filter !project.isHideVehiclesWithoutAssignments || it.second.isNotEmpty()
                }
            }
            .map { (v, w) ->
                VehicleRoute(v.id.toString(), v.toDisplay(), w)
            }
    }

    private suspend fun getAllNodesForDriver(): NodeData? {
        var page = 0
        var hasNext = false
        var nodeData: NodeData? = null
        try {
            // keeps requesting until the response has no next page
            while (!hasNext) {
                // The page counter only decides the refresh flag: refresh is true on the first
                // request and false afterwards. A non-numeric driverId throws here, and the catch
                // below turns that into null.
                val data = getAllNodesDriver(preferences.driverId.toInt(), page == 0)
                if (data == null) break
                if (nodeData == null) {
                    nodeData = data
                } else {
                    // Later pages replace meta and append their waypoints into the first page's
                    // list, so one NodeData object accumulates every page.
                    nodeData.meta = data.meta
                    nodeData.waypoints.addAll(data.waypoints)
                }

                hasNext = data.meta.next == null
                page++
            }
        } catch (e: Exception) {
            Timber.e("error: $e")
            // Any exception discards the pages merged so far, not just the failing one.
            nodeData = null
        }

        // This overwrites the single page that getAllNodesDriver stored with the merged result.
        // After an exception it holds null.
        preferences.nodeData = nodeData
        return nodeData
    }

    override suspend fun login(username: String, password: String): Result<AuthorizationResponse> {
        // Credentials.basic produces an HTTP Basic header value from the username and password.
        preferences.basicAuth = Credentials.basic(username, password)

        return try {
            val result = apiController.login(username, password)

            if (result.isSuccessful) {
                val authorizationResponse = result.body()!!
                setLoggedInUser(username, password, authorizationResponse)
                Result.success(authorizationResponse)
            } else {
                // SwatHttpManager maps the status code. Only UNAUTHORIZED gets its own exception,
                // and every other code becomes LoginErrorUnknown.
                val exception: LoginException = when (SwatHttpManager.map(result.code())) {
                    CodeType.UNAUTHORIZED -> LoginException.LoginErrorUnauthorized()
                    else -> LoginException.LoginErrorUnknown()
                }
                Result.failure(exception)
            }
        } catch (e: IOException) {
            // An IOException whose message is exactly "UNAUTHORIZED" is reported as unauthorized.
            // Any other I/O failure is reported as unknown.
            if (e.message == "UNAUTHORIZED") Result.failure(LoginException.LoginErrorUnauthorized())
            else Result.failure(LoginException.LoginErrorUnknown())
        }
    }

    private suspend fun getDriverId(): Int {
        // A missing user or project falls back to id 0 for the driver lookup.
        val userDataUiState: UserData? = preferences.userData.value
        val driverRepositoryResult = driverRepository.getDriver(
            userId = userDataUiState?.data?.id ?: 0,
            projectId = preferences.project?.id ?: 0
        )
        val driverData = driverRepositoryResult.getOrNull()
        // A failed lookup or a driver without an id yields 0, and that value is then passed on to
        // the vehicle query.
        return driverData?.id ?: 0
    }

    override suspend fun getCompany(): CompanyResponse? {
        return apiController.getCompany()
    }

    override suspend fun getProjectsList(offSet: Int): ProjectResponse? {
        return apiController.getProjectsList(offSet)
    }

    override suspend fun getServicesList(project: Int, offSet: Int): ApiDefaultResponse<Simulation>? {
        // Only simulations whose end time is at or after the current time are requested.
        val servicesResponse =  DateTimeHelper.getNowTimeForServiceResponse()

        return simulationRepository.getRawSimulationList(projectId = project, offSet = offSet,
            endTimeGte = servicesResponse).getOrNull()
    }

    private suspend fun getAllNodesDriver(
        driver: Int,
        refresh: Boolean
    ): NodeData? {

        // Returning null here makes the paging loop in getAllNodesForDriver stop at once.
        if (preferences.userData.value == null) {
            return null
        }
        // This value is either 1 or null and is passed straight to the node request.
        val sendVehicleAssignmentOnlyOnOfferAcceptance: Int? = fetchAcceptedNodesOnly()
        val nodeData: NodeData? = apiController.getAllNodesDriver(
            driver,
            refresh,
            sendVehicleAssignmentOnlyOnOfferAcceptance
        )
        // Each page is stored on its own; getAllNodesForDriver later replaces it with the merged
        // data.
        preferences.nodeData = nodeData
        return preferences.nodeData
    }


    private suspend fun getVehicleCars(): List<Vehicle> {
        return try {
            val drivers = getDriverId()
            val cancellationDate = DateTimeHelper.getNowTimeForServiceResponse()
            val project: Project? = this.project
            val isHideVehiclesWithoutAssignment = project?.isHideVehiclesWithoutAssignments ?: false

            // The request is a single page of up to 100 vehicles starting at offset 0, so any
            // further vehicles are not fetched.
            val result = vehicleRepository.getVehicleByDriverId(
                driverId = drivers,
                endTimeGte = cancellationDate,
                limit = 100,
                offset = 0,
                hideVehiclesWithoutAssignments = isHideVehiclesWithoutAssignment
            ).getOrNull() ?: emptyList()

            result
        } catch (e: Exception) {
            // Any exception, including one from the driver lookup, becomes an empty list.
            // getCarsVehicleWithWaypoints then returns no routes.
            emptyList()
        }
    }

    override suspend fun setLoggedInUser(
        username: String,
        password: String,
        authorizationResponse: AuthorizationResponse
    ) {
        // The stored user is the first entry of the response's users, or null when that list is
        // empty. The password goes through encode() before it is stored.
        val userData = UserData(
            name = username,
            password = password.encode(),
            data = authorizationResponse.users.firstOrNull()
        )

        preferences.setUserData(userData)

    }

    /**
     * This is a deprecated method, use simulationRepository.getSimulationDetail directly.
     */
    @Deprecated(message = "stop using this, use simulationRepository.getSimulationDetail directly")
    private suspend fun getCachedServiceOrFetch(id: Int): ServiceDisplay? {
        // The first fetch is used only to store the pricing id of the mapped display. The detail
        // is then fetched again for the returned value.
        val simulationRepositoryResult = simulationRepository.getSimulationDetail(
            simulationId = id
        )
        var simulationDetail = simulationRepositoryResult.getOrNull()

        val results = simulationDetail?.toDisplay()
        if (results != null) {
            // The pricing id is updated only when the detail could be fetched and mapped. A failed
            // fetch leaves the previous value in place.
            setPricingId(results.pricingId)
        }

        simulationDetail = simulationRepository.getSimulationDetail(id).getOrNull()
        return simulationDetail?.toDisplay()
    }

    private suspend fun fetchAcceptedNodesOnly(serverId: Int? = null): Int? {
        var id: Int? = null
        var serviceId = serverId

        // Without an explicit id, the stored simulationId is used. An empty or non-numeric value
        // parses to null and ends the method with null.
        if (serverId == null) {
            val simId = simulationId
            serviceId = simId.toIntOrNull()
        }

        if (serviceId == null) {
            return null
        }

        val simulation = getCachedServiceOrFetch(serviceId)

        // The result is 1 only when the simulation explicitly has the flag set to true. A false
        // flag, a missing flag or a failed fetch all give null.
        if (simulation?.dataDisplay?.sendVehicleAssignmentOnlyOnOfferAcceptance == true) {
            id = 1
        }

        return id
    }

    override suspend fun getCurrentService(): ServiceDisplay? {
        var simulation: ServiceDisplay? = null
        // A stored simulationId that is not a number makes this return null without any request.
        val id = simulationId.toIntOrNull()
        if (id != null) {
            simulation = getCachedServiceOrFetch(id)
        }
        return simulation
    }

    override fun cleanStartAndEndLocationIds() {
        // Both ids are reset to empty strings rather than null.
        preferences.startLocationPointNodeId = ""
        preferences.endLocationPointNodeId = ""
    }

    override fun removeListener() {
        preferences.removeListener()
    }
}
