// Stand-in for Firebase Crashlytics 19.3.0 (served, but under Robolectric it reaches Google's hosts from its own threads and takes down the JVM).
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Stand-in for firebase-crashlytics' {@code FirebaseCrashlytics}, whose real version needs an
 * initialised FirebaseApp, the Crashlytics Gradle plugin's build id, and Google's servers for its
 * settings and reports.
 *
 * <p>Writes what the app reports to the device log under the tag {@value #TAG}: the user id, each
 * log line, and each non-fatal exception with the user id it is reported for.
 */
public class FirebaseCrashlytics {

    public static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId = "";

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(@NonNull String identifier) {
        userId = identifier;
        Log.i(TAG, "user id: " + identifier);
    }

    public void log(@NonNull String message) {
        Log.i(TAG, message);
    }

    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "non-fatal exception, user id: " + userId, throwable);
    }
}
