/*
 * Holds the location service state for the whole application. The current state is read from the
 * device on each call, while changes reported through emitGpsLocationService reach observers as
 * one-shot events.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DeviceUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GPSLocationServiceManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : GPSLocationServiceManager {

    private val locationServiceEnabled = MutableLiveData<Event<Boolean>>()

    override fun isLocationServiceEnabled(): Boolean = DeviceUtils.getGpsEnableOrDisable(context)

    override fun isLocationServiceEnabledLiveData(): LiveData<Event<Boolean>> = locationServiceEnabled

    override fun emitGpsLocationService(isEnabled: Boolean) {
        // postValue can be called from any thread. When several posts arrive before the main
        // thread runs, observers see only the last one.
        locationServiceEnabled.postValue(Event(isEnabled))
    }
}
