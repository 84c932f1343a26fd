/*
 * Loads the passenger navigation flag from Firebase Remote Config and caches it in a field that
 * callers read synchronously.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureToggleImpl @Inject constructor() : FeatureToggle {

    private val remoteConfig = FirebaseRemoteConfig.getInstance()
    private val settings: FirebaseRemoteConfigSettings by lazy {
        FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1)
            .build()
    }

    /**
     * Stays false until the first fetch succeeds, and keeps its last value if a later fetch fails.
     */
    private var newInAppNavPassengerEnabled: Boolean = false


    override fun activate() {
        // The minimum fetch interval of one second lets each activate call reach the server
        // instead of reusing cached values.
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Only a successful fetch-and-activate updates the cached flag.
                    newInAppNavPassengerEnabled = remoteConfig.getBoolean(
                        FeatureToggle.FLAG_IN_APP_NAVIGATION_PASSENGER
                    )
                }
            }
    }

    /**
     * Returns the cached value without waiting, so a call made before activate completes sees
     * false.
     */
    override fun isNewInAppNavPassengerEnabled(): Boolean = newInAppNavPassengerEnabled

}
