/*
 * Process-wide holder of the latest tick display: TickerUseCaseImpl posts each tick here and
 * BreakService posts null on reset, while UI code reads the read-only tickLiveData.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display.BreakPageDataDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.asLiveData

object BreakServiceObserver {

    private val _tickLiveData = MutableLiveData<BreakPageDataDisplay>()
    val tickLiveData: LiveData<BreakPageDataDisplay> = _tickLiveData.asLiveData()

    fun emit(display: BreakPageDataDisplay) {
        // postValue may be called off the main thread, and values posted before the main thread
        // handles them collapse to the last one.
        _tickLiveData.postValue(display)
    }

    fun reset() {
        _tickLiveData.postValue(null)
    }
}
