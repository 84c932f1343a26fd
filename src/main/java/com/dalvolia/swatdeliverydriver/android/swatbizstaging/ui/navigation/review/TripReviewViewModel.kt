/*
 * Computes the formatted total cost of one vehicle's trips for the review screen. getTotalCost
 * takes the cash collector, cost format configs and currency from the use case. It formats the
 * collector's summary for the vehicle, publishes the text as an event and then clears the
 * collector's session.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.navigation.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.base.BaseViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator.PaxCashFormatter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.usecase.PaxListUseCase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TripReviewViewModel
@Inject constructor(
    private val paxListUseCase: PaxListUseCase
):BaseViewModel(){

    private val _tripReviewTotalCostLiveData = MutableLiveData<Event<String>>()
    // Only this read-only view is exposed, so the cost can be set from inside this view model
    // alone.
    val tripReviewTotalCostLiveData: LiveData<Event<String>> = _tripReviewTotalCostLiveData.asLiveData()

    fun getTotalCost(vehicleId: Int) {
        launchCatchException(viewModelScope) {
            val tripsCashCollector = paxListUseCase.tripsCashCollector
            val priceConfig = paxListUseCase.getCostFormatConfigs()
            val currency = paxListUseCase.pricingCurrency
            val result = PaxCashFormatter(
                priceConfig, currency
            ).outputLocalized(tripsCashCollector.getTripCostSummary(vehicleId))
            // postValue lets the coroutine publish from any thread; the session is cleared only
            // after posting, so an exception thrown earlier leaves the collector's session
            // untouched.
            _tripReviewTotalCostLiveData.postValue(Event(result))
            tripsCashCollector.clearSession()
        }
    }
}
