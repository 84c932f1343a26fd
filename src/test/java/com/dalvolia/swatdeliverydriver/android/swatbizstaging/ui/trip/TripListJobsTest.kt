package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip

import android.Manifest
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.app
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.awaitScreen
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.clickView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.openMain
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.viewTexts
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.GpsTracker
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview.RouteOverviewFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.adapter.TripVehiclesAdapter
import com.google.gson.JsonObject
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * The trip list of a service: the driver's vehicles with their summaries, search, the empty
 * state and the go-online time window.
 */
@RunWith(RobolectricTestRunner::class)
class TripListJobsTest {

    @Before
    fun newProcess() = Host.newProcess()

    @After
    fun closeActivities() = AppSteps.closeAll()

    /**
     * Entering stops the trip's background work; the driver's vehicle shows with its summary
     * and, inside the go-online window, a tap keeps it, reports it (analytics) and opens its
     * connect screen.
     */
    @Test
    fun aVehicleInItsWindowOpensItsConnectScreen() {
        val server = Host.backend()
        val main = openTrips()
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.map { it.component!!.className }.toList()
        assertTrue(stopped.containsAll(listOf(GpsTracker::class.java.name, SwatSocketService::class.java.name)))

        val list = awaitVehicles(main, 2, "LOG-1")
        assertTrue(server.requests("/api/v2/simulation/101/vehicles_route_summary_info?vehicle_ids=1001").isNotEmpty())
        AppSteps.clickRow(list, 0)

        assertEquals(1001, awaitScreen(main, R.id.connect_delivery_fragment).getInt("vehicle_id"))
        val prefs = app.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
        assertEquals("1001", prefs.getString("VEHICLE_ID", ""))
        assertEquals("agent-1001", prefs.getString("VEHICLE_AGENT_ID", ""))
        assertTrue(Host.runUntil { server.records("event").any { "da_open" in it.toString() && "agent-1001" in it.toString() } })
    }

    /**
     * A passenger driver lands on the upcoming trips straight from login (navigate_to); with
     * location granted, a tap opens the passenger connect screen.
     */
    @Test
    fun aPassengersTripsOpenFromLogin() {
        Host.backend()
        val main = openMain("lena@metro", "lena-pass")
        assertEquals(201, awaitScreen(main, R.id.trip_list_screen).getInt("SimulationId"))
        val list = awaitVehicles(main, 1, "BUS-2")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)

        AppSteps.clickRow(list, 0)

