package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PollingTest {

    /** The socket service never runs: the vehicle-event socket stays down. */
    private val driver = Driver(SwatSocketService::class.java)
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun tearDown() {
        scope.cancel()
        driver.finish()
    }

    /**
     * With the socket down, polling assigned_nodes_hash finds a stop changed in the stand-in
     * and the trip screen reloads its stops; when the vehicle goes online in another session,
     * the driver is sent back to the trip list.
     */
    @Test
    fun pollingPicksUpStopChangesAndASessionTakenOverEndsTheTrip() {
        driver.logIn().openTrip().goOnline()
        assertTrue(Host.runUntil(15_000) { SwatPollingUtils.INSTANCE.isAlive() && hashPolls() >= 2 })
        assertFalse(SwatSocketUtils.INSTANCE.isConnected())
        val nodeEvents = CopyOnWriteArrayList<Event>()
        val trip = driver.screen(InAppNavigationPassengerFragment::class.java)!!
        scope.launch { trip.middleware.nodesEvents().collect { nodeEvents += it } }

        // counted before the change: the app may reload on the polling event before the test sees it
        val reloads = stopReloads()
        assertEquals(200, driver.otherClientPost("microservices/node_status",
            """{"data":{"node_id":$PICKUP_NODE,"status":"fail_to_board","vehicle_id":${Driver.VEHICLE_ID}}}"""))
        assertTrue(Host.runUntil(20_000) { nodeEvents.any { it.source() == Event.Source.POLLING } })
        assertTrue(Host.runUntil(5_000) { stopReloads() > reloads })

        assertEquals(200, driver.otherClientPost("microservices/driver/action",
            """{"action":{"action_type":"go_online","vehicle_id":${Driver.VEHICLE_ID},"simulation_id":${Driver.SIMULATION_ID}}}"""))
        assertTrue(driver.texts().toString(), Host.runUntil(30_000) { driver.shown(TRIP_LIST_TITLE) })
    }

    private fun hashPolls() = driver.server.requests("vehicle/${Driver.VEHICLE_ID}/assigned_nodes_hash").size

    private fun stopReloads() = driver.server.requests("vehicle/${Driver.VEHICLE_ID}/assigned_nodes_grouped").size

    private companion object {
        const val PICKUP_NODE = 8002
        const val TRIP_LIST_TITLE = "Upcoming trips"
    }
}
