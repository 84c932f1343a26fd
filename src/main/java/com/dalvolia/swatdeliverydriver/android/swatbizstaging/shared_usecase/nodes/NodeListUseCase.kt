/*
 * Contract for sending a vehicle's order statuses to the server, with the confirmation flag
 * wrapped in a Result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody

interface NodeListUseCase {
    suspend fun sendNodeListBody(
        groupId: String?,
        vehicleId: Int,
        simulationId: Int,
        orders: List<NodeRequestBody.DataOrder>
    ): Result<Boolean>
}
