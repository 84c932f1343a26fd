package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostDetails
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.PricingCostRequestBody
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.DemandChildDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.DemandEditorUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.DemandEditorUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.pax.PaxListDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import retrofit2.HttpException

/**
 * Drives the demand editor: recalculating the price while demands are edited, and confirming the
 * edited demands. Results and errors reach the screen only through LiveData, never as return
 * values.
 */
@HiltViewModel
class DemandEditorViewModel @Inject constructor(
    private val useCase: DemandEditorUseCase
) : BaseViewModel() {

    /**
     * Holds only the latest recalculation, so a new request can cancel the one before it. Update
     * calls are not tracked here.
     */
    private var calculationJob: Job? = null

    private val _animateLiveData = MutableLiveData<Boolean>()
    val animateLiveData: LiveData<Boolean> = _animateLiveData.asLiveData()

    private val _costValueLiveData = MutableLiveData<Event<PricingCostDetails>>()
    val costValueLiveData: LiveData<Event<PricingCostDetails>> = _costValueLiveData.asLiveData()

    private val _errorState = MutableLiveData<Event<Throwable>>()
    val errorState: LiveData<Event<Throwable>> = _errorState.asLiveData()

    private val _onConfirmedLiveData = MutableLiveData<Boolean>()
    val onConfirmedLiveData: LiveData<Boolean> = _onConfirmedLiveData.asLiveData()

    /**
     * Recalculate the updated pricing demand on the IO dispatcher, cancelling any calculation
     * that is still running. Only HTTP errors are reported.
     *
     * @param childDisplays The pricing demand details.
     * @param coordinate The pickup and drop-off coordinates.
     */
    fun recalculatePricingDemand(
        childDisplays: List<DemandChildDisplay>,
        coordinate: PaxListDisplay.Coordinate
    ) {
        // Cancelling first means a slower, older response can never overwrite the cost of newer
        // edits.
        calculationJob?.cancel()
        calculationJob = viewModelScope.launchCatchException(Dispatchers.IO) {
            val pickupLat = coordinate.pickupLat
            val pickupLng = coordinate.pickupLon
            val dropoffLat = coordinate.dropOffLat
            val dropoffLng = coordinate.dropOffLon
            val demands = DemandEditorUtils.createDemandTickets(childDisplays)

            val requestBody = PricingCostRequestBody(
                pickupLocationLat = pickupLat,
                dropoffLocationLat = dropoffLat,
                pickupLocationLon = pickupLng,
                dropoffLocationLon = dropoffLng,
                tickets = demands
            )

            val result = useCase
                .recalculateDemandCost(requestBody)

            // A success that holds null posts nothing.
            if (result.isSuccess) result.getOrNull()?.let {
                // This coroutine runs on IO, so postValue is required; setValue off the main
                // thread throws.
                _costValueLiveData.postValue(Event(it))
            }

            // Only HTTP failures reach onError here; any other failure ends the recalculation
            // without posting anything.
            result.exceptionOrNull()?.takeIf { it is HttpException }?.let {
                onError(it)
            }
        }
    }

    /**
     * Animate the pricing calculation with the given flag.
     *
     * @param play The flag of the animation.
     */
    fun animateCalculation(play: Boolean) = _animateLiveData.postValue(play)

    /**
     * Update the pricing demands of the current simulation and vehicle.
     *
     * @param childDisplays The pricing demand details.
     * @param nodeId The node id sent with the request.
     */
    fun updateDemands(childDisplays: List<DemandChildDisplay>, nodeId: Int) {
        // An empty list sends no request, and posts neither a confirmation nor an error.
        if (childDisplays.isEmpty()) return

        // This job is not stored, so a later call does not cancel it. Overlapping updates can each
        // post a result.
        viewModelScope.launchCatchException(Dispatchers.IO) {
            val requestBody = DemandEditorUtils.createPricingDemandRequestBody(
                useCase.simulationId().toInt(),
                useCase.vehicleId().toInt(),
                nodeId,
                DemandEditorUtils.createDemandTickets(childDisplays)
            )

            val result = useCase.updatePricingDemand(requestBody)

            if (result.isSuccess)
                // getOrThrow cannot throw after the isSuccess check.
                _onConfirmedLiveData.postValue(result.getOrThrow())

            // Unlike recalculation, every failure is reported here.
            result.exceptionOrNull()?.let { onError(it) }
        }
    }

    /**
     * Overrides the default error and posts the same error as an event.
     *
     * @param throwable The error to be caught and emitted.
     */
    override fun onError(throwable: Throwable) {
        // The base handling runs before observers receive the error event.
        super.onError(throwable)
        _errorState.postValue(Event(throwable))
    }
}
