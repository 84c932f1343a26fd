package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import android.location.Location
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.mapbox.android.core.location.LocationEngineCallback
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.android.core.location.LocationEngineResult
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * The map fragments' last-fix lookup, shared by [BaseMapboxFragment] and
 * [BaseInAppNavigationFragment]. onSuccess may get null when the engine has no last fix. On
 * failure onSuccess is never called, and only a toast is shown.
 */
internal fun Fragment.requestLastLocation(onSuccess: (Location?) -> Unit) {
    val locationEngine = LocationEngineProvider.getBestLocationEngine(requireContext())
    locationEngine.getLastLocation(object : LocationEngineCallback<LocationEngineResult> {
        override fun onSuccess(result: LocationEngineResult) {
            onSuccess.invoke(result.lastLocation)
        }

        override fun onFailure(exception: Exception) {
            Toast.makeText(context ?: return, exception.localizedMessage, Toast.LENGTH_SHORT)
                .show()
        }
    })
}

/**
 * The map fragments' default camera around a point. With the defaults this gives zoom 9, north
 * up, no tilt and 50 pixels of padding on each side.
 */
internal fun cameraPositionAround(
    target: LatLng,
    zoom: Double = 9.0,
    bearing: Double = 0.0,
    tilt: Double = 0.0,
    padding: Double = 50.0
): CameraPosition {
    return CameraPosition.Builder()
        .target(target)
        .zoom(zoom)
        .bearing(bearing)
        .tilt(tilt)
        .padding(padding, padding, padding, padding)
        .build()
}
