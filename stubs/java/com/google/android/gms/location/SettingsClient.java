// Stand-in for Google Play services location 21.3.0 (served, but its fused provider lives in the Play services app, absent under Robolectric).
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for play-services-location's {@code SettingsClient}, whose real version asks the
 * Google Play services app.
 *
 * <p>Checks the requests against Android's {@code LocationManager}: location must be on, a high
 * accuracy request needs the GPS provider, other requests (but passive ones) GPS or network. When
 * they are not met the task fails with a {@link ResolvableApiException} whose resolution opens the
 * system's location settings (the real one offers a dialog to switch location on).
 */
public class SettingsClient {

    private final Context context;
    private final LocationManager locationManager;

    SettingsClient(@NonNull Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @NonNull
    public Task<LocationSettingsResponse> checkLocationSettings(@NonNull LocationSettingsRequest request) {
        boolean on = LocationManagerCompat.isLocationEnabled(locationManager);
        boolean gps = on && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = on && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean met = true;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            int priority = locationRequest.getPriority();
            if (priority == Priority.PRIORITY_HIGH_ACCURACY) met &= gps;
            else if (priority != Priority.PRIORITY_PASSIVE) met &= gps || network;
        }
        if (met) {
            LocationSettingsStates states = new LocationSettingsStates(gps, network, false,
                    locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER),
                    locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER), false);
            return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
        }
        PendingIntent settings = PendingIntent.getActivity(context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(new Status(
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "Location settings are not satisfied", settings)));
    }
}
