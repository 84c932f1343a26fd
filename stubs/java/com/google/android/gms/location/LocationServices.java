// Stand-in for Google Play services location 21.3.0 (served, but its fused provider lives in the Play services app, absent under Robolectric).
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Stand-in for play-services-location's {@code LocationServices}, whose real clients talk to the
 * Google Play services app.
 *
 * <p>Hands out the stand-in clients, which answer from Android's own {@code LocationManager}.
 */
public class LocationServices {

    private LocationServices() {
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
        return new FusedLocationProviderClient(context);
    }

    @NonNull
    public static SettingsClient getSettingsClient(@NonNull Activity activity) {
        return new SettingsClient(activity);
    }
}
