/*
 * Logs a driver in and picks the screen the app opens next, and also holds the form checks and
 * fetch helpers that login uses. login sends the credentials through UserRepository and stores the
 * session. It then loads the first page of projects; with exactly one project it selects that
 * project and loads its services to choose a trip-list or connect screen. getServicesList also
 * writes the first service's ids into UserRepository, so calling it changes shared state as well
 * as returning data. isLoggedIn and getLoggedInData read back what Preferences holds.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.LoginException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginFormState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.NavigateTo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.toDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.LoginData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.UserRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.toIntSafely

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class keeps no mutable state of its own; everything it reads or writes lives in the injected
 * repositories and Preferences.
 */
@Singleton
class LoginUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val preferences: Preferences,
    private val projectRepository: ProjectRepository,
    private val simulationRepository: SimulationRepository
) : LoginUseCase {

    override suspend fun login(
        username: String,
        password: String,
        selectedOrganization: Organization?
    ): LoginStates {
        // Combine username with organization alias if applicable
        val usernameCombination =
            if (selectedOrganization != null && selectedOrganization.name != "NONE") {
                "$username@${selectedOrganization.alias}"
            } else {
                // A null organization or one named "NONE" sends the bare name; otherwise "sam"
                // with alias "north" is sent as "sam@north".
                username
            }

        // Perform login operation
        val loginResult =
            userRepository.login(username = usernameCombination, password = password)

        // Session data is saved before the failure check; because the two checks exclude each
        // other, a failed result skips storage and returns FetchFailed below.
        if (loginResult.isSuccess) {
            val response = loginResult.getOrNull()
                ?: error("response data should not be null, if login succeed! please check login API.")

            // The stored LoginData keeps the plain username and the organization object, not the
            // combined string sent to the API.
            val loginData = LoginData(username, password, selectedOrganization)
            userRepository.setLoggedInUser(username, password, response)
            userRepository.loginData = loginData
        }

        if (loginResult.isFailure) {
            // A failure that carries no exception falls back to LoginErrorUnknown.
            return LoginStates.FetchFailed(
                loginResult.exceptionOrNull() ?: LoginException.LoginErrorUnknown()
            )
        }

        // Fetch and process projects
        val firstProjects = getProjectsList(0) ?: return LoginStates.FetchFailed(
            LoginException.LoginErrorUnknown()
        )

        // Unless there is exactly one project, navigate to the project selection screen
        return if (firstProjects.projects.size == 1) {
            // Fetch and process simulations
            val selectedFirstProject = firstProjects.projects.first()
            // The single project is stored before its services are fetched.
            projectRepository.setProject(selectedFirstProject)
            // Fetching services also stores the first service's simulation, pricing and bacchus
            // ids, and it runs before the passenger check, so non-passenger logins still get those
            // ids written.
            val simulations = getServicesList(selectedFirstProject.id, 0)

            // Non-passenger users go to ProjectScreen even when there is only one project; only
            // passenger users continue toward a trip.
            if (!projectRepository.isPassenger()) {
                return LoginStates.NavigationToScreen(NavigateTo.ProjectScreen)
            }

            // Passenger login needs at least one service and at least one vehicle route; if either
            // is missing it returns LoginPassengerError.
            if (simulations.isNotEmpty()) {
                val listVehicleRoute = userRepository.getCarsVehicleWithWaypoints()
                if (listVehicleRoute.isNotEmpty()) {
                    val firstSimulation = simulations.first()
                    val showUpcomingTripsScreen = projectRepository.isShowUpcomingTripsScreen()
                    if (showUpcomingTripsScreen) {
                        LoginStates.NavigationToScreen(
                            NavigateTo.TripListScreen(firstSimulation.id),
                            firstSimulation
                        )
                    } else {
                        // The first route's vehicleId is converted with toIntSafely for the screen
                        // argument, and the raw id is passed alongside it.
                        LoginStates.NavigationToScreen(
                            NavigateTo.ConnectScreen(listVehicleRoute.first().vehicleId.toIntSafely()),
                            firstSimulation,
                            listVehicleRoute.firstOrNull()?.vehicleId
                        )
                    }
                } else {
                    return LoginStates.LoginPassengerError
                }
            } else {
                return LoginStates.LoginPassengerError
            }
        } else {
            // Zero projects or several projects both lead to ProjectScreen.
            LoginStates.NavigationToScreen(NavigateTo.ProjectScreen)
        }
    }

    override fun isLoggedIn(): Boolean {
        // Logged-in status depends only on a non-blank basicAuth; the stored loginData is not
        // checked.
        val basicAuth = preferences.basicAuth
        return basicAuth.isNotBlank()
    }

    override fun getLoggedInData(): LoginData? {
        return preferences.loginData
    }


    private fun isUserNameValid(username: String): Boolean = username.isNotBlank()



    override suspend fun fetchCompany(): CompanyResponse? {
        return userRepository.getCompany()
    }

    override suspend fun getProjectsList(
        offSet: Int
    ): ProjectResponse? {
        return userRepository.getProjectsList(
            offSet = offSet
        )
    }

    override suspend fun getServicesList(
        project: Int,
        offSet: Int
    ): List<ServiceDisplay> {
        // endTimeGte is set to the current time, so the request asks only for services whose end
        // time is not before now.
        val result = simulationRepository.getRawSimulationList(
            projectId = project,
            offSet = offSet,
            endTimeGte = DateTimeHelper.getNowTimeForServiceResponse()
        )
        // A failed result becomes null here, and the method returns an empty list instead of
        // passing the error on.
        val data = result.getOrNull()
        println("result: $data")
        val list =
            data?.objects?.map { apiServiceResponse -> apiServiceResponse.toDisplay() } ?: emptyList()

        if (list.isNotEmpty()) {
            // Only the first service's ids are stored; later items are returned but not recorded.
            userRepository.simulationId = list.first().id.toString()
            userRepository.setPricingId(list.first().pricingId)
            val bacchus = list.first().bacchusId
            // An empty bacchusId leaves any previously stored value in place.
            if (bacchus.isNotEmpty()) {
                println("bacchus: $bacchus")

                userRepository.setBacchusId(bacchus)
            }
        }

        return list
    }

    override fun loginDataChanged(username: String, password: String): LoginFormState {
        // The username is checked first, so at most one error is reported; blank means empty or
        // whitespace only, so "  " fails.
        return if (!isUserNameValid(username)) {
            LoginFormState(usernameError = R.string.logInerrorsnoDriverMessage)
        } else if (!isPasswordValid(password)) {
            LoginFormState(passwordError = R.string.logInerrorsnoDriverTitle)
        } else {
            LoginFormState(isDataValid = true)
        }
    }

    private fun isPasswordValid(password: String): Boolean = password.isNotBlank()

}
