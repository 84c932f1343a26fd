package com.dalvolia.swatdeliverydriver.android.swatbizstaging.gps

import android.content.Intent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeZoneTest {

    private val driver = Driver()
    private val deviceZone: TimeZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        driver.finish()
        TimeZone.setDefault(deviceZone)
    }

    /** J40: when the device's time zone changes, the app goes back to the project's zone. */
    @Test
    fun aTimeZoneChangeReappliesTheProjectZone() {
        driver.logIn().openTrip()

        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        driver.app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED).putExtra(Intent.EXTRA_TIMEZONE, "America/New_York"))
        Host.runFor(200)

        assertEquals(PROJECT_ZONE, TimeZone.getDefault().id)
    }

    private companion object {
        const val PROJECT_ZONE = "Asia/Singapore"
    }
}
