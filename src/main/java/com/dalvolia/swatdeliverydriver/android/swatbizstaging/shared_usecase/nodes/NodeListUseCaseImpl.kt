/*
 * Sends a timestamped status list for one vehicle's orders in one simulation to the remote node
 * repository. When the server returns true and a groupId is given, it also removes each order's
 * node and the group from local storage. A failed or null remote result counts as false, so
 * nothing is deleted in that case.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.nodes

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeStatusListRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import dagger.Reusable
import javax.inject.Inject

@Reusable
class NodeListUseCaseImpl @Inject constructor(private val nodeRepository: NodeRepository) :
    NodeListUseCase {
    override suspend fun sendNodeListBody(
        groupId: String?,
        vehicleId: Int,
        simulationId: Int,
        orders: List<NodeRequestBody.DataOrder>
    ): Result<Boolean> {
        return try {
            val nodeStatusListRequestBody = NodeStatusListRequestBody(
                DateTimeHelper.getTimeNow(), NodeStatusListRequestBody.Data(
                    vehicleId,
                    orders
                ), simulationId
            )
            var deletedNodes = false
            deletedNodes = nodeRepository.updateNodeStatusListRemote(nodeStatusListRequestBody)
                .getOrNull() ?: false
            // Local deletion is skipped when groupId is null or the remote update did not return
            // true, so local nodes stay as they were.
            if (groupId != null && deletedNodes) {
                orders.forEach {
                    nodeRepository.deleteNode(it.bookingUid)
                    nodeRepository.deleteNodeGroup(groupId)
                }
            }

            Result.success(deletedNodes)
        } catch (e: Exception) {
            // Any exception, including one thrown by a deletion after the remote update succeeded,
            // becomes Result.failure. The caller therefore cannot tell a partly finished local
            // cleanup from a failed send.
            e.logError("DriverRepository")
            Result.failure(e)
        }
    }
}
