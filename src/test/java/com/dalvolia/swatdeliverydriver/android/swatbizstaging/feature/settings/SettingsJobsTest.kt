/*
 * Checks the settings menu under Robolectric, with DriverSession as a JUnit rule that logs in,
 * goes online and follows the activities the app starts. Each test opens SettingsMenuActivity,
 * either from the drawer's settings entry or by navigating the driving screen to
 * redirect_to_settings. It then waits for SettingsMenuFragment's view before tapping rows by their
 * text. Results are read outside the UI: the PREFS shared preferences, AppCompatDelegate's default
 * night mode, GlobalInstance's dark flag, the polling utility, the services stopped, and the route
 * requests the server received.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings

import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R as AppR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.DriverSession
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.mock.SwatMockMapLocationDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.settings.submenu.SettingsMapThemeDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.service.BreakService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.common.GlobalInstance
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The settings menu, opened from the drawer or from the driving screen's menu.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @get:Rule
    val session = DriverSession()

    @Test
    fun darkMapThemeIsStoredAndTurnsNightModeOn() {
        session.login()
        val settings = openSettingsFromDrawer()

        chooseMapTheme(settings, UtilsR.string.labeldark)
        // The code is stored as a string: dark gives "2" here, and the system theme gives "0" in
        // systemThemeFollowsTheConfiguration.
        assertEquals("2", prefs().getString("MAP_THEME_CODE", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(GlobalInstance.darkThemeEnabled.get())
        // The row shows the chosen theme's label only after the menu is redrawn, so this waits
        // instead of checking at once.
        assertTrue("menu redrawn with Dark", Host.runUntil {
            session.shows(menu(settings).view, session.app.getString(UtilsR.string.labeldark))
        })
    }

    @Test
    fun systemThemeFollowsTheConfiguration() {
        // The device's own dark theme is on.
        session.app.getSystemService(UiModeManager::class.java).nightMode = UiModeManager.MODE_NIGHT_YES
        session.login()
        val settings = openSettingsFromDrawer()
        // Light is chosen first so that switching to the system theme has to move night mode from
        // NO to YES, taken from the device setting above.
        chooseMapTheme(settings, UtilsR.string.labellight)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        chooseMapTheme(settings, UtilsR.string.labeluseSystemTheme)
        assertEquals("0", prefs().getString("MAP_THEME_CODE", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(GlobalInstance.darkThemeEnabled.get())
    }

    @Test
    fun statusRowsShowServerAndGpsAndLogOutStopsTheServices() {
        session.login()
        val driving = session.goOnline(1001)
        // Polling must be running before settings open, so the assertFalse after log-out shows
        // log-out stopped it.
        assertTrue(Host.runUntil(15_000) { SwatPollingUtils.INSTANCE.isAlive() })

        // The driving screen's in-app menu entry "Settings".
        driving.findNavController().navigate(AppR.id.redirect_to_settings)
        val settings = settingsActivity()
        val fragment = menu(settings)
        // The server and GPS rows each show the connected label, so exactly two shown TextViews
        // must carry it.
        val connected = session.app.getString(UtilsR.string.vehicleSessionstatusconnected)
        assertTrue("server and GPS connected", Host.runUntil {
            session.shows(fragment.view, session.app.getString(UtilsR.string.labelserver)) &&
                countShown(fragment.requireView(), connected) == 2
        })

        // The driver scrolls down to the last rows.
        fragment.binding.recyclerView.scrollToPosition(fragment.binding.recyclerView.adapter!!.itemCount - 1)
        // Gives the RecyclerView time to lay out the last rows before the log-out row is looked up
        // by its text.
        Host.runFor(300)
        session.tapText(fragment.requireView(), session.app.getString(UtilsR.string.buttonlogOut))
        // The log-out confirmation is the latest dialog, and its positive button confirms.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Log-out must start the login activity and leave the settings activity finishing.
        session.nextActivity(ComposeLoginActivity::class.java)
        assertTrue(settings.get().isFinishing)
        // The default is also empty, so this holds whether BASIC_AUTH was removed or set to an
        // empty string.
        assertEquals("", prefs().getString("BASIC_AUTH", ""))
        assertFalse(SwatPollingUtils.INSTANCE.isAlive())
        // generateSequence stops at the first null, so every stop the shadow recorded is drained.
        // The socket and break services must both be among them, in any order.
        val stopped = generateSequence { shadowOf(session.app).nextStoppedService }.map { it.component?.className }.toList()
        assertTrue(stopped.toString(), SwatSocketService::class.java.name in stopped && BreakService::class.java.name in stopped)
    }

    @Test
    fun simulationPointIsStoredAndBecomesTheRouteStart() {
        session.login()
        val settings = openSettingsFromDrawer()
        val fragment = menu(settings)

        // What the menu's navigation-simulation entry opens.
        val picker = SwatMockMapLocationDialog.newInstance(fragment.parentFragmentManager, fragment)
        assertTrue(Host.runUntil { picker.view != null })
        // Moving the camera sets the point the picker selects when its button is tapped.
        picker.binding.mapView.getMapAsync { it.moveCamera(CameraUpdateFactory.newLatLng(LatLng(1.3000, 103.8400))) }
        Host.runFor(200)
        session.tap(picker.binding.btnSelect)
        // Only checks that the stored string contains 1.3; its exact format is not asserted.
        assertTrue("point stored", Host.runUntil {
            prefs().getString("NAV_SIMULATION_LOCATION", "").orEmpty().contains("1.3")
        })
        // Settings is closed before going online with the same vehicle.
        settings.get().finish()

        session.goOnline(1001)
        assertTrue("route from the point", Host.runUntil(15_000) {
            // The route request path begins with the picked point as longitude,latitude.
            session.server.requests("vehicle_route_proxy/1001/103.84,1.3;").isNotEmpty()
        })
    }

    private fun openSettingsFromDrawer(): ActivityController<SettingsMenuActivity> {
        // Waits for the main activity to show a fragment before tapping the drawer's settings
        // entry.
        session.awaitFragment<Fragment>()
        session.tap(session.main.get().findViewById(AppR.id.tv_settings))
        return settingsActivity()
    }

    private fun settingsActivity(): ActivityController<SettingsMenuActivity> =
        session.open(SettingsMenuActivity::class.java, session.nextActivity(SettingsMenuActivity::class.java))

    private fun menu(settings: ActivityController<SettingsMenuActivity>): SettingsMenuFragment {
        // A var because the runUntil lambda reassigns it on every poll; the value kept is the one
        // whose view was non-null.
        var fragment: SettingsMenuFragment? = null
        assertTrue(Host.runUntil {
            fragment = settings.get().supportFragmentManager.fragments.filterIsInstance<SettingsMenuFragment>().firstOrNull()
            fragment?.view != null
        })
        return fragment!!
    }

    /**
     * theme is a string resource id, matched by its text in the dialog. After the tap the choice
     * gets half a second to apply before callers assert.
     */
    private fun chooseMapTheme(settings: ActivityController<SettingsMenuActivity>, theme: Int) {
        val fragment = menu(settings)
        val mapTheme = session.app.getString(UtilsR.string.labelmapTheme)
        assertTrue(Host.runUntil { session.shows(fragment.view, mapTheme) })
        session.tapText(fragment.requireView(), mapTheme)
        var dialog: SettingsMapThemeDialog? = null
        assertTrue(Host.runUntil {
            dialog = settings.get().supportFragmentManager.fragments.filterIsInstance<SettingsMapThemeDialog>().firstOrNull()
            dialog?.view != null && session.shows(dialog?.view, session.app.getString(theme))
        })
        session.tapText(dialog!!.requireView(), session.app.getString(theme))
        Host.runFor(500)
    }

    /**
     * Counts TextViews whose text equals text exactly. A view that is not VISIBLE adds nothing for
     * its whole subtree.
     */
    private fun countShown(root: View, text: String): Int = when {
        root.visibility != View.VISIBLE -> 0
        root is TextView -> if (root.text.toString() == text) 1 else 0
        root is ViewGroup -> (0 until root.childCount).sumOf { countShown(root.getChildAt(it), text) }
        else -> 0
    }

    /**
     * Every stored key checked here (MAP_THEME_CODE, BASIC_AUTH, NAV_SIMULATION_LOCATION) is read
     * from this PREFS file.
     */
    private fun prefs() = session.app.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
}
