/*
 * Drives the app as a logistics driver through login, the connect screen and Go online, then
 * checks what the backend received and what the driving screen shows. setUp sets up the network,
 * the backend, permissions, GPS and a first fix before any test step, because goOnline re-sends
 * the last fix and the go_online action carries its latitude. Each test opens the connect screen
 * and goes online, then polls with Host.runUntil, since requests, services and screen text arrive
 * asynchronously. tearDown closes the driver so that polling, the GPS trail and the socket service
 * stop.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery

import android.widget.TextView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.R as LogisticR

/**
 * Going online and driving to the next stop, for the logistics vehicle LOG-1 (1001) of
 * alex@demo, from the login through the app's screens, against the stand-in backend and the
 * Mapbox map/navigation stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class LogisticDrivingJobsTest {

    /**
     * Assigned in setUp, so it must not be read before setUp runs.
     */
    private lateinit var server: StandInServer
    /**
     * Constructing LogisticsDriver calls Host.newProcess, and JUnit builds a new instance for each
     * test.
     */
    private val driver = LogisticsDriver()

    @Before
    fun setUp() {
        Host.connectNetwork()
        server = Host.backend()
        driver.grantPermissions()
        driver.gps(true)
        // The go_online action's lat is compared with this HERE_LAT.
        driver.fix(HERE_LAT, HERE_LON)
    }

    @After
    fun tearDown() = driver.close()

    @Test
    fun goOnlinePostsGoOnlineStoresTheSessionAndStartsTracking() {
        driver.openConnectScreen()
        driver.goOnline()

        // single() fails if zero actions or more than one were posted.
        val action = server.requests("microservices/driver/action").single().json!!.asJsonObject.getAsJsonObject("action")
        assertEquals("go_online", action["action_type"].asString)
        assertEquals(1001, action["vehicle_id"].asInt)
        assertEquals(101, action["simulation_id"].asInt)
        assertEquals(HERE_LAT, action["lat"].asDouble, 1e-6)
        // The session id the backend stored on vehicle 1001 must equal the one in the driving
        // screen's preferences; the cast fails if another screen is shown.
        val session = server.record("vehicle", 1001)!!["_session_id"].asString
        assertEquals(session, (driver.screen as DrivingDeliveryFragment).preferences.vehicleDriverLoginSessionId)

        // nextStartedService takes the first queued service intent, which must be the socket
        // service.
        val socket = shadowOf(driver.app).nextStartedService
        assertEquals(SwatSocketService::class.java.name, socket.component!!.className)
        assertEquals(1001, socket.getIntExtra("vehicle_id", 0))
        // Polling and the GPS trail start after the screen change, so both are awaited rather than
        // checked once.
        assertTrue("polling", Host.runUntil { server.requests("vehicle/1001/assigned_nodes_hash").isNotEmpty() })
        assertTrue("gps trail", Host.runUntil { server.records("gps").any { it["vehicle_id"].asInt == 1001 } })
    }

    @Test
    fun drivingScreenGuidesToTheNextStopGroupOnTheStandInsRoute() {
        driver.openConnectScreen()
        driver.goOnline()

        assertTrue(Host.runUntil { driver.text(LogisticR.id.tv_place_title) == "Central Warehouse" })
        // Holds both when the panel is missing and when it is hidden.
        assertFalse("on-break panel", driver.shownOnScreenOrNull(LogisticR.id.layoutOnBreak) != null)
        val route = server.requests("vehicle_route_proxy/1001/").single()
        // The path lists longitude before latitude, for example 103.85,1.3 for this place, then
        // the stop.
        assertEquals("/vehicle_route_proxy/1001/$HERE_LON,$HERE_LAT;103.852,1.2966", route.url.encodedPath)

        // Guidance follows the fixes along that route: the panel gets the arrival against the
        // stop's schedule (about 20 minutes ahead, the drive being well under one).
        assertTrue(driver.stayAt(1.2990, 103.8508) { driver.text(LogisticR.id.tv_time_diff)?.matches(Regex("""\+(19|20) min""")) == true })
    }

    /**
     * Shared by setUp's first fix and by the lat and route path assertions.
     */
    private companion object {
        const val HERE_LAT = 1.3
        const val HERE_LON = 103.85
    }
}
