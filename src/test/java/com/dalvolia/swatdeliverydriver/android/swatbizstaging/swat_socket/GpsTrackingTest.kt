package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GpsTrackingTest {

    private val driver = Driver()

    @After
    fun tearDown() = driver.finish()

    /**
     * Once online, the fixes of the location provider go to the tracker every 5 s, and the
     * tracker's gps_data echo over the socket keeps the indicator on Connected past the 30 s the
     * project allows without one.
     */
    @Test
    fun fixesReachTheTrackerEveryFiveSecondsAndTheEchoKeepsGpsConnected() {
        driver.logIn().openTrip().goOnline()

        val earlier = fixes().size
        val arrivals = mutableListOf<Long>()
        val end = System.currentTimeMillis() + 36_000
        while (System.currentTimeMillis() < end) {
            Host.runFor(100)
            repeat(fixes().size - earlier - arrivals.size) { arrivals += System.currentTimeMillis() }
        }

        assertTrue("fixes: ${arrivals.size}", arrivals.size >= 6)
        val gaps = arrivals.zipWithNext { a, b -> b - a }
        // A fix may wait up to a second for the provider's next one.
        assertTrue("gaps: $gaps", gaps.all { it in 3_000..8_000 } && gaps.average() in 4_500.0..6_500.0)
        val echoes = driver.server.pushes().filter { it.type == "gps_data" && it.vehicleId == Driver.VEHICLE_ID }
        assertTrue("echoes: ${echoes.map { it.sockets }}", echoes.count { it.sockets > 0 } >= 6)
        assertEquals("GPS Connected", driver.text(R.id.tvGpsStatus))
    }

    private fun fixes() = driver.server.requests().filter {
        it.method == "POST" && it.host == "gpslog.prod.example" && it.url.encodedPath == "/" &&
            it.json?.asJsonObject?.getAsJsonObject("meta")?.getAsJsonObject("vehicle")?.get("id")?.asInt == Driver.VEHICLE_ID &&
            "${Driver.FIX_LAT}" in it.body
    }
}
