/*
 * Declares the login contract: loading the company, authenticating with an optional organization,
 * validating form input, reading logged-in data and paging through projects and their services.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginFormState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.LoginData

interface LoginUseCase {

    /**
     * Suspends and may return null, so callers must handle a missing company.
     */
    suspend fun fetchCompany(): CompanyResponse?

    suspend fun login(
        username: String,
        password: String,
        selectedOrganization: Organization?
    ): LoginStates

    /**
     * Synchronous, unlike login, and returns a LoginFormState for the entered fields rather than a
     * LoginStates result.
     */
    fun loginDataChanged(username: String, password: String): LoginFormState

    fun getLoggedInData(): LoginData?

    fun isLoggedIn(): Boolean

    /**
     * offSet pages the results; getServicesList takes a project Int plus its own offSet.
     */
    suspend fun getProjectsList(offSet: Int): ProjectResponse?

    suspend fun getServicesList(project: Int, offSet: Int): List<ServiceDisplay>
}
