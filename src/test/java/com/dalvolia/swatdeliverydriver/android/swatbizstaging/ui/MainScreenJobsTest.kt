/*
 * Each test starts a fresh process, seeds the backend through Host.backend, opens MainActivity as
 * alex@demo through AppSteps and checks what the activity does on its own: the version-check
 * dialog and both ways of logging out. Results are read from Robolectric's shadows (the latest
 * dialog, the next started intent, stopped services, toasts) and from the app's shared preferences
 * and database. The seed lambdas edit the backend's JSON; in the 401 test a second Host.backend
 * call changes the password after login so the next request is rejected.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.app
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.nextStarted
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.openMain
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.GpsTracker
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.services.FloatingViewService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * MainActivity's own jobs: the update check and logging out, by hand or forced by a 401.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobsTest {

    @Before
    fun newProcess() = Host.newProcess()

    @After
    fun closeActivities() = AppSteps.closeAll()

    /** A newer required version on the company API blocks the app with its dialog. */
    @Test
    fun aRequiredUpdateBlocksTheApp() {
        // The returned server records requests, used below to prove the check asked the versions
        // endpoint for this app id.
        val server = Host.backend { seed -> latestVersion(seed, required = true) }
        openMain("alex@demo", "alex-pass")

        // The dialog shows asynchronously, so awaitDialog runs the host until it appears.
        val dialog = awaitDialog()
        assertTrue(server.requests("/v1/eros/apps/versions?app_id=swat_driver_2_android").isNotEmpty())
        assertEquals(app.getString(UtilsR.string.alertupdateIsRequiredTitle), title(dialog))
        // A required update's dialog cannot be dismissed with back or an outside tap.
        assertFalse(shadowOf(dialog).isCancelable)

        // The positive button opens the store listing with an ACTION_VIEW intent, checked only by
        // its URL prefix.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val store = nextStarted()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        // The Update button never closes the dialog.
        assertTrue(dialog.isShowing)
    }

    /** An update that isn't required can be put off with "Later". */
    @Test
    fun anAvailableUpdateCanBePutOff() {
        Host.backend { seed -> latestVersion(seed, required = false) }
        openMain("alex@demo", "alex-pass")

        val dialog = awaitDialog()
        assertEquals(app.getString(UtilsR.string.alertupdateIsAvailableTitle), title(dialog))
        // Later is the negative button; running the host 100 ms lets the dismissal take effect
        // before the check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Host.runFor(100)

        assertFalse(dialog.isShowing)
    }

    /**
     * The drawer's Log out clears the stored session and the database, stops the services and
     * opens the launcher as a new task.
     */
    @Test
    fun logOutClearsTheSessionAndOpensTheLauncher() {
        Host.backend()
        val main = openMain("alex@demo", "alex-pass")
        val db = SwatDatabase.getDatabase(app).openHelper.writableDatabase
        // A node_group row inserted through raw SQL gives the database-clearing check something to
        // delete.
        db.execSQL("INSERT INTO node_group (node_summary_id, dropoff_count, pickup_count, point_count, total_count) VALUES ('g1', 1, 1, 2, 2)")

        // Log out asks for confirmation first; the positive button of the latest dialog confirms
        // it.
        main.findViewById<View>(R.id.tvLogOut).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val launcher = nextStarted()
        assertEquals(ComposeLoginActivity::class.java.name, launcher.component!!.className)
        // Masks the flags so only the two task flags are compared; any other flags on the intent
        // are ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            launcher.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertTrue(main.isFinishing)
        val prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
        // The keys are left as empty strings, not removed: a missing key would read as null here.
        assertEquals("", prefs.getString("BASIC_AUTH", null))
        assertEquals("", prefs.getString("LOGIN_DATA", null))
        db.query("SELECT COUNT(*) FROM node_group").use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
        // Drains Robolectric's queue of stopped services until it returns null; containsAll allows
        // other services to have stopped too.
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()
        assertTrue(stopped.containsAll(listOf(GpsTracker::class.java.name, SwatSocketService::class.java.name,
            FloatingViewService::class.java.name)))
    }

    /** A 401 on any call (here the password changed on the server) logs out with a toast. */
    @Test
    fun aRejectedSessionLogsOut() {
        Host.backend()
        // Logs in with the real password and waits for the project list before the password
        // changes, so the login itself succeeds.
        val list = AppSteps.awaitProjects(openMain("alex@demo", "alex-pass"))
        Host.backend { seed -> user(seed, "alex").addProperty("_password", "changed") }

        // Opening the first project makes a request with the old credentials, which the changed
        // seed rejects.
        AppSteps.clickRow(list, 0)

        val launcher = nextStarted()
        assertEquals(ComposeLoginActivity::class.java.name, launcher.component!!.className)
        assertTrue(ShadowToast.showedToast("Unauthorized, please re-login"))
        assertEquals("", app.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("BASIC_AUTH", null))
    }

    private fun awaitDialog(): AlertDialog {
        // Runs the host until the latest dialog is a showing AlertDialog and fails the test if
        // that never happens.
        assertTrue(Host.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Reads the title from the AppCompat alert layout's title view; null if the dialog has none.
     */
    private fun title(dialog: AlertDialog) =
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /**
     * Sets the seed's latest swat_driver_2_android version to minor 8, patch 0 with the given
     * required flag; both update tests need this to count as newer than the running app.
     */
    private fun latestVersion(seed: JsonObject, required: Boolean) =
        seed.getAsJsonObject("app_version").getAsJsonObject("swat_driver_2_android").getAsJsonObject("latest").apply {
            addProperty("minor", 8)
            addProperty("patch", 0)
            addProperty("required", required)
        }

    /**
     * single throws if the seed holds no user with that username or more than one, so a bad seed
     * fails loudly.
     */
    private fun user(seed: JsonObject, username: String): JsonObject =
        seed.getAsJsonArray("user").map { it.asJsonObject }.single { it["username"].asString == username }
}
