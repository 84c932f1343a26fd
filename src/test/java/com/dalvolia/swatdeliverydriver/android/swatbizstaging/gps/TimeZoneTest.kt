/*
 * Checks how the app reacts to the system's time zone and time broadcasts. Each test sets the JVM
 * default zone, sends the broadcast to the app and runs it briefly. tearDown then restores the
 * zone captured when the test instance was built, so a changed default does not carry into later
 * tests.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps

import android.content.Intent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class TimeZoneTest {

    private val driver = Driver()
    /**
     * Captured when the instance is created, before any test changes the default.
     */
    private val deviceZone: TimeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        driver.finish()
        TimeZone.setDefault(deviceZone)
    }

    /** When the device's time zone changes, the app goes back to the project's zone. */
    @Test
    fun aTimeZoneChangeReappliesTheProjectZone() {
        // Logging in and opening a trip gives the app a project zone, which the second test
        // deliberately lacks.
        driver.logIn().openTrip()

        TimeZone.setDefault(TimeZone.getTimeZone(DEVICE_ZONE))
        driver.app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra(Intent.EXTRA_TIMEZONE, DEVICE_ZONE))
        // 200 ms lets the receiver run before the default zone is read.
        Host.runFor(200)

        assertEquals(PROJECT_ZONE, TimeZone.getDefault().id)
    }

    /**
     * A time change re-reads the device's 24-hour setting; with no project chosen the device's
     * zone stays.
     */
    @Test
    fun aTimeChangeRereadsThe24HourSettingAndKeepsTheZoneWithoutAProject() {
        // The device setting is switched to 24-hour before the broadcast, so TimeHelper can only
        // report true if it re-read the setting.
        ShadowSettings.set24HourTimeFormat(true)
        TimeZone.setDefault(TimeZone.getTimeZone(DEVICE_ZONE))
        driver.app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        Host.runFor(200)

        assertTrue(TimeHelper.is24HourFormat)
        // With no login there is no project zone, so the zone set above stays.
        assertEquals(DEVICE_ZONE, TimeZone.getDefault().id)
    }

    private companion object {
        const val DEVICE_ZONE = "America/New_York"
        const val PROJECT_ZONE = "Asia/Singapore"
    }
}
