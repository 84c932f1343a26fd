/*
 * Exercises the bubble end to end. A logged-in driver goes online on the default trip, then the
 * main screen is sent to the background and brought back. Meanwhile Host runs the bubble service
 * that the app itself started.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.services

import android.app.Notification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FloatingBubbleTest {

    private val driver = Driver()

    @After
    fun tearDown() = driver.finish()

    /**
     * While online, with the overlay permission granted, leaving the app shows the bubble
     * and its notification; coming back removes the bubble.
     */
    @Test
    fun leavingTheAppWhileOnlineShowsTheBubble() {
        ShadowSettings.setCanDrawOverlays(true)
        driver.logIn().openTrip().goOnline()
        // Non-null only if the app has started FloatingViewService by now and Host's service
        // dispatch has created it.
        val service = checkNotNull(Host.service(FloatingViewService::class.java)) { "no bubble service" }

        // Pause and stop without destroy stand for leaving the app. The 1,500 ms run gives the
        // service time to attach the bubble and post its foreground notification.
        driver.main.pause().stop()
        Host.runFor(1_500)
        assertTrue(FloatingViewHelper.getInstance().floatingView?.isAttachedToWindow == true)
        assertEquals("SWAT Driver's bubble is showing",
            shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))

        // The return path from stopped back to resumed, which should take the bubble down.
        driver.main.restart().start().resume()
        Host.runFor(500)
        assertNull(FloatingViewHelper.getInstance().floatingView)
    }
}
