/*
 * Suspend operations for a vehicle handover. fetchHandoverData yields an Initial or Refresh
 * operation, whose fields match the parameters of initiateHandover and updateToken respectively.
 * Those two calls and acceptHandover each return a DriverAction.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.constant.HandoverProcessState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.model.HandoverTokenOperation

interface HandoverUseCase {

    /**
     * Refresh for a handover already created for the vehicle, otherwise Initial with the eligible
     * bookings.
     */
    suspend fun fetchHandoverData(model: String, vehicleId: Int): HandoverTokenOperation
    suspend fun initiateHandover(vehicleId: Int, bookingIds: List<Int>): DriverAction
    suspend fun updateToken(handOverId: Int): DriverAction
    /**
     * Accepts by token string plus vehicle, not by handover id.
     */
    suspend fun acceptHandover(token: String, vehicleId: Int): DriverAction
    /**
     * May return null, so callers must handle a missing state.
     */
    suspend fun getHandoverState(handOverId: Int): HandoverProcessState?
    suspend fun getHandoverNodes(vehicleId: Int): List<Int>
    suspend fun getHandoverNodesCount(vehicleId: Int): Int

}
