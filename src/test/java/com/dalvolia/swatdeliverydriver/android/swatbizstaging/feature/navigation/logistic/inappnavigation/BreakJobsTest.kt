/*
 * Checks a break job from start to finish: the DriverSession rule logs in and takes vehicle 1004
 * online, then the test waits for the on-break panel. It runs the recorded BreakService by hand
 * and checks the stored break record, the posted and spoken alert, and the timer text. Tapping End
 * break should complete the break node, route to the next stop and clear the record. The service
 * has to run before the record and alert checks, since the test starts it itself.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.DriverSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Vehicle 1004 (seed) starts with a 3-second break node (7201) and then a pickup (7202).
 */
@RunWith(RobolectricTestRunner::class)
class BreakJobsTest {

    /**
     * The get: target puts the annotation on the property's public getter, which JUnit can read;
     * the Kotlin backing field is private.
     */
    @get:Rule
    val session = DriverSession()

    @Test
    fun breakNodeStartsTheTimerAlertsPastTheLimitAndEndBreakMovesOn() {
        session.login()
        val driving = session.goOnline(1004)
        val panel = driving.binding.layoutOnBreak!!
        assertTrue("on-break panel", Host.runUntil(15_000) { panel.root.isVisible })

        // The system would run the service the driving screen started.
        val started = startedBreakService()
        // Flags 0 and start id 1 stand for one ordinary first start, after create has run.
        val service = Robolectric.buildService(BreakService::class.java, started).create().startCommand(0, 1)

        // The stored record is a JSON string, so a substring match checks only the vehicle id.
        assertTrue("break session recorded", breakSession().contains("\"vehicleId\":1004"))

        val notifications = session.app.getSystemService(NotificationManager::class.java)
        assertTrue("break alert posted past the 3 s", Host.runUntil(15_000) {
            shadowOf(notifications).getNotification(BreakAlertNotification.NOTIFICATION_RESOURCE_ID) != null
        })
        val alert = session.app.getString(R.string.alerttimeToGoToNextStopMessage)
        val notification = shadowOf(notifications).getNotification(BreakAlertNotification.NOTIFICATION_RESOURCE_ID)
        assertEquals(alert, shadowOf(notification).contentText.toString())
        assertTrue("alert spoken", Host.runUntil { session.speechEngineReady() && session.spoken() == alert })
        assertTrue(panel.tvTimer.text.isNotEmpty())

        session.tap(panel.btnEndBreak)
        assertTrue("break node completed", Host.runUntil(15_000) {
            session.server.record("node", 7201)?.get("status")?.asString == "completed"
        })
        assertTrue("route to the next stop, Clarke Quay", Host.runUntil(15_000) {
            // The next stop's coordinates appear in the route path with longitude first.
            !panel.root.isVisible && session.server.requests("vehicle_route_proxy/1004/").any { it.path.contains("103.8465,1.2906") }
        })
        assertEquals("assigned", session.server.record("node", 7202)?.get("status")?.asString)
        // Once the break ends the key is gone, so the read falls back to its empty default.
        assertEquals("", breakSession())
        // Destroys the service by hand, since it was built by hand.
        service.destroy()
    }

    private fun breakSession(): String =
        session.app.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("BREAK_TIME_LAST_RECORD", "").orEmpty()

    /**
     * Drains the started-service queue until BreakService turns up; other intents taken on the way
     * are dropped. When the queue is empty, runUntil lets the looper run and tries again.
     */
    private fun startedBreakService(): Intent {
        var intent: Intent? = null
        assertTrue("BreakService started", Host.runUntil {
            while (intent == null) {
                val next = shadowOf(session.app).nextStartedService ?: break
                if (next.component?.className == BreakService::class.java.name) intent = next
            }
            intent != null
        })
        return intent!!
    }
}