        assertEquals("2002", awaitScreen(main, R.id.connect_passenger_fragment).getString("vehicle_id"))
    }

    /**
     * A row's summary that is followed at once by the next row's (each comes as a new list) is
     * still drawn: the second list does not cancel the first one's diff after its data is taken.
     */
    @Test
    fun summariesThatFollowEachOtherAtOnceAreAllDrawn() {
        Host.backend()
        val main = openTrips()
        val list = awaitVehicles(main, 2, "LOG-1")
        val trips = AppSteps.shownScreen(main) as TripListFragment
        val rows = (list.adapter as TripVehiclesAdapter).snapshot().items
        fun renamed(row: VehicleDisplayWrapper) =
            row.copy(summary = row.summary!!.copy(vehicleServiceNumber = row.summary!!.vehicleServiceNumber + " new"))
        // Every worker of Dispatchers.Default is busy until the second list comes, as on a loaded
        // device, so a diff run there is still pending then.
        val workers = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
        val busy = CountDownLatch(workers)
        val release = CountDownLatch(1)
        repeat(workers) { CoroutineScope(Dispatchers.Default).launch { busy.countDown(); release.await(10, TimeUnit.SECONDS) } }
        busy.await(5, TimeUnit.SECONDS)

        trips.showVehicleList(PagingData.from(listOf(renamed(rows[0]), rows[1])))
        shadowOf(Looper.getMainLooper()).idle()
        trips.showVehicleList(PagingData.from(listOf(renamed(rows[0]), renamed(rows[1]))))
        release.countDown()

        assertTrue("shown: ${viewTexts()}", Host.runUntil { "LOG-1 new" in viewTexts() })
    }

    /** Search keeps the vehicles whose service number holds the text, whatever its case. */
    @Test
    fun searchFiltersTheVehicles() {
        // All four vehicles of the service are the driver's.
        Host.backend { seed -> listOf(1002, 1003).forEach { vehicle(seed, it).addProperty("driver", 11) } }
        val main = openTrips()
        awaitVehicles(main, 4, "LOG-1")

        val search = toolbar(main).menu.findItem(UtilsR.id.search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("log-2", false)

        val list = AppSteps.shownScreen(main).requireView().findViewById<RecyclerView>(R.id.rvList)
        assertTrue(Host.runUntil { list.adapter?.itemCount == 1 && "LOG-2" in viewTexts() && "LOG-1" !in viewTexts() })
    }

    /** A service without vehicles for the driver shows the empty view. */
    @Test
    fun noVehiclesShowTheEmptyView() {
        Host.backend { seed -> listOf(1001, 1004).forEach { vehicle(seed, it).add("driver", null) } }
        openTrips()

        assertTrue(Host.runUntil { app.getString(UtilsR.string.labelemptyVehicleLogisticTitle) in viewTexts() })
    }

    /**
     * Too early for the go-online window (project offset 300 minutes), a vehicle with stops opens
     * the read-only route overview instead of the connect screen (its map asks for location and
     * phone state, granted here).
     */
    @Test
    fun tooEarlyAVehicleShowsItsRouteInstead() {
        Host.backend { seed ->
            vehicle(seed, 1001).apply {
                addProperty("start_time", "now+8h")
                addProperty("end_time", "now+16h")
            }
        }
        val main = openTrips()
        // LOG-4, in its window, comes first; the too-early LOG-1 is the second row.
        val list = awaitVehicles(main, 2, "LOG-4")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE)

        list.scrollToPosition(1)
        AppSteps.clickRow(list, 1)

        val trips = AppSteps.shownScreen(main)
        assertTrue(Host.runUntil { trips.childFragmentManager.fragments.any { it is RouteOverviewFragment } })
        assertEquals(R.id.trip_list_screen, AppSteps.navController(main).currentDestination?.id)
        assertFalse(R.id.connect_delivery_fragment == AppSteps.navController(main).currentDestination?.id)
    }

    /** Logs in, picks the logistics project and its running service. */
    private fun openTrips(): MainActivity {
        val main = openMain("alex@demo", "alex-pass")
        AppSteps.awaitProjects(main)
        clickView("Demo Logistics")
        awaitScreen(main, R.id.services_screen)
        AppSteps.clickRow(AppSteps.shownScreen(main).requireView().findViewById(R.id.rvList), 0)
        awaitScreen(main, R.id.trip_list_screen)
        return main
    }

    /**
     * Waits until the trip list holds [count] vehicles and shows the first, [serviceNumber], and
     * every row on screen has its summary.
     */
    private fun awaitVehicles(main: MainActivity, count: Int, serviceNumber: String): RecyclerView {
        val list = AppSteps.shownScreen(main).requireView().findViewById<RecyclerView>(R.id.rvList)
        assertTrue("shown: ${viewTexts()}", Host.runUntil(15_000) {
            list.adapter?.itemCount == count && serviceNumber in viewTexts() && list.childCount > 0 &&
                (0 until list.childCount).none { list.getChildAt(it).findViewById<View>(R.id.llLoadingWaypoints)?.isShown == true }
        })
        return list
    }

    private fun toolbar(main: MainActivity): Toolbar = AppSteps.shownScreen(main).requireView().findViewById(R.id.toolbar)

    private fun vehicle(seed: JsonObject, id: Int): JsonObject =
        seed.getAsJsonArray("vehicle").map { it.asJsonObject }.single { it["id"].asInt == id }

}
