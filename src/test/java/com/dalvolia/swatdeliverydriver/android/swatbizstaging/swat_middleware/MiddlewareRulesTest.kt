/*
 * Tests the middleware's debounce in real time. A collector on Dispatchers.Default records every
 * node event while three events are emitted 100 ms apart.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventNode
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the event middleware that the socket and polling feed. */
@RunWith(RobolectricTestRunner::class)
class MiddlewareRulesTest {

    /** A burst of node events reaches a screen once, as its last event. */
    @Test
    fun aBurstOfEventsArrivesAsItsLast() = runBlocking {
        val middleware = SwatMiddlewareImpl()
        val received = CopyOnWriteArrayList<Event>()
        val collecting = launch(Dispatchers.Default) { middleware.nodesEvents().collect { received += it } }
        // Gives the collector time to subscribe before the first emit.
        delay(200)

        val burst = List(3) { EventNode(Event.Source.UI) }
        burst.forEach {
            middleware.emitNodesChanged(it)
            // The gaps must stay shorter than DEBOUNCE_UI_INTERVAL_MILLIS for the three events to
            // count as one burst.
            delay(100)
        }
        // Waits out the debounce after the last emit, with 500 ms to spare.
        delay(SwatMiddleware.DEBOUNCE_UI_INTERVAL_MILLIS + 500)

        // The list is a CopyOnWriteArrayList because the collector writes to it from another
        // thread.
        assertEquals(listOf(burst.last()), received)
        collecting.cancel()
    }
}
