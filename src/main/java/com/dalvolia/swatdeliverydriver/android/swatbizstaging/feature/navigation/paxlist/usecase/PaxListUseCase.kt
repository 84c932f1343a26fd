/*
 * Defines the operations behind the passenger list screen. It builds the route display data,
 * checks a trip session for a stop and collects cash, and records booking ids for later checks. It
 * also reports arrival, successful and failed orders, and sends analytic logs. Network-facing and
 * repository-facing work is exposed as suspend functions. The booking-id bookkeeping and session
 * saving are plain functions, so they can be called outside a coroutine.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeOrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.ArrivalOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator.PaxCashJar
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.PaxListDataHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.RoundingStrategyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.StopReview
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollector

interface PaxListUseCase {

    /**
     * checkedStates defaults to an empty map, so callers with no earlier selections can leave it
     * out.
     */
    suspend fun loadVehicleRoute(
        ticketConfigs: Map<String, PricingTicketConfigEntity>,
        vehicleAgentId: String,
        pax: List<PaxListDisplay>,
        isLastStop: Boolean,
        checkedStates: Map<Int, Boolean> = emptyMap(),
    ): PaxListDataHolder

    /**
     * The calculator may be null, so the implementation must cope with a review that has no cash
     * calculator.
     */
    suspend fun validateTripSession(
        vehicleId: Int,
        totalPassengerPayOnBoard: Int,
        haveAllPassengersBoarded: Boolean,
        failedBoardedPassenger: Int,
        calculator: PaxCashJar?,
        isPayOnBoardInvolved: Boolean
    ): StopReview

    suspend fun isCollectPaymentUponDropOffEnabled(): Boolean

    /**
     * Unlike getCostFormatConfigs, this result is nullable, so callers must handle a missing
     * ticket config map.
     */
    suspend fun getTicketConfigs(): Map<String, PricingTicketConfigEntity>?

    suspend fun getCostFormatConfigs(): Map<String, String>

    /**
     * Both pricing properties are nullable, so callers must be ready for a missing currency or
     * rounding strategy.
     */
    val pricingCurrency: String?

    val pricingRoundingStrategy: RoundingStrategyDisplay?

    val tripsCashCollector: TripsCashCollector

    fun clearPassengerData()

    fun addBookingId(bookingId: String)

    /**
     * Returns only a Boolean for the selected id, with no reason, so callers cannot tell why
     * verification failed.
     */
    fun verifyBookingIds(selectedId: String): Boolean

    suspend fun fetchAndCollectTripSession(vehicleId: Int): Boolean

    /**
     * Synchronous and returns a success flag, unlike fetchAndCollectTripSession, which must run in
     * a coroutine.
     */
    fun saveCurrentSession(vehicleId: Int, bookingUid: String, tripCost: Double): Boolean

    suspend fun sendSignalArrival(arrivalOrder: ArrivalOrder): Boolean

    suspend fun sendFailedOrder(body: NodeOrderFailed): Boolean

    suspend fun sendSuccessOrder(body: NodeRequestBody): Boolean

    suspend fun currentStopIsLastStop(vehicleId: Int): Boolean

    /**
     * Returns nothing, so unlike the send methods above, callers get no sign of whether the log
     * was delivered.
     */
    suspend fun sendLog(body: List<AnalyticMessage>)
}
