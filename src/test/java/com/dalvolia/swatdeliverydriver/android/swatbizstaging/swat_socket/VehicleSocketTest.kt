package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleSocketTest {

    private val driver = Driver()

    @After
    fun tearDown() = driver.finish()

    /**
     * Changes at the stops made in the stand-in come to the app over its vehicle-event
     * websocket: passengers getting ready to board at a pickup (sent over the socket only) are
     * pre-checked on the trip screen, and a stop status change is pushed to the app's socket.
     */
    @Test
    fun stopChangesComeOverTheVehicleSocket() {
        driver.logIn().openTrip().goOnline()
        assertTrue(Host.runUntil { SwatSocketUtils.INSTANCE.isConnected() })

        driver.server.markReadyToBoard(Driver.VEHICLE_ID, listOf(PICKUP_NODE))
        assertTrue(Host.runUntil {
            driver.screen(InAppNavigationPassengerFragment::class.java)?.currentPreCheckedIds?.toList() == listOf(PICKUP_NODE)
        })

        assertEquals(200, driver.otherClientPost("microservices/node_status",
            """{"data":{"node_id":$OTHER_PICKUP_NODE,"status":"fail_to_board","vehicle_id":${Driver.VEHICLE_ID}}}"""))
        assertEquals(1, driver.server.pushes().last { it.type == "vehicle_state_changed" }.sockets)
    }

    private companion object {
        const val PICKUP_NODE = 8001
        const val OTHER_PICKUP_NODE = 8002
    }
}
