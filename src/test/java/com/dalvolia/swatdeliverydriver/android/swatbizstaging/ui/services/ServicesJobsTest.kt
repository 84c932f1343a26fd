/*
 * Tests the services screen end to end under Robolectric, against the backend that Host seeds and
 * serves. Each test starts from a new process and closes every activity afterwards. openServices
 * logs in, waits for the project list, taps "Demo Logistics" and waits for the services screen.
 * Host.runUntil polls each check, because lists and preferences fill asynchronously.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.app
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.awaitScreen
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.clickView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.openMain
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.viewTexts
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/** Picking a service (simulation) of the chosen project, and its empty state. */
@RunWith(RobolectricTestRunner::class)
class ServicesJobsTest {

    @Before
    fun newProcess() = Host.newProcess()

    @After
    fun closeActivities() = AppSteps.closeAll()

    /** The project's running services are listed; the chosen one is kept and opens its trips. */
    @Test
    fun aServiceIsKeptAndOpensItsTrips() {
        val server = Host.backend()
        val main = openServices()
        val list = AppSteps.shownScreen(main).requireView().findViewById<RecyclerView>(R.id.rvList)
        // Service 102 of this project ended yesterday.
        assertTrue(Host.runUntil { list.adapter?.itemCount == 1 })

        AppSteps.clickRow(list, 0)

        assertEquals(101, awaitScreen(main, R.id.trip_list_screen).getInt("SimulationId"))
        val prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
        assertTrue(Host.runUntil { prefs.getString("SIMULATION_ID", "") == "101" })
        // The stored BACCHUS_ID must match the bacchus_id of the backend's simulation 101 record;
        // the !! fails the test when that record is absent.
        assertEquals(server.record("simulation", 101)!!["bacchus_id"].asString, prefs.getString("BACCHUS_ID", ""))
        // The services request must filter by a lower bound on end time and name project 1, the
        // project tapped in openServices.
        assertTrue(server.requests("/api/v2/simulation?end_time__gte=").any { "project=1" in it.path })
    }

    /** A project without a running service shows the empty view. */
    @Test
    fun noRunningServiceShowsTheEmptyView() {
        // The lambda edits the seed before it is served. single throws unless exactly one
        // simulation has id 101. Ending it an hour ago leaves the project with no running service.
        Host.backend { seed ->
            seed.getAsJsonArray("simulation").map { it.asJsonObject }.single { it["id"].asInt == 101 }.addProperty("end_time", "now-1h")
        }
        openServices()

        assertTrue(Host.runUntil { app.getString(UtilsR.string.labelemptyVehiclePassengerTitle) in viewTexts() })
    }

    private fun openServices(): MainActivity {
        val main = openMain("alex@demo", "alex-pass")
        // Each wait must finish before the next tap, or the click can land on the wrong screen.
        AppSteps.awaitProjects(main)
        clickView("Demo Logistics")
        awaitScreen(main, R.id.services_screen)
        return main
    }
}
