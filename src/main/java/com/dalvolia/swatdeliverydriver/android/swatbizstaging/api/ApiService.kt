/*
 * Declares the main REST API as a Retrofit interface whose relative paths resolve against the base
 * URL set in ClientManager. Every method is a suspend call that takes a ready-made Authorization
 * header value, which ApiController builds from user credentials. Each returns a Retrofit
 * Response, so status codes reach the caller. The GET methods page with limit and offset query
 * parameters. The two POST methods send Order or OrderFailed bodies, serialized by the Gson
 * converter.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.TokenData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.Order
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.OrderResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.AuthorizationResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.vehicle.VehiclesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * Login sends no body; the Authorization header is its only input.
     */
    @GET("user")
    suspend fun login(
        @Header("Authorization") auth: String
    ): Response<AuthorizationResponse>

    /**
     * Services are read from the simulation path. Query parameters are appended in declaration
     * order, so limit 20, offset 0 and project 5 appear as limit=20&offset=0 before order_by, then
     * project=5.
     */
    @GET("simulation")
    suspend fun getServicesList(
        @Header("Authorization") auth: String,
        @Query("end_time__gte") endTimeGte: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order_by") order_by: String,
        @Query("project") project: Int
    ): Response<ServiceResponse>

    /**
     * Retrofit writes booking with toString, so false is sent as booking__is_invalidated=false.
     */
    @GET("node")
    suspend fun getNodesList(
        @Header("Authorization") auth: String,
        @Query("booking__is_invalidated") booking: Boolean,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order_by") order_by: String,
        @Query("simulation") simulation: Int,
        @Query("status") status: String
    ): Response<NodeData>

    /**
     * Which filters a node request uses depends on which method is called, since neither method
     * takes nullable parameters.
     */
    @GET("node")
    suspend fun getNodesListByVehicle(
        @Header("Authorization") auth: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order_by") order_by: String,
        @Query("assigned_vehicle") assigned_vehicle: String,
        @Query("status") status: String
    ): Response<NodeData>

    @GET("project")
    suspend fun getProjectsList(
        @Header("Authorization") auth: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<ProjectResponse>

    @GET("vehicle")
    suspend fun getVehicles(
        @Header("Authorization") auth: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("simulation") simulation: Int
    ): Response<VehiclesResponse>

    /**
     * The token is requested with a body-less POST; the credentials travel only in the header.
     */
    @POST("user/token")
    suspend fun getToken(@Header("Authorization") auth: String): Response<TokenData>

    /**
     * Successful order reports go to node_status and failures go to fail_to_board; both return
     * OrderResponse.
     */
    @POST("microservices/node_status")
    suspend fun sendSuccessOrder(
        @Header("Authorization") auth: String, @Body body: Order
    ): Response<OrderResponse>


    @POST("microservices/fail_to_board")
    suspend fun sendFailedOrder(
        @Header("Authorization") auth: String, @Body body: OrderFailed
    ): Response<OrderResponse>


}
