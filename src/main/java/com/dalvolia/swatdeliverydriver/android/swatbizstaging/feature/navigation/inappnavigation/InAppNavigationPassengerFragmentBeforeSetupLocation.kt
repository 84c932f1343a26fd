/*
 * Location callback that decides which position the fragment's map treats as current and stores it
 * in currentLocationMap.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation

import android.location.Location
import com.mapbox.mapboxsdk.geometry.LatLng
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.latLngToLocation

class InAppNavigationPassengerFragmentBeforeSetupLocation(
    private val fragment: InAppNavigationPassengerFragment,
    private val routeSimulationEnabled: Boolean,
    private val latLng: LatLng?,

    ) :  (Location?) -> Unit{
    override fun invoke(location: Location?) {
        // With simulation on, the fixed latLng stands in for the reported position and only the
        // incoming provider is kept, which is null when location is null. Otherwise the reported
        // location is stored as is, null included.
        val finalCurrentLocation = when (routeSimulationEnabled) {
            true -> latLngToLocation(
                latLng ?: throw NullPointerException("routeSimulationEnabled is enabled, latLng cannot be null!"),
                location?.provider
            )
            else -> location
        }
        fragment.currentLocationMap = finalCurrentLocation
    }
}
