/*
 * Handles a failed fetch of assigned node groups. The error is first passed to
 * GlobalInstance.broadcastError and then returned to the caller as a failed Result.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeGroup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance

internal class RemoteAssignedNodesErrorHandler {

    suspend fun invoke(throwable: Throwable): Result<List<NodeGroup>> {
        GlobalInstance.broadcastError(throwable)
        return Result.failure(throwable)
    }

}
