/*
 * Checks that the app reports GPS connectivity changes to the server while a trip is online. A
 * Driver logs in, opens a trip and goes online. The test then toggles the GPS provider and device
 * location through Robolectric's location manager shadow and reads the server's stored event
 * records.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps

import android.location.LocationManager
import android.provider.Settings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsProviderTest {

    private val driver = Driver()

    @After
    fun tearDown() = driver.finish()

    /**
     * While online, switching the device's location off and on again is reported to the
     * tracker, and the trip screen asks for location to be turned back on.
     */
    @Test
    fun gpsSwitchedOffAndOnIsReported() {
        driver.logIn().openTrip().goOnline()
        val locationManager = driver.app.getSystemService(LocationManager::class.java)

        // Both the GPS provider and the device-wide location switch go off here, and come back on
        // below in reverse order.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setLocationEnabled(false)
        assertTrue(Host.runUntil { gpsEvents().contains("error") })
        assertTrue(Host.runUntil {
            shadowOf(driver.main.get()).peekNextStartedActivityForResult()?.intent?.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS
        })

        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The last event, not just any event, must be success, so recovery is reported after the
        // error.
        assertTrue(Host.runUntil { gpsEvents().lastOrNull() == "success" })
    }

    /**
     * Keeps only da_gps_connectivity events, in the order the server stored them, as their
     * event_type values.
     */
    private fun gpsEvents() = driver.server.records("event").map { it.getAsJsonObject("message") }
        .filter { it["event_value"].asString == "da_gps_connectivity" }.map { it["event_type"].asString }
}
