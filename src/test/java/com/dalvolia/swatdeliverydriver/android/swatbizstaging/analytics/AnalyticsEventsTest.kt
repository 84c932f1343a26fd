package com.dalvolia.swatdeliverydriver.android.swatbizstaging.analytics

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import android.location.LocationManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    private val driver = Driver()

    @After
    fun tearDown() = driver.finish()

    /**
     * Going online sends its click and its outcome to the tracker's event endpoint, with the
     * vehicle's agent, the service, the project and (no GPS fix being stored before going
     * online) the project's location filled in.
     */
    @Test
    fun goingOnlineIsReportedToTheTracker() {
        driver.logIn().openTrip().goOnline()

        val goOnline = events().filter { it["event_value"].asString == "da_go_online_pt" }
        assertEquals(listOf("click", "success"), goOnline.map { it["event_type"].asString })
        goOnline.forEach {
            assertEquals("agent-${Driver.VEHICLE_ID}", it["agent_id"].asString)
            assertEquals(Driver.SIMULATION_ID, it["simulation_id"].asInt)
            assertEquals(SHUTTLE_PROJECT_ID, it["project_id"].asInt)
            assertEquals(SHUTTLE_PROJECT_LAT, it["lat"].asDouble, 0.0)
        }
    }

    /** Events sent before a vehicle is chosen (no agent yet) are dropped, not sent. */
    @Test
    fun eventsWithoutAVehicleAreDropped() {
        driver.logIn()
        val locationManager = driver.app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locationManager).setLocationEnabled(false)
        Host.runFor(2_000)

        assertTrue(driver.server.requests("/event").isEmpty())
    }

    private fun events(): List<JsonObject> = driver.server.records("event").map { it.getAsJsonObject("message") }

    private companion object {
        const val SHUTTLE_PROJECT_ID = 2
        const val SHUTTLE_PROJECT_LAT = 1.2931
    }
}
