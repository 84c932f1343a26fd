package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import android.view.View
import androidx.core.content.ContextCompat
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.Driver.Companion.tap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.Driver.Companion.texts
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * The rules Submit rests on (Demo Logistics: every order must be marked; a delivered drop-off
 * needs a photo and a signature), and where the last stop leads. The phone is a tall one, as in
 * [StopJobsTest].
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StopRulesTest {

    private val driver = Driver()

    /**
     * An order nobody marked yet (its local status still empty) counts as left to mark: Submit
     * says how many and sends nothing.
     */
    @Test
    fun submitWithAnUnmarkedOrderSaysHowManyAreLeft() {
        val orders = driver.arriveAtFirstStop()
        driver.markFailed(orders, 0, "ORD-5001", "Shop closed")

        driver.submit(orders)

        val alert = driver.alert()
        assertTrue(texts(alert).toString(), texts(alert).contains("Orders left to mark: 1"))
        tap(alert.findViewById(android.R.id.button1))
        Host.runFor(1000)
        assertTrue(driver.server.requests("node_status_list").isEmpty())
        assertTrue(driver.orders() != null)
    }

    /**
     * A drop-off card names the recipient met there; delivered without its photo and signature it
     * is flagged; nothing is sent.
     */
    @Test
    fun deliveredDropOffWithoutItsRequiredProofsIsFlagged() {
        val first = driver.arriveAtFirstStop()
        failStop(first, 0, "ORD-5001" to "Shop closed", "ORD-5002" to "Shop closed")
        val orders = driver.arrive()
        assertEquals("J. Koh", driver.card(orders, 1, "ORD-5001").tvRecipientName.text.toString().trim())

        tap(driver.card(orders, 1, "ORD-5001").chipSuccess)
        Host.runFor(500)
        driver.submit(orders)
        Host.runFor(1500)

        val card = driver.card(orders, 1, "ORD-5001")
        assertEquals("Photo and signature proof required", card.tvError.text.toString())
        assertEquals(ContextCompat.getColor(driver.app, UtilsR.color.red), card.tvError.currentTextColor)
        assertEquals(1, driver.server.requests("node_status_list").size)
    }

    /** After the last stop the app says the job is done and goes back to the trip list. */
    @Test
    fun lastStopEndsTheJob() {
        failStop(driver.arriveAtFirstStop(), 0, "ORD-5001" to "Shop closed", "ORD-5002" to "Parcel not ready")
        failStop(driver.arrive(), 1, "ORD-5001" to "Customer not at home")
        val last = driver.arrive()
        driver.markFailed(last, 1, "ORD-5002", "Address not found")
        driver.submit(last)

        val done = driver.alert()
        assertTrue(texts(done).toString(), texts(done).contains("End job"))
        tap(done.findViewById(android.R.id.button1))
        assertTrue(Host.runUntil { driver.driving() == null && Driver.find(driver.main.window.decorView, "LOG-1") != null })
        assertEquals(listOf("fail_to_board", "fail_to_board", "fail_to_deliver", "fail_to_deliver"),
            (7001..7004).map { driver.server.record("node", it)!!["status"].asString })
    }

    /** Fails every order of the stop and submits, going on without proof where the app asks. */
    private fun failStop(orders: NodeDeliveryPointContainerFragment, tab: Int, vararg reasons: Pair<String, String>) {
        reasons.forEach { (order, reason) -> driver.markFailed(orders, tab, order, reason) }
        val before = ShadowDialog.getLatestDialog()
        driver.submit(orders)
        check(Host.runUntil(30_000) {
            ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
                ?.findViewById<View>(android.R.id.button1)?.let(::tap)
            driver.orders() == null
        }) { "the stop was not sent" }
    }
}
