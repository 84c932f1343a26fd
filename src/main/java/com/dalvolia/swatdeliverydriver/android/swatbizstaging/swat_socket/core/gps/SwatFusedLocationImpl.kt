package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps

import android.content.Context
import android.location.Location
import androidx.core.os.CancellationSignal
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class SwatFusedLocationImpl(
    context: Context
) : SwatFusedLocation {

    /**
     * The client is created on first use, not at construction.
     */
    private val fusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Provider errors come back as Result.failure instead of being thrown.
     */
    override suspend fun getLocation(): Result<Location> = suspendCancellableCoroutine { continuation ->
        val cancellationToken = CancellationSignal()
        continuation.invokeOnCancellation { cancellationToken.cancel() }

        val locationTask = fusedLocationProviderClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            null
        )
        // Each path resumes exactly once. With no current fix, the last known location is used,
        // and there a null becomes a failure.
        locationTask
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    continuation.resume(Result.success(location))
                } else {
                    // When the current fix is null, the last known location is used instead.
                    fusedLocationProviderClient.lastLocation
                        .addOnSuccessListener {
                            if (it != null) continuation.resume(Result.success(it))
                            else continuation.resume(Result.failure(NullPointerException("Location not available")))
                        }
                        .addOnFailureListener { continuation.resume(Result.failure(it)) }
                }
            }
            .addOnFailureListener {
                // Fall back to the last known location when the current one can't be fetched
                fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) continuation.resume(Result.success(location))
                        else continuation.resume(Result.failure(NullPointerException("Location not available")))
                    }
                    .addOnFailureListener { continuation.resume(Result.failure(it)) }
            }
    }
}
