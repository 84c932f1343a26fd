package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation

import android.app.NotificationManager
import android.content.Intent
import androidx.core.view.isVisible
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.DriverSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J21: vehicle 1004 (seed) starts with a 3-second break node (7201) and then a pickup (7202).
 */
@RunWith(RobolectricTestRunner::class)
class BreakJobsTest {

    @Test
    fun breakNodeStartsTheTimerAlertsPastTheLimitAndEndBreakMovesOn() {
        val session = DriverSession()
        session.login()
        val connect = session.openVehicle(1004)
        assertTrue(Host.runUntil { session.server.requests("vehicle/1004/assigned_nodes_grouped").isNotEmpty() })
        Host.runFor(1000)
        session.tap(connect.binding.btGoOnline)
        val driving = session.awaitFragment<DrivingDeliveryFragment>(20_000)
        val panel = driving.binding.layoutOnBreak!!
        assertTrue("on-break panel", Host.runUntil(15_000) { panel.root.isVisible })

        // The system would run the service the driving screen started.
        val started = startedBreakService(session)
        val service = Robolectric.buildService(BreakService::class.java, started).create().startCommand(0, 1)

        val notifications = session.app.getSystemService(NotificationManager::class.java)
        assertTrue("break alert posted", Host.runUntil(15_000) {
            shadowOf(notifications).getNotification(BreakAlertNotification.NOTIFICATION_RESOURCE_ID) != null
        })
        val alert = session.app.getString(R.string.alerttimeToGoToNextStopMessage)
        assertTrue("alert spoken", Host.runUntil { session.speechEngineReady() && session.spoken() == alert })
        assertTrue(panel.tvTimer.text.isNotEmpty())

        session.tap(panel.btnEndBreak)
        assertTrue("break node completed", Host.runUntil(15_000) {
            session.server.record("node", 7201)?.get("status")?.asString == "completed"
        })
        assertTrue("next stop shown", Host.runUntil(15_000) { !panel.root.isVisible })
        assertEquals("assigned", session.server.record("node", 7202)?.get("status")?.asString)
        service.destroy()
    }

    private fun startedBreakService(session: DriverSession): Intent {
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
