/*
 * Holds the signed-in session: project, login data, tablet flag, simulation id and several ids set
 * through nullable setters. userData is exposed as a StateFlow so observers see changes.
 * Suspending calls cover login, company, projects, services, vehicle routes and the current
 * service, and most of them return null rather than Result on failure.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.simulation.Simulation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleRoute
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.AuthorizationResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.LoginData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.UserData

import kotlinx.coroutines.flow.StateFlow

interface UserRepository {

    var project: Project?
    fun setVehicleAgentId(vehicleAgentId: String)

    var loginData: LoginData?
    fun getIsTablet(): Boolean
    fun setIsTablet(isTablet: Boolean)
    /**
     * A non-null String, while SimulationRepository takes simulation ids as Int, so callers must
     * convert between the two.
     */
    var simulationId: String
    val driverAdvanceOnlineOffset: Int
    /**
     * Accepts null, as do setPricingId and setVehicleId; setVehicleAgentId does not.
     */
    fun setBacchusId(id: String?)

    fun setPricingId(pricingId: String?)

    fun setVehicleId(vehicleId: String?)


    fun cleanStartAndEndLocationIds()

    /**
     * A StateFlow always holds a current value, null here when there is no user, and hands it to
     * each new collector at once.
     */
    val userData: StateFlow<UserData?>

    val isPassenger: Boolean

    val isLoggedIn: Boolean

    suspend fun login(username: String, password: String): Result<AuthorizationResponse?>

    fun removeListener()


    /**
     * Needs a non-null AuthorizationResponse, so a null value inside a successful login Result
     * cannot be passed straight through.
     */
    suspend fun setLoggedInUser(
        username: String,
        password: String,
        authorizationResponse: AuthorizationResponse
    )


    suspend fun getCompany(): CompanyResponse?

    suspend fun getProjectsList(offSet: Int): ProjectResponse?

    suspend fun getServicesList(project: Int, offSet: Int): ApiDefaultResponse<Simulation>?

    suspend fun getCarsVehicleWithWaypoints():  List<VehicleRoute>
    suspend fun getCurrentService(): ServiceDisplay?
}
