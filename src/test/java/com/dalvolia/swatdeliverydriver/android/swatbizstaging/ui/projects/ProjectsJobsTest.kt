package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.app
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.awaitScreen
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.clickView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.openMain
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.viewTexts
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * Picking a project: the stand-in's projects page by page, the empty state, and where a
 * logistics or a passenger project leads.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectsJobsTest {

    @Before
    fun newProcess() = Host.newProcess()

    @After
    fun closeActivities() = AppSteps.closeAll()

    /** The user's projects are listed; a logistics project is kept and leads to its services. */
    @Test
    fun aLogisticsProjectLeadsToItsServices() {
        val server = Host.backend()
        val main = openMain("alex@demo", "alex-pass")
        AppSteps.awaitProjects(main)
        assertTrue(viewTexts().containsAll(listOf("Demo Logistics", "Demo Shuttle")))

        clickView("Demo Logistics")

        assertEquals(1, awaitScreen(main, R.id.services_screen).getInt("ProjectId"))
        assertTrue(app.getSharedPreferences("PREFS", Context.MODE_PRIVATE).getString("PROJECT", "")!!.contains("Demo Logistics"))
        assertTrue(server.requests("/api/v2/project?limit=20&offset=0").isNotEmpty())
    }

    /**
     * A passenger project skips the services: with no vehicle for the driver it tells so and
     * stays; with one it opens the upcoming trips of that vehicle's service.
     */
    @Test
    fun aPassengerProjectLeadsToTheDriversTrips() {
        Host.backend()
        val main = openMain("alex@demo", "alex-pass")
        AppSteps.awaitProjects(main)
        Host.backend { seed -> vehicle(seed, 2001).add("driver", null) }

        clickView("Demo Shuttle")
        assertTrue(Host.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertTrue(app.getString(UtilsR.string.labelnoVehicles) in viewTexts())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(R.id.projects_screen, AppSteps.navController(main).currentDestination?.id)

        Host.backend()
        clickView("Demo Shuttle")
        assertEquals(201, awaitScreen(main, R.id.trip_list_screen).getInt("SimulationId"))
    }

    /**
     * A passenger project that skips the upcoming trips sends login's navigate_to to the
     * vehicle's connect screen, past the project list; back from there, the projects are listed.
     */
    @Test
    fun navigateToFromLoginSkipsTheProjectList() {
        Host.backend { seed ->
            seed.getAsJsonArray("project").map { it.asJsonObject }.single { it["id"].asInt == 2 }
                .getAsJsonObject("data").getAsJsonObject("settings").addProperty("show_upcoming_trips_screen", false)
        }
        val main = openMain("lena@metro", "lena-pass")

        assertEquals("2002", awaitScreen(main, R.id.connect_passenger_fragment).getString("vehicle_id"))

        main.onBackPressedDispatcher.onBackPressed()
        AppSteps.awaitProjects(main)
        assertTrue("Demo Shuttle" in viewTexts())
    }

    /** The list asks for the next page of 20 when scrolled to its end. */
    @Test
    fun projectsLoadPageByPage() {
        val server = Host.backend { seed -> extraProjects(seed, 22) }
        val main = openMain("alex@demo", "alex-pass")
        val list = screenList(main)
        assertTrue(Host.runUntil { list.adapter?.itemCount == 20 })

        list.scrollToPosition(19)

        assertTrue(Host.runUntil { list.adapter?.itemCount == 24 })
        assertTrue(server.requests("/api/v2/project?limit=20&offset=20").isNotEmpty())
    }

    /** A user without projects sees the empty-project view. */
    @Test
    fun noProjectsShowTheEmptyView() {
        Host.backend { seed -> user(seed, "alex").add("_projects", com.google.gson.JsonArray()) }
        val main = openMain("alex@demo", "alex-pass")
        awaitScreen(main, R.id.projects_screen)

        assertTrue(Host.runUntil { app.getString(UtilsR.string.labelemptyProjectTitle) in viewTexts() })
        assertEquals(0, screenList(main).adapter?.itemCount)
    }

    private fun screenList(main: com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity): RecyclerView {
        awaitScreen(main, R.id.projects_screen)
        return AppSteps.shownScreen(main).requireView().findViewById(R.id.rvList)
    }

    private fun extraProjects(seed: JsonObject, count: Int) {
        val projects = seed.getAsJsonArray("project")
        val template = projects[0].asJsonObject
        val alex = user(seed, "alex").getAsJsonArray("_projects")
        (1..count).forEach { n ->
            projects.add(template.deepCopy().apply {
                addProperty("id", 100 + n)
                addProperty("name", "Extra $n")
            })
            alex.add(100 + n)
        }
    }

    private fun user(seed: JsonObject, username: String): JsonObject =
        seed.getAsJsonArray("user").map { it.asJsonObject }.single { it["username"].asString == username }

    private fun vehicle(seed: JsonObject, id: Int): JsonObject =
        seed.getAsJsonArray("vehicle").map { it.asJsonObject }.single { it["id"].asInt == id }
}
