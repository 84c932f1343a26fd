package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.constant.HandoverProcessState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.model.HandoverTokenOperation

interface HandoverUseCase {

    /**
     * The result is nullable, so callers must handle having no operation to run.
     */
    suspend fun fetchHandoverData(model: String?, vehicleId: Int): HandoverTokenOperation?
    suspend fun initiateHandover(vehicleId: Int, bookingIds: List<Int>): DriverAction
    suspend fun updateToken(handOverId: Int): DriverAction
    suspend fun acceptHandover(token: String?, vehicleId: Int): DriverAction
    suspend fun getHandoverState(handOverId: Int): HandoverProcessState?
    suspend fun getHandoverNodes(vehicleId: Int): List<Int>?
    suspend fun getHandoverNodesCount(vehicleId: Int): Int

}
