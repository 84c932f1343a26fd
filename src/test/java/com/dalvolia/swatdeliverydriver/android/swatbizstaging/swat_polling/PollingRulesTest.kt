/*
 * Drives SwatPollingImpl on a real IO dispatcher and checks what reaches the middleware and what
 * isAlive reports. Each startPolling call builds a new instance whose collaborators read the
 * test's volatile fields (hash, online, failing) on every round, so a test steers later rounds
 * just by assigning them. awaitPolls measures progress through polls, which counts only calls that
 * reach getVehicleNodeHash, so rounds skipped while offline never advance it. Cancelling the scope
 * after each test stops any coroutine still running in it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.SocketSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.route.NodeHash
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.unused
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.VehicleRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventNode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicleUnauthorized
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.network.NetworkConnectionManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the polling fallback, with the backend and the network faked. */
@RunWith(RobolectricTestRunner::class)
class PollingRulesTest {

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Copy-on-write so the polling threads can add events while the test thread reads and clears
     * the list.
     */
    private val events = CopyOnWriteArrayList<Event>()
    /**
     * Bumped on every getVehicleNodeHash call, whether that call succeeds or fails; awaitPolls
     * uses it to count polling rounds.
     */
    private val polls = AtomicInteger()

    /**
     * Volatile because the test thread writes these fields while the polling coroutines on
     * Dispatchers.IO read them each round.
     */
    @Volatile private var online = true
    @Volatile private var hash = NodeHash("route-1", "vehicle-1", SESSION)
    @Volatile private var failing = false
    /**
     * Read through isPreventConcurrentVehicleSessionEnabled whenever polling asks; the session
     * test flips it before starting its second instance.
     */
    private var preventConcurrentSessions = true

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun hashChangesBecomeNodeAndVehicleEvents() {
        // Two rounds let the first hash become the baseline, and clearing afterwards drops
        // whatever those first rounds emitted.
        val polling = startPolling()
        awaitPolls(2)
        events.clear()

        // Only route changes, so exactly one EventNode is expected; comparing whole lists also
        // rejects a repeat of the event over the two rounds waited.
        hash = hash.copy(route = "route-2")
        awaitPolls(2)
        assertEquals(listOf(EventNode::class.java), events.map { it.javaClass })

        events.clear()
        hash = hash.copy(vehicle = "vehicle-2")
        awaitPolls(2)
        assertEquals(listOf(EventVehicle::class.java), events.map { it.javaClass })
        assertTrue(events.all { it.source() == Event.Source.POLLING })
        assertTrue(polling.isAlive())
    }

    @Test
    fun anotherSessionOnTheVehicleIsUnauthorizedOnlyWhenTheProjectPreventsIt() {
        // The hash reports a session that differs from SESSION, the id vehicleSessionId returns,
        // before the first instance starts.
        hash = hash.copy(vehicleDriverLoginSessionId = "another-session")
        val preventing = startPolling()
        awaitPolls(2)
        assertTrue(events.any { it is EventVehicleUnauthorized })

        preventing.shutDown()
        // Two intervals give a round already under way time to finish before the events are
        // cleared.
        Thread.sleep(2 * INTERVAL)
        events.clear()
        preventConcurrentSessions = false
        // This second instance sees preventConcurrentSessions false, so the same mismatched
        // session must emit no EventVehicleUnauthorized.
        startPolling()
        awaitPolls(2)
        assertFalse(events.any { it is EventVehicleUnauthorized })
    }

    @Test
    fun offlineOrFailingRoundsAreNotAliveAndPollingGoesOn() {
        val polling = startPolling()
        awaitPolls(1)

        online = false
        // After two intervals any round in flight has ended; the next ten intervals (400 ms) must
        // leave polls unchanged, so an offline round never calls the hash endpoint.
        Thread.sleep(2 * INTERVAL)
        val before = polls.get()
        Thread.sleep(10 * INTERVAL)
        assertEquals(before, polls.get())
        assertFalse(polling.isAlive())

        online = true
        // Back online, but every call fails: these rounds still count as polls, yet isAlive must
        // stay false.
        failing = true
        awaitPolls(2)
        assertFalse(polling.isAlive())

        failing = false
        awaitPolls(2)
        assertTrue(polling.isAlive())
    }

    /**
     * Each collaborator overrides only the members polling uses and delegates the rest to
     * unused(); the new instance is started for VEHICLE_ID before it is returned.
     */
    private fun startPolling(): SwatPollingImpl {
        val projects = object : ProjectRepository by unused() {
            // Sets the pace of every round, so INTERVAL drives all the waits in this class.
            override suspend fun getSocketSettings() = SocketSettings(pollingIntervalInMillis = INTERVAL)
            override suspend fun isPreventConcurrentVehicleSessionEnabled() = preventConcurrentSessions
        }
        val vehicles = object : VehicleRepository by unused() {
            override fun vehicleSessionId() = SESSION
            override suspend fun getVehicleNodeHash(vehicleId: Int): Result<NodeHash> {
                // Counted before the failing check, so failed rounds advance awaitPolls too.
                polls.incrementAndGet()
                return if (failing) Result.failure(IllegalStateException("502")) else Result.success(hash)
            }
        }
        val middleware = object : SwatMiddleware by unused() {
            override fun emitVehicleChanged(event: Event) { events += event }
            override fun emitNodesChanged(event: Event) { events += event }
        }
        val network = object : NetworkConnectionManager by unused() {
            override fun isNetworkConnected() = online
        }
        return SwatPollingImpl(projects, vehicles, middleware, scope, network).also { it.startPolling(VEHICLE_ID) }
    }

    /**
     * Waits until count more calls have happened than when it started (polls at 7 with count 2
     * waits for 9), giving up after 5 s, then sleeps half an interval (20 ms) so the emission that
     * follows the last call lands before the caller asserts.
     */
    private fun awaitPolls(count: Int) {
        val target = polls.get() + count
        val end = System.currentTimeMillis() + 5_000
        while (polls.get() < target && System.currentTimeMillis() < end) Thread.sleep(5)
        Thread.sleep(INTERVAL / 2)
    }

    private companion object {
        const val VEHICLE_ID = 2001
        const val SESSION = "session-1"
        const val INTERVAL = 40L
    }
}
