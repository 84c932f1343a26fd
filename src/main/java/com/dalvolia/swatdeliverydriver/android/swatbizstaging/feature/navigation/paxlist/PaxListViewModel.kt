/*
 * Drives the passenger list for one vehicle stop: it loads the route through PaxListUseCase, keeps
 * a PaxCashJar of pay-on-board costs, builds a stop review, and submits pickup and drop-off
 * results. loadVehicleRoute creates the jar from the first ticket config and seeds it with costs.
 * After that, updateCashInJar and displayCosts change the jar and post a formatted cost string.
 * calculateStopReview passes the jar to the use case for validation. Until loadVehicleRoute has
 * run with at least one ticket config, the jar is null and every cost operation does nothing.
 * Checked states live in PaxStatesUtils and feed into route loading.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist

import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.login.QueryResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.node.NodeRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.entity.PricingTicketConfigEntity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator.PaxCashJar
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.PaxConfirmPayment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.PaxListDataHolder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.StopReview
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxHistoryManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxListUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxStatesUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.getAllPassengerCount
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.getArrivalOrders
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.getFailedOrders
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.mapper.display.getOrdersWithNodeStatus
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.JsonExt.toMapStringKeyValue
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import javax.inject.Inject

@HiltViewModel
class PaxListViewModel @Inject constructor(
    private val useCase: PaxListUseCase
) : BaseViewModel() {

    private val _pickUpCount = MutableLiveData<Int>()
    val pickUpCount: LiveData<Int> = _pickUpCount

    private val _dropOffCount = MutableLiveData<Int>()
    val dropOffCount: LiveData<Int> = _dropOffCount

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData.asLiveData()

    private val _buttonLoading = MutableLiveData<Boolean>()
    val buttonLoading: LiveData<Boolean> = _buttonLoading.asLiveData()

    private val _sendDataResultLiveData = MutableLiveData<Event<QueryResult>>()
    val sendDataResultLiveData: LiveData<Event<QueryResult>> = _sendDataResultLiveData.asLiveData()

    private val _reviewLiveData = MutableLiveData<StopReview>()
    val reviewLiveData: LiveData<StopReview> = _reviewLiveData.asLiveData()

    private var _routeLiveData = MutableLiveData<Event<PaxListDataHolder>>()
    val routeLiveData: LiveData<Event<PaxListDataHolder>> = _routeLiveData.asLiveData()

    private val _paxCostLiveData = MutableLiveData<Event<SpannableString>>()
    val paxCostLiveData: LiveData<Event<SpannableString>> = _paxCostLiveData.asLiveData()

    private val _confirmPayment = MutableLiveData<Event<PaxConfirmPayment>>()
    val confirmPayment: LiveData<Event<PaxConfirmPayment>> = _confirmPayment.asLiveData()

    private val _ticketConfigsLiveData = MutableLiveData<Event<Map<String, PricingTicketConfigEntity>>>()
    val ticketConfigsLiveData: LiveData<Event<Map<String, PricingTicketConfigEntity>>> =
        _ticketConfigsLiveData.asLiveData()

    /**
     * Null until loadVehicleRoute finds a non-empty ticket config map. While null, adding,
     * removing and publishing costs are silent no-ops.
     */
    private var paxCashJar: PaxCashJar? = null

    /**
     * Only checked entries are counted. The value setter must run on the main thread, unlike the
     * postValue calls used elsewhere.
     */
    fun onUpdatePickUpCount(listWayPoint: List<PaxListDisplay>) {
        _pickUpCount.value = listWayPoint.filter { it.isChecked }.getAllPassengerCount()
    }

    fun onUpdateDropOffCount(listWayPoint: List<PaxListDisplay>) {
        _dropOffCount.value = listWayPoint.filter { it.isChecked }.getAllPassengerCount()
    }

    fun sendVehicleArrivalOrders(orderData: List<PaxListDisplay>, vehicleAgentId: String) {
        launchCatchException(viewModelScope, Dispatchers.IO) {
            // Only arrival orders belonging to vehicleAgentId are considered. A booking's signal
            // is sent only when the use case verifies its booking id.
            for (display in orderData.getArrivalOrders(vehicleAgentId)) {
                // A missing bookingUid is passed to verification as "-1", not skipped, so the use
                // case decides its fate.
                val bookingUid = display.data?.bookingUid ?: "-1"
                if(useCase.verifyBookingIds(bookingUid)) {
                    useCase.sendSignalArrival(display)
                }
            }
        }
    }

    /**
     * Reads the flag inside a coroutine and hands it to result, rather than returning it directly.
     */
    fun getCollectUponDropOffValue(result: ((Boolean) -> Unit)) {
        launchCatchException(viewModelScope) {
            result.invoke(useCase.isCollectPaymentUponDropOffEnabled())
        }
    }

    fun loadVehicleRoute(paxData: PaxData) {
        launchCatchException(viewModelScope, Dispatchers.IO) {
            showPaxLoading(true)

            // A null result is treated as an empty map and still posted, so observers always get a
            // config event.
            val map = useCase.getTicketConfigs() ?: emptyMap()
            _ticketConfigsLiveData.postValue(Event(map))

            if (map.isNotEmpty()) {
                // Only the first entry's localized format drives the jar, so with several configs
                // the rest have no effect on formatting.
                val firstConfig = map.entries.first()
                val formatLocalizedJson = firstConfig.value.formatLocalizedJson.toMapStringKeyValue()
                val pricingCurrency = useCase.pricingCurrency

                // A new jar replaces any earlier one, discarding its costs. When the map is empty,
                // no assignment happens and a jar from a previous load stays in place.
                paxCashJar = PaxCashJar(formatLocalizedJson, defaultCurrency = pricingCurrency)
            }

            val isLastStop = useCase.currentStopIsLastStop(paxData.vehicleId)

            val vehicleRoute = useCase.loadVehicleRoute(
                map,
                paxData.vehicleDisplay.agentId ?: "",
                paxData.pax,
                isLastStop,
                PaxStatesUtils.checkedStates
            )

            // Seeds the jar with every paid-on-board booking among the points chosen by the
            // drop-off config, whatever their checked or paid flags. Nothing is published here.
            val displays = getAllPointsByConfig(vehicleRoute)
            PaxListUtils.paidOnBoardBookings(displays).forEach { paxCashJar?.addCost(it.nodeId, it.totalCostCents) }

            // The route is posted only after the jar is seeded, so cost updates triggered by
            // observers act on a filled jar.
            _routeLiveData.postValue(Event(vehicleRoute))

            showPaxLoading(false)
        }
    }

    /**
     * Counts failed and boarded passengers from the pickups, and cash passengers from all points
     * for the current config. It hands these counts, the possibly null jar and the collect-money
     * flag to validateTripSession, then posts the resulting review.
     */
    fun calculateStopReview(vehicleId: Int,
                            dataHolder: PaxListDataHolder
    ) {
        launchCatchException(viewModelScope) {
            showPaxLoading(true)

            val allPoints = getAllPointsByConfig(dataHolder)
            val shouldCollectMoney = PaxListUtils.isPaidOnBoardInvolved(allPoints)
            val failedPassengerCount = PaxListUtils.failedPassengersCount(dataHolder.pickups)
            val allBoarded = PaxListUtils.haveAllPassengersBoarded(dataHolder.pickups)
            val passengersWithCash = PaxListUtils.passengerPayOnBoardCount(allPoints)

            val stopReview = useCase.validateTripSession(
                vehicleId,
                passengersWithCash,
                allBoarded,
                failedPassengerCount,
                paxCashJar,
                shouldCollectMoney
            )

            _reviewLiveData.postValue(stopReview)
            showPaxLoading(false)
        }
    }

    /**
     * Which points are included depends on whether payment is collected on drop-off, which
     * requires a suspending use-case read.
     */
    private suspend fun getAllPointsByConfig(
        dataHolder: PaxListDataHolder
    ): List<PaxListDisplay> {
        return PaxListUtils.getAllPointsByConfig(useCase.isCollectPaymentUponDropOffEnabled(), dataHolder)
    }

    fun sendPickupAndDropoffForPassenger(dataHolder: PaxListDataHolder) {
        launchCatchException(viewModelScope, Dispatchers.IO) {
            showPaxLoading(true)

            // Unchecked pickups are reported as failed. Checked pickups and every drop-off,
            // checked or not, are reported as successful.
            val listOfNonCheckInPickups = dataHolder.pickups.filter { !it.isChecked }
            val allCheckedPickupsAndDropOffs = dataHolder.allPoints.filter { (it.isPickup && it.isChecked) || it.isDropOff }
            val orderRequests = mutableListOf<NodeRequestBody>()

            if (allCheckedPickupsAndDropOffs.isNotEmpty()) {
                orderRequests.addAll(allCheckedPickupsAndDropOffs.getOrdersWithNodeStatus(true))
            }

            // Each request runs concurrently in this coroutine. For example, three success
            // requests plus one failed batch give four deferreds. One false among them yields the
            // error result, and a thrown exception makes awaitAll fail.
            val successJobs = mutableListOf<Deferred<Boolean>>()
            successJobs.addAll(orderRequests.map { async { useCase.sendSuccessOrder(it) } })

            if(listOfNonCheckInPickups.isNotEmpty()) {
                successJobs.add(async { useCase.sendFailedOrder(listOfNonCheckInPickups.getFailedOrders()) })
            }

            val success = successJobs.awaitAll()
            // On any false, history and passenger data are left untouched, even though some
            // requests may already have succeeded on the server side.
            if (success.any { !it }) {
                _sendDataResultLiveData.postValue(
                    Event(
                        QueryResult(
                            error = R.string.alertunsuccessfulAction
                        )
                    )
                )
            } else {
                // Points without a bookingUid are not recorded in history.
                dataHolder.allPoints.forEach { nodeDisplay ->
                    nodeDisplay.bookingUid?.let { PaxHistoryManager.recordSubmittedTrip(it, nodeDisplay.type) }
                }

                // Stored passenger data is cleared only after every request reported true.
                useCase.clearPassengerData()

                // The success event carries the list of per-request results, all of which are true
                // at this point.
                _sendDataResultLiveData.postValue(
                    Event(
                        QueryResult(
                            success
                        )
                    )
                )
            }
        }
    }

    /**
     * Drives buttonLoading, not loadingLiveData. postValue is used so that callers running on IO
     * dispatchers can use it.
     */
    fun showPaxLoading(show: Boolean) {
        _buttonLoading.postValue(show)
    }

    /**
     * Resets both loading flags so that a failed coroutine does not leave a spinner showing.
     */
    override fun onError(throwable: Throwable) {
        showPaxLoading(false)
        _loadingLiveData.postValue(false)
    }

    /**
     * Adds only when paid is true and cost is nonzero. For example, paid=true with cost 0.0
     * removes the node instead. Both paths publish.
     */
    fun updateCashInJar(paid: Boolean, nodeId: Int, cost: Double) {
        if (paid && cost != 0.0) {
            addPaxCost(nodeId, cost)
        } else {
            removePaxCost(nodeId)
        }
    }

    /**
     * Rebuilds the jar from scratch using only checked and paid bookings. Each add publishes, so
     * three qualifying bookings post three events, with the last one holding the full total.
     */
    fun displayCosts(displays: List<PaxListDisplay>) {
        paxCashJar?.removeAll()

        val paidOnBoard = PaxListUtils.paidOnBoardBookings(displays)
        paidOnBoard.forEach {
            if (it.isChecked && it.isPaid) {
                addPaxCost(it.nodeId, it.totalCostCents)
            }
        }

        // Nothing was added above, so publish the emptied jar once
        if (paidOnBoard.none { it.isChecked && it.isPaid }) {
            publishCost()
        }
    }

    /**
     * Callers in this class never pass publish=false, so every add posts an event.
     */
    private fun addPaxCost(nodeId: Int, cost: Double, publish: Boolean = true) {
        paxCashJar?.addCost(nodeId, cost)
        if (publish) {
            publishCost()
        }
    }

    private fun removePaxCost(nodeId: Int) {
        paxCashJar?.removeCost(nodeId)
        publishCost()
    }

    /**
     * Formats the jar's localized output and wraps it as a span. With a null jar, no event is
     * posted.
     */
    private fun publishCost() {
        paxCashJar?.let {
            val formatted = it.outputLocalized()
            val span = it.prettySpanned(formatted)
            _paxCostLiveData.postValue(Event(span))
        }
    }

    /**
     * Remembered states are kept in the shared PaxStatesUtils object, and loadVehicleRoute reads
     * them back as checkedStates.
     */
    fun rememberState(nodeId: Int) {
        PaxStatesUtils.rememberState(nodeId = nodeId)
    }

    fun forgetState(nodeId: Int) {
        PaxStatesUtils.forgetState(nodeId = nodeId)
    }

    /**
     * Clears the shared checked states, so the next route load starts with none marked.
     */
    fun clearCheckedStates() {
        PaxStatesUtils.clearCheckedStates()
    }

    /**
     * Sends logs on the IO dispatcher without reporting back, so callers get no result or failure
     * signal.
     */
    fun sendLog(body: List<AnalyticMessage>) {
        launchCatchException(viewModelScope, Dispatchers.IO) {
            useCase.sendLog(body)
        }
    }
}
