// Stand-in for Google Play services location 21.3.0 (served, but its fused provider lives in the Play services app, absent under Robolectric).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for play-services-location's {@code FusedLocationProviderClient}, whose real version
 * asks the fused location provider of the Google Play services app.
 *
 * <p>Hands on to Android's {@code LocationManager} of the application (Robolectric's shadow, so a
 * run feeds fixes there). The priority picks the provider: high accuracy the GPS provider,
 * passive the passive provider, the others the network provider. Results come through the served
 * play-services-tasks {@link Task}, on the main thread. It is a class, as before version 21, so the
 * served mapbox-android-core, built against that class, can call it as well.
 */
public class FusedLocationProviderClient {

    /** Location updates by callback, shared by all clients as the fused provider's are. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;
    private final Executor mainExecutor;

    FusedLocationProviderClient(@NonNull Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        this.mainExecutor = ContextCompat.getMainExecutor(app);
    }

    /**
     * A current fix from the priority's provider: its last fix if recent, else the next one. The
     * result is null when the provider is off or no fix comes in time (LocationManager's rules).
     */
    @NonNull
    public Task<Location> getCurrentLocation(int priority, @Nullable CancellationToken cancellationToken) {
        TaskCompletionSource<Location> source = cancellationToken == null
                ? new TaskCompletionSource<>() : new TaskCompletionSource<>(cancellationToken);
        CancellationSignal signal = new CancellationSignal();
        if (cancellationToken != null) cancellationToken.onCanceledRequested(signal::cancel);
        try {
            LocationManagerCompat.getCurrentLocation(locationManager, provider(priority), signal,
                    mainExecutor, source::trySetResult);
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    /** The newest last known fix of the enabled providers, or null when there is none. */
    @NonNull
    public Task<Location> getLastLocation() {
        try {
            Location newest = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null
                        || location.getElapsedRealtimeNanos() > newest.getElapsedRealtimeNanos())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Sends each fix of the request's provider to the callback on the looper (the calling
     * thread's when null). A callback already registered is moved to the new request.
     */
    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request,
            @NonNull LocationCallback callback, @Nullable Looper looper) {
        LocationListener listener = location ->
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        try {
            synchronized (LISTENERS) {
                LocationListener previous = LISTENERS.put(callback, listener);
                if (previous != null) locationManager.removeUpdates(previous);
            }
            locationManager.requestLocationUpdates(provider(request.getPriority()),
                    request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), listener, looper);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Sends the request's provider fixes to the PendingIntent as LocationManager does (extra
     * KEY_LOCATION_CHANGED), where the real client puts a LocationResult.
     */
    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request,
            @NonNull PendingIntent pendingIntent) {
        try {
            locationManager.requestLocationUpdates(provider(request.getPriority()),
                    request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), pendingIntent);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull PendingIntent pendingIntent) {
        locationManager.removeUpdates(pendingIntent);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private static String provider(int priority) {
        switch (priority) {
            case Priority.PRIORITY_HIGH_ACCURACY:
                return LocationManager.GPS_PROVIDER;
            case Priority.PRIORITY_PASSIVE:
                return LocationManager.PASSIVE_PROVIDER;
            default:
                return LocationManager.NETWORK_PROVIDER;
        }
    }
}
