/*
 * Reports a vehicle's arrival by reading the nodes assigned locally to that vehicle and group,
 * then sending one timestamped arrival order per node through the vehicle repository. The result
 * is true only when there was at least one node and every send returned true. Coroutine
 * cancellation is rethrown, and any other error yields false.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_usecase.vehicle

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.ArrivalOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.NodeEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.order.ArrivalDataOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import dagger.Reusable
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@Reusable
class VehicleArrivalUseCaseImpl @Inject constructor(
    private val nodeRepository: NodeRepository,
    private val vehicleRepository: VehicleRepository,
    private val preferences: Preferences
) : VehicleArrivalUseCase {
    override suspend fun sendVehicleArrivalSignal(vehicleId: Int, groupId: String): Boolean {
        try {
            // A failed local read is treated like an empty list, which leads to a false result.
            val nodes = nodeRepository.getAssignedNodesLocal(vehicleId, groupId).getOrNull()
                ?: emptyList<NodeEntity>()
            val vehicleAgentId = preferences.vehicleAgentId
            if (nodes.isNotEmpty()) {
                // Every order carries the first node's simulationId, so a group whose nodes differ
                // in simulationId still reports only the first one.
                val representative = nodes.first()
                val res = MutableList(nodes.size) { false }

                // All nodes are sent even after a failure. For example, with three nodes where the
                // second send returns false, the third is still sent and the result is false.
                for ((i, node) in nodes.withIndex()) {
                    // A missing bookingId is sent as -1.
                    val order = ArrivalOrder(
                        DateTimeHelper.getTimeNow(),
                        ArrivalDataOrder(
                            node.nodeId,
                            node.nodeUid,
                            vehicleId,
                            vehicleAgentId,
                            node.bookingId ?: -1,
                            node.bookingUid
                        ),
                        representative.simulationId
                    )
                    res[i] = vehicleRepository.vehicleArrival(order)
                }

                return res.all { it }
            }
            return false

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Other exceptions are logged and reported as false instead of being thrown.
            logError(e, "VehicleArrivalUseCase")
            return false
        }
    }
}
