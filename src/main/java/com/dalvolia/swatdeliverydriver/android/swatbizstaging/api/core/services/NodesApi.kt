/*
 * Retrofit calls for the delivery nodes of a vehicle: grouped and assigned-grouped listings, paged
 * node queries, the node action order and status updates. Status changes go through
 * updateNodeStatusList, while the two single-update posts are marked deprecated, so callers
 * compile with a warning.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.Node
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeActionOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeOrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeStatusListRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiDefaultResponse
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.SimpleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NodesApi {

    /**
     * The vehicle id replaces {id} in the path, e.g. 7 gives vehicle/7/nodes_grouped.
     */
    @GET("vehicle/{id}/nodes_grouped")
    suspend fun getNodesGrouped(
        @Path("id") vehicleId: Int
    ): ApiDefaultResponse<NodeGroup>

    @GET("vehicle/{id}/assigned_nodes_grouped")
    suspend fun getAssignedNodesGrouped(
        @Path("id") vehicleId: Int
    ): ApiDefaultResponse<NodeGroup>

    @POST("microservices/node_status_list")
    suspend fun updateNodeStatusList(
        @Body body: NodeStatusListRequestBody
    ): SimpleResponse

    @Deprecated("Use node_status_list instead")
    @POST("microservices/node_status")
    suspend fun updateNodeStatus(
        @Body body: NodeRequestBody
    ): SimpleResponse

    @Deprecated("Use node_status_list instead")
    @POST("microservices/fail_to_board")
    suspend fun sendFailedOrder(
        @Body body: NodeOrderFailed
    ): SimpleResponse

    @GET("nodeaction")
    suspend fun getNodeActionOrder(
        @Query("node") nodeId: Int
    ): ApiDefaultResponse<NodeActionOrder>

    /**
     * Retrofit leaves null query values out of the URL, so a null offset, onlyAcceptedOffers or
     * noTotalCount sends no such parameter, and the two booking parameters send 1 and 0 unless
     * overridden. For limit 20, a null offset and vehicleId 7, the query holds
     * booking__cancellation_time__isnull=1, booking__is_invalidated=0, limit=20, order_by,
     * assigned_vehicle=7 and status.
     */
    @GET("node")
    suspend fun getNodesByVehicleId(
        @Query("booking__cancellation_time__isnull") bookingCancellationTimeIsNull: Int = 1,
        @Query("booking__is_invalidated") bookingIsInvalidated: Int = 0,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
        @Query("order_by") orderBy: String,
        @Query("assigned_vehicle") vehicleId: Int,
        @Query("status") status: String,
        @Query("only_from_accepted_offers") onlyAcceptedOffers: Int?,
        @Query("no_total_count") noTotalCount: Boolean? = null
    ): ApiDefaultResponse<Node>
}
