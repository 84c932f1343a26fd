/*
 * Sealed outcomes of a login, so a when over LoginStates handles each: navigation, passenger error
 * or fetch failure.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay

sealed class LoginStates {
    /**
     * serviceDisplay and vehicleId may stay null when the target needs neither.
     */
    data class NavigationToScreen(
        val navigateTo: NavigateTo,
        val serviceDisplay: ServiceDisplay? = null,
        val vehicleId: String? = null
    ) :
        LoginStates()

    object LoginPassengerError : LoginStates()

    data class FetchFailed(
        val error: Throwable,
    ) : LoginStates()
}
