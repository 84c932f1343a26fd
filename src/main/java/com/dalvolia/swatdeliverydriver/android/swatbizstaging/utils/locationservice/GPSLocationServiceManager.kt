package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice

import androidx.lifecycle.LiveData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event

/**
 * Tells whether the device's location service (GPS) is on, and passes on its changes.
 */
interface GPSLocationServiceManager {

    /**
     * Whether location is on right now.
     */
    fun isLocationServiceEnabled(): Boolean

    /**
     * One event per change passed to [emitGpsLocationService].
     */
    fun isLocationServiceEnabledLiveData(): LiveData<Event<Boolean>>

    /**
     * Publishes a change of the location service (from the provider change receiver); may be
     * called from any thread.
     */
    fun emitGpsLocationService(isEnabled: Boolean)
}
