/*
 * Feeds hand-built messages straight into SwatSocketImpl.onSubscribed, without a live connection,
 * and checks which middleware events and GPS echoes result. The middleware object records every
 * Event its emit calls receive in one list, and the GpsTrail object only counts echoes, so each
 * assertion reads just those two. message builds the same typed SwatSocketMessage the socket
 * parses, with a map payload. The backoff test uses SocketConfig's strategy on its own, without
 * the socket.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket

import android.location.Location
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.unused
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventBoarding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventNode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatGpsTrailListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.ReadyToBoardData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocketImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.SwatSocketModule
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the vehicle-event socket and of its GPS echo. */
@RunWith(RobolectricTestRunner::class)
class SocketRulesTest {

    /**
     * One list for node, vehicle and ready-to-board events alike, so the tests check both the kind
     * and the count by class.
     */
    private val events = mutableListOf<Event>()
    /**
     * Incremented each time the socket reports a gps_data message as this vehicle's echo.
     */
    private var echoes = 0
    private val middleware = object : SwatMiddleware by unused() {
        override fun emitVehicleChanged(event: Event) { events += event }
        override fun emitNodesChanged(event: Event) { events += event }
        override fun emitReadyToBoard(event: Event) { events += event }
    }
    private val gpsTrail = object : GpsTrail by unused() {
        override fun socketGPSDataHasBeenReceived() { echoes++ }
        // Tracing, location and status do nothing here: an immediate location request always fails
        // and the status is always Off, so only the echo path can affect a test.
        override fun setListener(listener: SwatGpsTrailListener?) = Unit
        override fun beginTracing(coroutineScope: CoroutineScope) = Unit
        override suspend fun requestImmediateLocation(): Result<Location> = Result.failure(IllegalStateException())
        override fun endTracing() = Unit
        override val gpsLastLocation: Location? = null
        override fun gpsStatus() = SwatGpsState.Off
    }
    /**
     * Forwards each request unchanged; used for both interceptor arguments of the socket.
     */
    private val passThrough = Interceptor { it.proceed(it.request()) }
    /**
     * Built from the module's own Scarlet builder and backoff strategy, the pass-through
     * interceptors and the two recording objects; preferences come from unused().
     */
    private val socket = SwatSocketImpl(
        SwatSocketModule.provideScarletBuilder(SwatSocketModule.backoffStrategy()), unused<Preferences>(),
        passThrough, passThrough, true, gpsTrail, middleware
    )

    @After
    fun tearDown() = socket.shutDown()

    @Test
    fun vehicleStateFlagsBecomeNodeAndVehicleEvents() {
        // Each pair is the data of a vehicle_state_changed message and the event classes it must
        // yield, in order: nodes_changed gives EventNode, instance_changed gives EventVehicle,
        // both give node before vehicle, and neither gives no event.
        listOf(
            """{"nodes_changed":true,"instance_changed":false}""" to listOf(EventNode::class.java),
            """{"nodes_changed":false,"instance_changed":true}""" to listOf(EventVehicle::class.java),
            """{"nodes_changed":true,"instance_changed":true}""" to listOf(EventNode::class.java, EventVehicle::class.java),
            """{"nodes_changed":false,"instance_changed":false}""" to emptyList(),
        ).forEach { (data, expected) ->
            events.clear()
            socket.onSubscribed(message("vehicle_state_changed", data))
            // The JSON is the assertion message, so a failure names the case that broke.
            assertEquals(data, expected, events.map { it.javaClass })
            // all is true on an empty list, so the no-flag case passes this line as well.
            assertTrue(events.all { it.source() == Event.Source.SOCKET })
        }
    }

    @Test
    fun readyToBoardCarriesItsStops() {
        socket.onSubscribed(message("ready_to_board",
            """{"vehicle_id":$VEHICLE_ID,"booking_ids":[6001],"booking_uids":["bk-6001"],"node_ids":[8001],"node_uids":["n-8001"]}"""))
        // The single event must be an EventBoarding whose data is already a ReadyToBoardData, not
        // the raw map, with the node ids carried over.
        val data = (events.single() as EventBoarding<*>).data as ReadyToBoardData
        assertEquals(listOf(8001), data.nodeIds)
    }

    /** Only the echo of this vehicle's own fixes counts as the tracker having them. */
    @Test
    fun gpsEchoCountsOnlyForThisVehicle() {
        // The socket is subscribed for VEHICLE_ID first; the two messages then differ only in
        // vehicle_id, 2002 against 2001.
        socket.connectAndSubscribe(VEHICLE_ID)
        socket.onSubscribed(message("gps_data", """{"vehicle_id":$OTHER_VEHICLE_ID,"lat":1.3,"lon":103.8}"""))
        assertEquals(0, echoes)
        socket.onSubscribed(message("gps_data", """{"vehicle_id":$VEHICLE_ID,"lat":1.3,"lon":103.8}"""))
        assertEquals(1, echoes)
    }

    /** Reconnects back off exponentially with jitter, capped at a minute. */
    @Test
    fun reconnectsBackOffUpToAMinute() {
        val backoff = SocketConfig.ExponentialBackoffStrategy()
        // Twenty draws per attempt because the jitter is random, so a value outside the range is
        // likely to show up in at least one.
        repeat(20) {
            // The ranges fit a 2 to 3 s base that quadruples by attempt 2 (8 to 12 s), while
            // attempt 10 is held to 60 to 90 s, the one-minute cap plus jitter.
            assertTrue(backoff.backoffDurationMillisAt(0) in 2_000L until 3_000L)
            assertTrue(backoff.backoffDurationMillisAt(2) in 8_000L until 12_000L)
            assertTrue(backoff.backoffDurationMillisAt(10) in 60_000L until 90_000L)
        }
    }

    /** A message as the socket parses it: JSON into a message with a map payload. */
    private fun message(type: String, data: String): SwatSocketMessage<Map<String, Any?>> = Gson().fromJson(
        """{"message_type":"$type","data":$data,"agent_id":"agent-$VEHICLE_ID","agent_type":"vehicle"}""",
        object : TypeToken<SwatSocketMessage<Map<String, Any?>>>() {}.type
    )

    private companion object {
        const val VEHICLE_ID = 2001
        // Differs from VEHICLE_ID only so the echo test has another vehicle's gps_data to ignore.
        const val OTHER_VEHICLE_ID = 2002
    }
}
