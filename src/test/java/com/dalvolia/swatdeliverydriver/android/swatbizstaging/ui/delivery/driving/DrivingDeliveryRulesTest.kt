package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving

import android.widget.TextView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R as AppR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.BackOffice
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.LogisticsDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.R as LogisticR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * What the drive to the next stop rests on: the route falls back from the vehicle's route
 * proxy to its OSRM engine, a vehicle without an engine still gets the proxy's route, a node
 * change the backend pushes reloads the stop, and another session on the vehicle ends this one.
 */
@RunWith(RobolectricTestRunner::class)
class DrivingDeliveryRulesTest {

    private lateinit var server: StandInServer
    private val driver = LogisticsDriver()

    @Before
    fun setUp() {
        Host.connectNetwork()
        server = Host.backend()
        driver.grantPermissions()
        driver.gps(true)
        driver.fix(1.3, 103.85)
    }

    @After
    fun tearDown() = driver.close()

    @Test
    fun withoutTheRouteProxyTheRouteComesFromTheVehiclesOsrmEngine() {
        server.edit("vehicle", 1001) { it.addProperty("_route_proxy", false) }
        driver.openConnectScreen()
        driver.goOnline()

        // From here to the first stop: the proxy refuses, the vehicle's OSRM engine answers.
        val path = "/directions/v5/mapbox/car/103.85,1.3;103.852,1.2966"
        assertTrue(Host.runUntil { osrm().any { it.url.encodedPath == path } })
        assertEquals(503, server.requests("/vehicle_route_proxy/1001/").single().status)
        assertEquals("stand-in-key", osrm().single { it.url.encodedPath == path }.url.queryParameter("access_token"))
        // Guidance runs on that route.
        assertTrue(driver.stayAt(1.2990, 103.8508) { driver.text(LogisticR.id.tv_time_diff)?.matches(Regex("""\+(19|20) min""")) == true })
    }

    @Test
    fun aVehicleWithoutRoutingEngineSettingsIsGuidedOnTheRouteProxy() {
        driver.openConnectScreen()
        // Taken off once the connect screen asked its engine for the route: without one it would
        // ask Mapbox, which has no access token here.
        check(Host.runUntil { osrm().isNotEmpty() })
        server.edit("vehicle", 1001) { it.remove("routing_engine_settings") }
        driver.goOnline()

        assertTrue(Host.runUntil { driver.text(LogisticR.id.tv_place_title) == "Central Warehouse" })
        assertTrue(Host.runUntil { server.requests("/vehicle_route_proxy/1001/").any { it.url.encodedPath.endsWith(";103.852,1.2966") } })
    }

    @Test
    fun aNodeChangePushedOnTheSocketReloadsTheStop() {
        driver.openConnectScreen()
        driver.goOnline()
        assertTrue(Host.runUntil { pickups() == "2" })
        val socket = shadowOf(driver.app).nextStartedService
        Robolectric.buildService(SwatSocketService::class.java, socket).create().startCommand(0, 1)
        assertTrue(Host.runUntil { server.socketCount(1001) == 1 })
        // Only the socket can bring the change now.
        SwatPollingUtils.INSTANCE.stopPolling()

        BackOffice(server).pickedUp(listOf(7002), "https://api.prod.example/media/other-device.jpg")

        assertEquals(1, server.pushes().last { it.type == "vehicle_state_changed" }.sockets)
        assertTrue(Host.runUntil { pickups() == "1" })
        assertEquals("Central Warehouse", driver.text(LogisticR.id.tv_place_title))
    }

    @Test
    fun anotherSessionOnTheVehicleSendsTheDriverBackToTheTripListAsUnauthorized() {
        // Every poll repeats the unauthorized event, and the middleware passes a vehicle event
        // only after 5 s without a newer one: polled every 8 s, it is not superseded (polled every
        // 5 s, only the round trip's length would let it through).
        server.edit("project", 1) {
            it.getAsJsonObject("data").getAsJsonObject("socket_settings").addProperty("polling_interval_in_millis", 8000)
        }
        driver.openConnectScreen()
        driver.goOnline()
        assertTrue(Host.runUntil { driver.text(LogisticR.id.tv_place_title) == "Central Warehouse" })

        // prevent_concurrent_vehicle_session is on for Demo Logistics.
        BackOffice(server).goOnlineElsewhere()

        assertTrue(Host.runUntil(20_000) { driver.nav.currentDestination?.id == AppR.id.trip_list_screen })
        assertTrue(driver.nav.currentBackStackEntry!!.arguments!!.getBoolean("isUnauthorized"))
    }

    private fun osrm() = server.requests("/directions/v5/mapbox/").filter { it.host.startsWith("osrm.") }

    /** The pickup count on the stop panel's chips. */
    private fun pickups(): String? =
        driver.screen.view?.findViewById<TextView>(UtilsR.id.tvChipCountPickup)?.text?.toString()
}
