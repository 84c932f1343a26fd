/*
 * Checks that Go online is refused, with nothing sent, when GPS is off or location permission is
 * denied. Each test sets GPS and permissions before opening the connect screen, taps Go online,
 * then clicks the positive button of the dialog it finds by title. startedActivities drains the
 * intents the app started. assertNothingSent then waits a second and checks that no driver action
 * was posted, no service was started and the app is still on the connect screen.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.LogisticsDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/**
 * The checks before going online: GPS must be on, and location must be allowed; each
 * refusal shows its dialog with a way to the setting, and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectDeliveryRulesTest {

    /**
     * Assigned in setUp, before any test step.
     */
    private lateinit var server: StandInServer
    /**
     * Constructing LogisticsDriver calls Host.newProcess for each test instance.
     */
    private val driver = LogisticsDriver()

    @Before
    fun setUp() {
        Host.connectNetwork()
        server = Host.backend()
    }

    @After
    fun tearDown() = driver.close()

    @Test
    fun goOnlineWithGpsOffShowsTheGpsDialogLinkingToLocationSettings() {
        // Permissions are granted first, so only the GPS check can refuse the tap.
        driver.grantPermissions()
        driver.gps(false)
        driver.openConnectScreen()
        driver.awaitConnectScreenLoaded()

        driver.tap(driver.shownOnScreen(R.id.bt_go_online))

        positiveButtonOf("Location is off").performClick()
        assertTrue(startedActivities().any { it.action == Settings.ACTION_LOCATION_SOURCE_SETTINGS })
        assertNothingSent()
    }

    @Test
    fun goOnlineWithLocationDeniedShowsThePermissionDialogLinkingToAppSettings() {
        // grantPermissions is not called, so location is not allowed and the tap leads to a
        // permission request instead of the GPS dialog.
        driver.gps(true)
        driver.openConnectScreen()
        driver.awaitConnectScreenLoaded()

        driver.tap(driver.shownOnScreen(R.id.bt_go_online))
        // checkNotNull fails with "no permission prompt" if the tap requested nothing.
        val request = checkNotNull(shadowOf(driver.main.get()).lastRequestedPermission) { "no permission prompt" }
        assertTrue(request.requestedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION))
        // Answers as a driver refusing all permissions: one PERMISSION_DENIED per requested
        // permission, for example two requested give [DENIED, DENIED].
        driver.main.get().onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )

        positiveButtonOf("Background location access").performClick()
        // single() fails if app details settings were opened zero times or more than once.
        val settings = startedActivities().single { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:${driver.app.packageName}", settings.dataString)
        assertNothingSent()
    }

    private fun positiveButtonOf(title: String): android.widget.Button {
        // Polls until the latest dialog is showing with exactly this title. A dialog with another
        // title keeps it waiting until runUntil gives up and check fails.
        check(Host.runUntil {
            driver.latestDialog?.takeIf { it.isShowing }
                ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() == title
        }) { "no \"$title\" dialog" }
        // The cast assumes the dialog is an androidx AlertDialog.
        return (driver.latestDialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }

    /** What the app started, once the dialog's click has been handled on the main looper. */
    private fun startedActivities(): List<Intent> {
        // The click's handling runs on the main looper, so it is given time before the queue is
        // read.
        Host.runFor(300)
        // generateSequence stops at the first null, so each call empties the queue and a later
        // call sees only newer starts.
        return generateSequence { shadowOf(driver.app).nextStartedActivity }.toList()
    }

    private fun assertNothingSent() {
        // Waits a second so that a late asynchronous request or service start would already be
        // recorded.
        Host.runFor(1_000)
        assertTrue(server.requests("microservices/driver/action").isEmpty())
        // peekNextStartedService reads without removing, so a service start stays queued.
        assertEquals(null, shadowOf(driver.app).peekNextStartedService())
        assertEquals(driver.nav.currentDestination?.id, R.id.connect_delivery_fragment)
    }
}
