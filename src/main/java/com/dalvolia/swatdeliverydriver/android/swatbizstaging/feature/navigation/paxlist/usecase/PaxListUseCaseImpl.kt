/*
 * Prepares the passenger list shown at a stop and handles the driver's actions there. It restores
 * checkbox and paid flags and builds the pickup and drop-off lists, resolves pricing ticket
 * configs and cost-format strings, and builds the end-of-stop review. It also records cash from
 * completed trips into the shared trip cash collector and forwards node status, failure, arrival
 * and analytics calls to repositories. Most repository calls are wrapped so that failures come
 * back as false, null or empty values. Booking ids picked during the session are stored as
 * temporary ids in preferences until cleared.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeOrderFailed
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.vehicle.ArrivalOrder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator.PaxCashJar
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.PaxListDataHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.RoundingStrategyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.StopReview
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.mapper.toRoundingStrategyDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxListUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.api.logistic.isPickup
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.NodeRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.PricingRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.SimulationRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.ticket.TicketPaymentMethod
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt.toMapStringKeyValue
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips.TripsCashCollector

import dagger.Reusable

import javax.inject.Inject

/**
 * tripsCashCollector is exposed through the interface, so callers read the same collector that
 * saveCurrentSession writes into.
 */
@Reusable
class PaxListUseCaseImpl @Inject constructor(
    private val pricingRepository: PricingRepository,
    private val nodeRepository: NodeRepository,
    private val preferences: Preferences,
    private val projectRepository: ProjectRepository,
    override val tripsCashCollector: TripsCashCollector,
    private val simulationRepository: SimulationRepository,
    private val vehicleRepository: VehicleRepository,
    private val analyticsRepository: AnalyticsRepository
) : PaxListUseCase {

    companion object {
        private const val TAG = "PaxListUseCaseImpl"
    }

    /**
     * Checked state is restored from checkedStates, keyed by nodeId, and a missing entry means
     * unchecked. Drop-offs are then pre-ticked according to the project's payment setting.
     */
    override suspend fun loadVehicleRoute(
        ticketConfigs: Map<String, PricingTicketConfigEntity>,
        vehicleAgentId: String,
        pax: List<PaxListDisplay>,
        isLastStop: Boolean,
        checkedStates: Map<Int, Boolean>
    ): PaxListDataHolder {
        // Track which checkboxes the user has ticked in this session.
        // If their intent is already stored in memory, keep what they had selected.
        pax.forEach { p ->
            val checked = checkedStates[p.nodeId] ?: false
            p.isChecked = checked
            // isPaid always mirrors isChecked here, so a ticked passenger counts as paid.
            p.isPaid = checked
        }

        // A passenger that is neither a pickup nor a drop-off appears only in allPoints.
        val pickups = pax.filter { it.isPickup }
        val dropOffs = pax.filter { it.isDropOff }
        // Without payment at drop-off, every drop-off is forced checked and paid, overriding any
        // restored state. With it, only cash drop-offs keep their restored state, so an unticked
        // cash drop-off stays unticked until the driver marks it.
        if(isCollectPaymentUponDropOffEnabled().not()) {
            dropOffs.forEach { p ->
                p.isChecked = true
                p.isPaid = true
            }
        } else {
            dropOffs.forEach { p ->
                if(!p.isCash) {
                    p.isChecked = true
                    p.isPaid = true
                }
            }
        }

        // For example, passes "A", null, "", "A", "B" become "A, B".
        val boardingPass = pax
            .map { it.boardingPass }
            .filterNot { it.isNullOrEmpty() }
            .distinct()
            .joinToString(", ")

        // This is true when no passenger is a pickup or a drop-off, even if pax itself is not
        // empty.
        val hasSeat = pickups.isEmpty() && dropOffs.isEmpty()
        val isHideBoardingPass = projectRepository.hideBoardingPass()
        val openAdjustment = projectRepository.isPaxNumberAdjustmentEnabled()
        return PaxListDataHolder(
            allPoints = pax,
            pickups = pickups,
            dropOffs = dropOffs,
            isEmpty = hasSeat,
            allBoardingPass = boardingPass,
            hideBoardingPass = isHideBoardingPass,
            eligibleEditPax = openAdjustment,
            isLastStop = isLastStop
        )
    }

    override suspend fun isCollectPaymentUponDropOffEnabled(): Boolean {
        return projectRepository.collectPaymentUponDropOffEnabled()
    }

    /*INTERNAL DB CALL*/
    override suspend fun getTicketConfigs(): Map<String, PricingTicketConfigEntity>? {
        // A non-empty stored pricing id is used directly; otherwise the id is looked up from the
        // stored simulation id. If that lookup yields null, the function returns null. A
        // simulation id that cannot be parsed by toInt throws and ends up as null through the
        // catch.
        return try {
            val storedPricingId = preferences.pricingId
            val pricingId = if (storedPricingId.isNotEmpty()) {
                storedPricingId
            } else {
                simulationRepository.getPricingIdFromSimulation(preferences.simulationId.toInt())
            } ?: return null
            // getOrNull turns a failed local read into null instead of an exception.
            pricingRepository.getPricingTicketConfigsLocal(pricingId).getOrNull()
        } catch (ex: Exception) {
            logError(ex, TAG)
            null
        }
    }

    override suspend fun getCostFormatConfigs(): Map<String, String> {
        return try {
            val ticketConfig = getTicketConfigs() ?: emptyMap()
            // Only the first entry's formatLocalizedJson is used. With no configs, first() throws
            // and the catch returns an empty map.
            ticketConfig.entries.first().value.formatLocalizedJson.toMapStringKeyValue()
        } catch (ex: Exception) {
            emptyMap()
        }
    }

    override suspend fun validateTripSession(
        vehicleId: Int,
        totalPassengerPayOnBoard: Int,
        haveAllPassengersBoarded: Boolean,
        failedBoardedPassenger: Int,
        calculator: PaxCashJar?,
        isPayOnBoardInvolved: Boolean
    ): StopReview {
        // A null mode means this stop needs no cash review.
        val jarReviewMode = PaxListUtils.getStopReviewMode(isPayOnBoardInvolved, haveAllPassengersBoarded)
        if (jarReviewMode == null) {
            return StopReview.NoReview
        }

        // Without a calculator, the boarded count is 0 and the collected total is null.
        val totalPassBoarded = calculator?.size() ?: 0
        val totalCollectedCost = calculator?.outputLocalized()
        // The first value is the passengers counted by the calculator and the second is the
        // expected pay-on-board count, e.g. 3 and 5.
        val registeredPassenger = Pair(totalPassBoarded, totalPassengerPayOnBoard)

        // A negative count throws IllegalStateException, and nothing in this method catches it.
        if (failedBoardedPassenger < 0) error("why failedBoardedPassenger less than 0 ?")

        return StopReview.StopReviewDisplay(
            failedToBoardCount = failedBoardedPassenger.toString(),
            totalCashCollected = totalCollectedCost,
            totalPaidAmountBy = registeredPassenger,
            viewMode = jarReviewMode
        )
    }

    override suspend fun currentStopIsLastStop(vehicleId: Int): Boolean {
        // A failed fetch gives an empty list, and then this returns false because the size is not
        // 1.
        val nodeGroups = nodeRepository.getAssignedNodesGroupedOnlyRemote(vehicleId, false).getOrNull() ?: emptyList()
        val isLastGroup = nodeGroups.size == 1
        val noMorePickups = nodeGroups.all { it.nodes.all { n -> n.isPickup().not() } }
        // The stop is last only when exactly one group remains and none of its nodes is a pickup.
        return isLastGroup && noMorePickups
    }

    override fun saveCurrentSession(
        vehicleId: Int,
        bookingUid: String,
        tripCost: Double
    ): Boolean {
        // This method does not suspend. A throwing collector is logged and reported as false.
        return try {
            tripsCashCollector.saveTripCost(vehicleId, bookingUid, tripCost)
        } catch (ex: Exception) {
            logError(ex, TAG)
            false
        }
    }

    /**
     * Every group is walked. Only completed nodes with a booking uid and a cash ticket are saved,
     * using the pickup ticket first and otherwise the drop-off ticket.
     */
    override suspend fun fetchAndCollectTripSession(vehicleId: Int): Boolean {
        return try {
            var result = false
            val nodes = nodeRepository.getNodesGroupedRemote(vehicleId).getOrNull() ?: listOf()
            nodes.forEach { g ->
                g.nodes.forEach { n ->
                    val bookingUid = n.bookingUid
                    if (bookingUid != null && NodeStatus.parseNodeStatus(n.status) == NodeStatus.Completed) {
                        val ticket = n.ticket ?: n.dropOffTicket
                        val paymentType = TicketPaymentMethod.paymentMethod(ticket?.paymentMethodType)
                        if (paymentType == TicketPaymentMethod.CASH && ticket != null) {
                            // The amount passed is totalPayable divided by 100, so 2550 is saved
                            // as 25.5.
                            saveCurrentSession(
                                vehicleId,
                                bookingUid,
                                ticket.totalPayable / 100
                            )
                            // The result becomes true once a cash trip is found, whatever
                            // saveCurrentSession returned for it.
                            result = true
                        }
                    }
                }
            }
            result
        } catch (ex: Exception) {
            logError(ex, TAG)
            false
        }
    }

    override suspend fun sendSuccessOrder(body: NodeRequestBody): Boolean {
        return try {
            // Only a successful result carrying true gives true. A failure, a false value or an
            // exception all give false, and nothing is logged.
            nodeRepository.updateNodeStatusRemote(body = body).getOrNull() == true
        } catch (ex: Exception) {
            false
        }
    }

    override suspend fun sendFailedOrder(body: NodeOrderFailed): Boolean {
        return try {
            nodeRepository.sendFailedOrderRemote(body = body).getOrNull() == true
        } catch (ex: Exception) {
            false
        }
    }

    override suspend fun sendSignalArrival(arrivalOrder: ArrivalOrder): Boolean {
        return try {
            // vehicleArrival already returns a Boolean, so only exceptions need mapping to false.
            vehicleRepository.vehicleArrival(arrivalOrder)
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Returns false when the id is already stored. Otherwise it stores the id and returns true.
     * For example, with b1 stored, selecting b1 gives false and selecting b2 stores it and gives
     * true.
     */
    override fun verifyBookingIds(selectedId: String): Boolean {
        if (preferences.passengerData?.bookingIds.isNullOrEmpty()) {
            addBookingId(selectedId)
        } else {
            if (preferences.passengerData?.bookingIds?.contains(selectedId) == true) {
                return false
            }

            addBookingId(selectedId)
        }
        return true
    }

    override fun addBookingId(bookingId: String) {
        // These temporary ids are the ones verifyBookingIds checks and clearPassengerData removes.
        preferences.addTempBookingId(bookingId)
    }

    override fun clearPassengerData() {
        preferences.clearTempBookingIds()
    }

    override suspend fun sendLog(body: List<AnalyticMessage>) {
        // Unlike the other remote calls, this one is not wrapped, so exceptions reach the caller.
        analyticsRepository.sendLog(body)
    }

    /**
     * Read from the repository on every access; nothing is cached here.
     */
    override val pricingCurrency: String?
        get() = pricingRepository.getPricingCurrency()

    /**
     * A missing strategy stays null rather than mapping to a default display.
     */
    override val pricingRoundingStrategy: RoundingStrategyDisplay?
        get() = pricingRepository.getPricingRoundingStrategy()?.toRoundingStrategyDisplay()
}
