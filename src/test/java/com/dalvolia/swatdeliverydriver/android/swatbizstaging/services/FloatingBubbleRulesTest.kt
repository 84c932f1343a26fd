package com.dalvolia.swatdeliverydriver.android.swatbizstaging.services

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/** The rules of the floating bubble, on the bubble service itself. */
@RunWith(RobolectricTestRunner::class)
class FloatingBubbleRulesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Property initializers and init blocks run in declaration order, so the process state is
     * reset before the service below is created.
     */
    init {
        Host.newProcess()
    }

    /**
     * JUnit builds a new instance for each test, so every test gets its own created and started
     * service, with start id 1.
     */
    private val service = Robolectric.buildService(FloatingViewService::class.java).create().startCommand(0, 1)

    @After
    fun tearDown() {
        service.destroy()
    }

    @Test
    fun withoutTheOverlayPermissionNoBubbleShows() {
        // Set before onStop, since the bubble is decided when the app leaves the foreground.
        ShadowSettings.setCanDrawOverlays(false)
        // Calls the service's onStop directly with the process lifecycle owner, standing in for
        // the app moving to the background.
        service.get().onStop(ProcessLifecycleOwner.get())
        assertNull(FloatingViewHelper.getInstance().floatingView)
    }

    @Test
    fun tappingTheBubbleOpensTheAppAndEndsTheBubble() {
        ShadowSettings.setCanDrawOverlays(true)
        service.get().onStop(ProcessLifecycleOwner.get())
        val icon = FloatingViewHelper.getInstance().floatingView!!.findViewById<View>(R.id.iv_icon)

        // The bubble's tap should start the launcher activity and make the service stop itself, as
        // the two asserts below check.
        tap(icon)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    /**
     * DOWN and UP carry the same time and position (10, 10), so the touch reads as a tap rather
     * than a drag.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
        }
    }
}
