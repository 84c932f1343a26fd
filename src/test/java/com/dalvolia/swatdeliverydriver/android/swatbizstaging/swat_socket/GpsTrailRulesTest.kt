/*
 * Runs GpsTrailImpl against in-memory collaborators: a location source whose result the test
 * swaps, a vehicle id it can blank, an analytics repository that records each GeoData sent, and
 * Robolectric's shadow LocationManager for the device's location switch. beginTracing runs in a
 * test-owned scope whose exception handler collects failures, so an error thrown inside tracing
 * becomes something to assert on. Sending is asynchronous, so awaitSent polls the recorded list.
 * Each test ends tracing and then cancels the scope.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket

import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.gps.GpsLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.GpsSettings
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.unused
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.ProjectRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrailImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.SwatFusedLocation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.locationservice.GPSLocationServiceManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules of the GPS trail: what is sent, and what the indicator shows. */
@RunWith(RobolectricTestRunner::class)
class GpsTrailRulesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = app.getSystemService(LocationManager::class.java)
    /**
     * Filled by the scope's exception handler; the last test expects exactly one entry here.
     */
    private val failures = CopyOnWriteArrayList<Throwable>()
    /**
     * SupervisorJob keeps one failing child from cancelling the scope, so a later beginTracing in
     * the same test can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, e -> failures += e })
    /**
     * Every GeoData passed to sendGeoData, in order; copy-on-write so the test thread can read it
     * while coroutines in the scope add to it.
     */
    private val sent = CopyOnWriteArrayList<GeoData>()

    /**
     * Read through Preferences.vehicleId on every access; the last test sets it empty and expects
     * tracing to fail with IllegalAccessException.
     */
    private var vehicleId = "2001"
    /**
     * Volatile because the test reassigns it while coroutines read it through getLocation;
     * accuracy 12.9 is expected to arrive as 12 whole metres, so it is truncated, not rounded.
     */
    @Volatile private var fix: Result<Location> = Result.success(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 1.30123
        longitude = 103.8512
        accuracy = 12.9f
    })

    private val trail = GpsTrailImpl(
        app,
        object : AnalyticsRepository by unused() {
            override suspend fun sendGeoData(geoData: GeoData) = sent.add(geoData)
        },
        object : ProjectRepository by unused() {
            // A 1 s threshold keeps the wait from Connected to Failed short: the indicator test
            // sleeps THRESHOLD_SECONDS * 1000 + 300 ms.
            override suspend fun gpsSettings() = GpsSettings(gpsUpdatesIndicatorMinimalInterval = THRESHOLD_SECONDS)
        },
        object : Preferences by unused() {
            // The getter reads the test's field and the setter discards writes, so the trail
            // cannot change which vehicle it reports.
            override var vehicleId: String
                get() = this@GpsTrailRulesTest.vehicleId
                set(_) = Unit
            override var vehicleAgentId: String = "agent-2001"
            override var gpsLocation: GpsLocation? = null
        },
        object : SwatFusedLocation {
            override suspend fun getLocation() = fix
        },
        object : GPSLocationServiceManager by unused() {
            override fun isLocationServiceEnabled() = true
        }
    )

    init {
        // Location and the GPS provider start enabled so gpsStatus is not Off from the outset; the
        // indicator test switches both off to reach Off.
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        // Tracing ends first, then cancelling the scope stops any coroutine still running in it.
        trail.endTracing()
        scope.cancel()
    }

    /**
     * Connected while the tracker's echo is fresh, Failed once it is older than the project's
     * interval, Off while the device's location is off and after tracing ends.
     */
    @Test
    fun theIndicatorFollowsTheEchoAndTheDevicesLocation() {
        trail.beginTracing(scope)
        awaitSent(1)
        // Connected right after the first send, although socketGPSDataHasBeenReceived has not been
        // called yet.
        assertEquals(SwatGpsState.Connected, trail.gpsStatus())

        // 1.3 s is 300 ms past the 1 s threshold, so the last echo is now older than the project
        // allows.
        Thread.sleep(THRESHOLD_SECONDS * 1000 + 300)
        assertEquals(SwatGpsState.Failed, trail.gpsStatus())
        // A fresh echo turns the indicator back to Connected at once, with no new fix needed.
        trail.socketGPSDataHasBeenReceived()
        assertEquals(SwatGpsState.Connected, trail.gpsStatus())

        shadowOf(locationManager).setLocationEnabled(false)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Off even though the echo is only moments old, so a disabled device location takes
        // precedence over the echo's age.
        assertEquals(SwatGpsState.Off, trail.gpsStatus())

        trail.endTracing()
        assertEquals(SwatGpsState.Off, trail.gpsStatus())
    }

    /** A fix goes out as the vehicle's sample, its accuracy in whole metres, and is kept as the last location. */
    @Test
    fun aFixIsSentForTheVehicleAndKept() {
        trail.beginTracing(scope)
        awaitSent(1)
        val sample = sent.single()
        // The vehicle id string "2001" goes out as the integer 2001, while uid carries
        // vehicleAgentId.
        assertEquals(2001, sample.meta.vehicle.id)
        assertEquals("agent-2001", sample.uid)
        assertEquals(12, sample.data.single().coordinateAccuracy.horizontal)
        // Zero delta: the kept location must hold the fix's latitude exactly.
        assertEquals(1.30123, trail.gpsLastLocation!!.latitude, 0.0)
    }

    /** No fix sends nothing; no vehicle chosen fails the tracing. */
    @Test
    fun nothingIsSentWithoutAFixOrAVehicle() {
        // A failed location result must send nothing and must not reach the handler, since
        // failures may hold only the later exception.
        fix = Result.failure(NullPointerException("Location not available"))
        trail.beginTracing(scope)
        // A fixed wait, since there is no event to wait for when nothing should be sent.
        Thread.sleep(500)
        assertTrue(sent.isEmpty())

        // A valid but empty fix with a blank vehicle id: nothing is sent and tracing fails once
        // with IllegalAccessException, caught by the scope's handler.
        fix = Result.success(Location(LocationManager.GPS_PROVIDER))
        vehicleId = ""
        trail.beginTracing(scope)
        Thread.sleep(500)
        assertTrue(sent.isEmpty())
        assertTrue(failures.single() is IllegalAccessException)
    }

    /**
     * Polls every 10 ms for up to 5 s, then asserts, so a trail that never sends fails here
     * instead of at a later index.
     */
    private fun awaitSent(count: Int) {
        val end = System.currentTimeMillis() + 5_000
        while (sent.size < count && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(sent.size >= count)
    }

    private companion object {
        const val THRESHOLD_SECONDS = 1L
    }
}
