/*
 * Wraps handover operations as suspend calls that return plain values or throw a handover-specific
 * exception. Node lookups go to the node repository. Initiating, token refresh, state polling and
 * acceptance are each built as an action request, wrapped in one request body and sent through the
 * driver repository. One shared helper unwraps each result, so a failure or null payload becomes
 * the exception the caller chose rather than the original error.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.ActionRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverAction
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.driver.DriverActionRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.constant.HandoverProcessState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverInitiateException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverProcessStateException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverProcessStateRejectedException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandOverTokenException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.exception.HandoverAcceptException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.model.HandoverTokenOperation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.DriverRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class HandoverUseCaseImpl @Inject constructor(
  private val nodeRepository: NodeRepository,
  private val driverRepository: DriverRepository,
) : HandoverUseCase {

  companion object {
    private const val TAG = "HandoverUseCaseImpl"
  }

  /**
   * Any failure or null count from the repository surfaces as HandOverException.
   */
  override suspend fun getHandoverNodesCount(vehicleId: Int): Int =
    nodeRepository.getHandoverNodesCount(vehicleId)
      .getOrThrowCustom { HandOverException() }

  /**
   * fetchHandoverData also uses these booking ids for its initial path.
   */
  override suspend fun getHandoverNodes(vehicleId: Int): List<Int> =
    nodeRepository.getEligibleBookingIdsForHandoverTransfer(vehicleId)
      .getOrThrowCustom { HandOverException() }

  /**
   * The sending driver id is read from the repository at call time, not stored in this class.
   */
  override suspend fun initiateHandover(vehicleId: Int, bookingIds: List<Int>): DriverAction =
    executeDriverAction(
      request = ActionRequest.InitiateHandover(
        driverId = driverRepository.getActiveDriverId(),
        vehicleId = vehicleId,
        bookingIds = bookingIds,
      ),
      exceptionProvider = { HandOverInitiateException() },
    )

  override suspend fun updateToken(handOverId: Int): DriverAction =
    executeDriverAction(
      request = ActionRequest.TokenUpdate(
        handOverId = handOverId,
      ),
      exceptionProvider = { HandOverTokenException() },
    )

  /**
   * When the action has no response, a null state string is passed to fromString as is. A Rejected
   * state is turned into HandOverProcessStateRejectedException, so a rejected state is never
   * returned.
   */
  override suspend fun getHandoverState(handOverId: Int): HandoverProcessState = executeDriverAction(
    request = ActionRequest.HandoverState(
      handOverId = handOverId,
    ),
    exceptionProvider = { HandOverProcessStateException() },
  ).response?.state.run { HandoverProcessState.fromString(this).also { state ->
    if (state is HandoverProcessState.Rejected) throw HandOverProcessStateRejectedException()
  } }

  /**
   * The active driver at call time is sent as the recipient, together with the given token and
   * vehicle.
   */
  override suspend fun acceptHandover(token: String, vehicleId: Int): DriverAction =
    executeDriverAction(
      request = ActionRequest.AcceptHandover(
        token = token,
        recipientDriverId = driverRepository.getActiveDriverId(),
        recipientVehicleId = vehicleId,
      ),
      exceptionProvider = { HandoverAcceptException() },
    )

  override suspend fun fetchHandoverData(
    model: String,
    vehicleId: Int,
  ): HandoverTokenOperation {
    // A failed fetch is not thrown here. getOrNull turns it into null, which falls into the
    // initial branch below.
    val handoverData = driverRepository.fetchHandoverData(model, vehicleId)

    // An already created handover only needs its token refreshed
    return if (handoverData.getOrNull()?.state == "created") {
      // If the state is "created" but the id is missing, this throws IllegalArgumentException
      // rather than a handover exception.
      HandoverTokenOperation.Refresh(
        handoverId = handoverData.getOrNull()?.id
          ?: throw IllegalArgumentException("handover_id cannot be null")
      )
    } else {
      // This branch covers a failed fetch and any state other than "created". getHandoverNodes can
      // throw HandOverException here.
      HandoverTokenOperation.Initial(
        vehicleId = vehicleId,
        bookingIds = getHandoverNodes(vehicleId)
      )
    }
  }

  /**
   * All four driver actions go through here. The request is wrapped in a DriverActionRequestBody
   * and sent. A failed or empty result is replaced by the exception from exceptionProvider.
   */
  private suspend fun executeDriverAction(
    request: ActionRequest,
    exceptionProvider: () -> Exception,
  ): DriverAction = DriverActionRequestBody(request)
    .run { driverRepository.sendDriverAction(this) }
    .getOrThrowCustom(exceptionProvider)

  /**
   * A missing Result, a failed Result and a successful Result holding null all end in the
   * supplied exception, and the original failure cause is not attached to it.
   */
  private fun <T> Result<T>?.getOrThrowCustom(exceptionProvider: () -> Exception): T & Any =
    this?.getOrNull() ?: throw exceptionProvider()
}
