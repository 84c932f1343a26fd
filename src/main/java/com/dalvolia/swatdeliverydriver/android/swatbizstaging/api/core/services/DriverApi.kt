/*
 * Retrofit calls for the driver record, driver actions and handover data. Three methods post to
 * the same action path, so the body type decides what the server receives and the declared return
 * type decides how the reply is parsed.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverActionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverActionRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverActionResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.GoOnline
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.HandoverResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DriverApi {

    /**
     * A null projectId leaves the project parameter out of the query, so by default only user is
     * sent.
     */
    @GET("driver")
    suspend fun getDriver(
        @Query("user") userId: Int,
        @Query("project") projectId: Int? = null
    ): ApiDefaultResponse<Driver>

    @POST("microservices/driver/action")
    suspend fun updateDriverAction(
        @Body body: DriverActionRequestBody
    ): DriverAction

    /**
     * Shares the action path with updateDriverAction and takeNextOngoingStop; only the request and
     * response types differ.
     */
    @POST("microservices/driver/action")
    suspend fun goOnline(
        @Body body: GoOnline.Request
    ): GoOnline.Response

    @GET("microservices/get")
    suspend fun fetchHandoverData(
        @Query("model") model: String,
        @Query("source_vehicle_id") vehicleId: Int
    ): ApiDefaultResponse<HandoverResponse>

    @POST("microservices/driver/action")
    suspend fun takeNextOngoingStop(
        @Body request: DriverActionRequest
    ): DriverActionResponse
}
