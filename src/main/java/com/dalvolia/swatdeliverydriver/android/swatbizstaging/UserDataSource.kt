/*
 * Wraps ApiController calls for the driver app, turning each Retrofit Response into its body on
 * success or null on failure, so callers only need a null check. Three paging cursors for
 * projects, services and nodes live in this singleton and persist between calls. A list call with
 * isFullRefresh true restarts its cursor at zero, and a successful page whose meta.next is
 * non-null moves it forward by the page size, so repeated calls walk through the list page by
 * page. Socket and photo calls pass straight through to ApiController.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging

import android.net.Uri

import androidx.lifecycle.LiveData

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.ApiController
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.TokenData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Order
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.AuthorizationResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle.VehiclesResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper
import com.tinder.scarlet.WebSocket

import retrofit2.Response

import timber.log.Timber

object UserDataSource {

    /**
     * Each offset is the start of the next page to request; they are shared by every caller, so
     * loading services for different projects moves the same currentOffsetService.
     */
    private var currentOffsetProject: Int = 0
    private var currentOffsetService: Int = 0
    private var currentOffsetNodes: Int = 0

    suspend fun login(username: String, password: String): AuthorizationResponse? {
        val response = ApiController.login(username, password)
        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }

    }

    suspend fun getProjectsList(
        username: String,
        password: String,
        isFullRefresh: Boolean
    ): ProjectResponse? {

        // Example: a full refresh requests offset 0; if that page has a next link the offset
        // becomes 20, and the following non-refresh call asks for offset 20. On the last page next
        // is null, so the offset stays and another non-refresh call re-requests that same page.
        if (isFullRefresh) {
            currentOffsetProject = 0
        }

        val response = ApiController.getProjectsList(
            username, password, 20, currentOffsetProject
        )

        return if (response.isSuccessful) {
            val data = response.body()!!
            if (data.meta.next != null) {
                currentOffsetProject += 20
            }

            data
        } else {
            null
        }
    }

    suspend fun getServicesList(
        username: String,
        password: String,
        project: Int,
        isFullRefresh: Boolean
    ): ServiceResponse? {

        // The current time is read on every call, including non-refresh ones, and sent with a page
        // size of 20 and ordering by start_time.
        val nowTimeForServiceResponse = TimeHelper.getNowTimeForServiceResponse()

        if (isFullRefresh) {
            currentOffsetService = 0
        }

        val response = ApiController.getServicesList(
            username, password, nowTimeForServiceResponse, 20, currentOffsetService, "start_time", project
        )

        return if (response.isSuccessful) {
            val data = response.body()!!
            if (data.meta.next != null) {
                currentOffsetService += 20
            }

            data
        } else {
            null
        }
    }

    suspend fun getNodesList(
        username: String,
        password: String,
        service: Int,
        isFullRefresh: Boolean
    ): NodeData? {

        if (isFullRefresh) {
            currentOffsetNodes = 0
        }

        // Nodes are paged 1,000 at a time, ordered by scheduled_ts and limited to the given
        // service and the status assigned.
        val response = ApiController.getNodesList(
            username, password, 1_000, currentOffsetNodes, "scheduled_ts", service, "assigned"
        )

        // Unlike the project and service lists, a successful response with an empty body returns
        // null here and leaves the cursor unchanged.
        return if (response.isSuccessful && response.body() != null) {
            val data = response.body()!!
            if (data.meta.next != null) {
                currentOffsetNodes += 1_000
            }

            data
        } else {
            null
        }
    }

    suspend fun getNodesListByVehicle(
        username: String,
        password: String,
        vehicle: String,
        status: String
    ): NodeData? {

        // Fixed first page of 100 at offset 0 with no cursor, so nodes past the first 100 for this
        // vehicle and status are not fetched.
        val response = ApiController.getNodesListByVehicle(
            username, password, 100, 0,
            "scheduled_ts", vehicle, status
        )

        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    suspend fun getVehicles(
        username: String,
        password: String,
        service: Int
    ): VehiclesResponse? {

        // Also a single first page of 100 vehicles for the service; no paging state is kept.
        val response = ApiController.getVehicles(
            username, password, 100, 0, service
        )

        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    /**
     * The outcome is only logged and nothing is returned, so callers cannot tell whether the
     * upload succeeded.
     */
    suspend fun sendGpsData(geoData: GeoData) {
        val response = ApiController.sendGpsData(geoData)

        if (response.isSuccessful) {
            Timber.i("sendGpsData success ${geoData.data.first().coordinate}")
        } else {
            Timber.i("sendGpsData failed")
        }

    }

    suspend fun getToken(username: String, password: String): TokenData? {
        val response = ApiController.getToken(username, password)

        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    /**
     * The callback receives every WebSocket event; the connection itself is held by ApiController,
     * and disconnectSocket closes it.
     */
    fun connectSocket(simulationId: String, token: String, callback: (WebSocket.Event) -> Unit) {
        ApiController.connectSocket(simulationId, token, callback)
    }

    fun disconnectSocket() {
        ApiController.disconnectSocket()
    }

    suspend fun sendSuccessOrder(username: String, password: String, orderData: Order): OrderResponse? {
        val response = ApiController.sendSuccessOrder(username, password, orderData)

        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    suspend fun sendFailedOrder(username: String, password: String, orderData: OrderFailed): OrderResponse? {
        val response = ApiController.sendFailedOrder(username, password, orderData)

        return if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    /**
     * Not suspending; the upload result arrives later through the returned LiveData.
     */
    fun loadPhotoOnServer(id: Int, uri: Uri): LiveData<String> = ApiController.loadPhotoOnServer(id, uri)
}
