/*
 * Wraps the two injected services for login, company, project-list and driver-node requests. Login
 * returns the raw Response and lets exceptions reach the caller; the other three catch any
 * exception, log it and return null. Being a singleton, the class keeps one node-paging offset for
 * all callers: getAllNodesDriver resets it on a full refresh and moves it forward after each page
 * that reports a next one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.legacy

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiCompany
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy.ApiService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.CompanyResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.AuthorizationResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Credentials
import retrofit2.Response
import timber.log.Timber

@Singleton
class ApiController @Inject constructor(
    private val apiService: ApiService,
    private val apiCompany: ApiCompany
) {

    /**
     * Offset used by the next getAllNodesDriver call. It lasts across calls and only returns to 0
     * on a full refresh.
     */
    private var currentOffsetNodes = 0

    suspend fun login(username: String, password: String): Response<AuthorizationResponse> {
        // The basic-auth header is built from both credentials, and the username is also sent as
        // its own argument.
        return apiService.login(
            Credentials.basic(username, password),
            username
        )
    }

    suspend fun getCompany(): CompanyResponse? =
        try {
            apiCompany.getCompany()
        } catch (e: Exception) {
            Timber.e("Call api: $e")
            null
        }

    suspend fun getProjectsList(offset: Int): ProjectResponse? =
        try {
            // Page size is fixed at 20 and the caller owns the offset, unlike node paging, which
            // keeps its own.
            apiService.getProjectsList(20, offset)
        } catch (e: Exception) {
            Timber.e("Call api: $e")
            null
        }

    suspend fun getAllNodesDriver(
        driverId: Int,
        isFullRefresh: Boolean,
        acceptedNodesOnly: Int?
    ): NodeData? {
        if (isFullRefresh) {
            currentOffsetNodes = 0
        }
        return try {
            val nowTimeForServiceResponse = DateTimeHelper.getNowTimeForServiceResponse()
            // Asks for assigned nodes of this driver ordered by scheduled_ts, with a simulation
            // end time from now onward.
            val data = apiService.getAllNodesDriver(
                assignedVehicleDriver = driverId,
                limit = 1000,
                offset = currentOffsetNodes,
                orderBy = "scheduled_ts",
                simulationEndTimeGte = nowTimeForServiceResponse,
                status = "assigned",
                onlyAcceptedOffers = acceptedNodesOnly
            )
            // Advance paging only while the server reports a next page
            if (data?.meta?.next != null) {
                // Example: a full refresh fetches offset 0; if meta.next is set, the offset
                // becomes 1000, so the next call fetches 1000 onward. Without a next page the
                // offset stays, and a repeat call fetches the same page again.
                currentOffsetNodes += 1000
            }
            data
        } catch (e: Exception) {
            Timber.e("Call api: $e")
            null
        }
    }
}
