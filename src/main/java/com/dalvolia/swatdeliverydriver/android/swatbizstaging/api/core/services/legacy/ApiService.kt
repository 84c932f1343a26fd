/*
 * Declares legacy Retrofit calls for login, paged projects and driver nodes. Only login returns a
 * raw Response, and the other two return parsed bodies directly.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.legacy

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.ProjectResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.NodeData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.user.AuthorizationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiService {

	/**
	 * The caller builds the Authorization header value. The Response wrapper lets the caller read
	 * the status code, such as 401, instead of catching an exception.
	 */
	@GET("user")
	suspend fun login(
            @Header("Authorization") auth: String,
            @Query("username") userName: String
    ): Response<AuthorizationResponse>

	@GET("project")
	suspend fun getProjectsList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ProjectResponse

	/**
	 * Booking filters are sent as integers, defaulting to 1 and 0. offset and onlyAcceptedOffers
	 * are nullable, and a null value omits that parameter, while limit, orderBy, status and the
	 * end-time filter are required.
	 */
	@Deprecated(message = "stop use this, use /assigned_nodes_grouped")
	@GET("node")
	suspend fun getAllNodesDriver(
		@Query("assigned_vehicle__driver") assignedVehicleDriver: Int,
		@Query("booking__cancellation_time__isnull") bookingCancellationTimeIsNull: Int = 1,
		@Query("booking__is_invalidated") bookingIsInvalidated: Int = 0,
		@Query("limit") limit: Int,
		@Query("offset") offset: Int?,
		@Query("order_by") orderBy: String,
		@Query("simulation__end_time__gte") simulationEndTimeGte: String,
		@Query("status") status: String,
		@Query("only_from_accepted_offers") onlyAcceptedOffers: Int?
	): NodeData
}
