/*
 * Runs the app under Robolectric against the server from Host.backend() to check the route
 * overview. The overview is opened three ways: the connect screen's View route button, the trip
 * list when the trip is too early, and the driving screen's menu. Every test starts from the state
 * setUp builds, and tearDown closes the driver. Helpers find the overview among the current
 * screen's child fragments and read its RecyclerView rows by id, so stop names, row menu buttons
 * and the Navigate action are checked on views actually laid out. Server data is arranged before
 * the app reads it: records are edited, or the warehouse pickups are marked done through
 * BackOffice.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.route_overview

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R as AppR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.NodeDeliveryPointContainerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.order_list.NodeDeliveryDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.BackOffice
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.LogisticsDriver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragment
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.R as LogisticR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * Previewing a vehicle's route before going online and the route overview (change the next
 * stop) for alex@demo's logistics vehicle LOG-1 (1001), with the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class RouteOverviewJobsTest {

    /**
     * lateinit because the server is only obtained in setUp, after the network is connected; tests
     * both edit its records and read the requests it kept.
     */
    private lateinit var server: StandInServer
    private val driver = LogisticsDriver()

    @Before
    fun setUp() {
        // Every test starts with the network connected, the driver's permissions granted and GPS
        // on with a fix at 1.3, 103.85. A test that needs a permission missing denies it itself,
        // as the phone-state test does.
        Host.connectNetwork()
        server = Host.backend()
        driver.grantPermissions()
        driver.gps(true)
        driver.fix(1.3, 103.85)
    }

    /**
     * JUnit runs this after every test, passing or failing.
     */
    @After
    fun tearDown() = driver.close()

    /**
     * From the connect screen the overview lists the three stops in route order. It asks the
     * routing engine for a route only after fetching the stops, draws that route, and offers no
     * way to navigate to a stop.
     */
    @Test
    fun viewRouteFromTheConnectScreenListsTheStopsReadOnly() {
        driver.openConnectScreen()
        driver.awaitConnectScreenLoaded()
        driver.tap(driver.shownOnScreen(AppR.id.bt_view_route))

        val overview = awaitOverview()
        assertEquals(listOf("Central Warehouse", "Raffles Place", "Tanjong Pagar"), stops(overview))
        // Its route through the stops, from the vehicle's OSRM engine, asked for after the stops.
        val stopsAsked = server.requests().indexOfFirst { "vehicle/1001/nodes_grouped" in it.path }
        // indexOfFirst gives -1 when no nodes_grouped request was made, so this must hold before
        // drop(stopsAsked) can show the route request came later.
        assertTrue(stopsAsked >= 0)
        assertTrue(Host.runUntil {
            server.requests().drop(stopsAsked).any {
                // The path lists the stops as longitude,latitude pairs joined by semicolons, in
                // the same order as the list shows them.
                it.host.startsWith("osrm.") && it.url.encodedPath == "/directions/v5/mapbox/car/103.852,1.2966;103.8514,1.284;103.8458,1.2764"
            }
        })
        // If the style or source is not there yet, the ?. chain gives null and orEmpty turns it
        // into an empty list, so the wait keeps polling until the route has features.
        assertTrue("route on the map", Host.runUntil {
            overview.getMapboxMap()?.style?.getSourceAs<GeoJsonSource>("route_source_id")?.querySourceFeatures(null).orEmpty().isNotEmpty()
        })
        // Read-only: no stop offers to navigate there.
        tapStop(overview, "Tanjong Pagar")
        assertTrue(driver.visibleWithText(overview.requireView(), "Navigate") == null)
        // Only rows currently laid out are checked, and none of them may show its menu button.
        assertTrue(rowButtons(overview).none { it.isShown })
    }

    /** Phone state not yet allowed: the overview waits for the driver's answer to the prompt. */
    @Test
    fun viewRouteAsksForPhoneStateAndShowsTheRouteOnceAllowed() {
        driver.openConnectScreen()
        driver.awaitConnectScreenLoaded()
        // A notifications prompt is already waiting once the connect screen has loaded. It is
        // answered first so that the next prompt seen is the one View route raises, and
        // allowPrompt asserts it names phone state alone.
        allowPrompt(PERMISSION_NOTIFICATIONS)
        shadowOf(driver.app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        driver.tap(driver.shownOnScreen(AppR.id.bt_view_route))

        // peek leaves the prompt queued for allowPrompt to take. The half second after it gives
        // the overview time to close early if it were going to.
        check(Host.runUntil { shadowOf(driver.main.get()).peekNextStartedActivityForResult() != null }) { "no prompt" }
        Host.runFor(500)
        assertNotNull("the overview closed before the prompt was answered", overview())
        allowPrompt(Manifest.permission.READ_PHONE_STATE)

        // awaitOverview waits for stop rows, so this also shows the stops load once the prompt is
        // answered.
        val overview = awaitOverview()
        assertEquals(listOf("Central Warehouse", "Raffles Place", "Tanjong Pagar"), stops(overview))
        assertTrue("route on the map", Host.runUntil {
            overview.getMapboxMap()?.style?.getSourceAs<GeoJsonSource>("route_source_id")?.querySourceFeatures(null).orEmpty().isNotEmpty()
        })
    }

    @Test
    fun tooEarlyToGoOnlineTheTripOpensTheReadOnlyOverview() {
        // LOG-1 starts in 6 hours, later than the project's driver_advance_online_offset (300 min).
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        // The Z pattern writes a numeric offset such as +0800, so start_time is six hours from now
        // whatever the JVM's default zone.
        val now = ZonedDateTime.now(ZoneId.of("Asia/Singapore"))
        // The edit lands before the trip list opens, so the list's first read already has the
        // later times.
        server.edit("vehicle", 1001) {
            it.addProperty("start_time", now.plusHours(6).format(format))
            it.addProperty("end_time", now.plusHours(14).format(format))
        }
        driver.openTripList()

        // Tapped again while the list says "The selected vehicle is being loaded."
        for (attempt in 1..10) {
            // scrollToRow may give null while the row is absent, and the tap is then skipped. Each
            // attempt waits up to 1.5 s, so ten attempts allow about 15 s.
            driver.scrollToRow("LOG-1")?.performClick()
            if (Host.runUntil(1_500) { overview() != null }) break
        }
        val overview = awaitOverview()
        // The navigation destination stays the trip list: the overview is a child fragment of the
        // current screen, not a navigation step.
        assertEquals(AppR.id.trip_list_screen, driver.nav.currentDestination?.id)
        assertEquals(listOf("Central Warehouse", "Raffles Place", "Tanjong Pagar"), stops(overview))
        assertTrue(rowButtons(overview).none { it.isShown })
    }

    @Test
    fun navigateHereTakesTheStopNextAndDrivesThere() {
        // With the warehouse pickups already done, driving starts at Raffles Place, as the next
        // line waits for.
        completePickupsAtTheWarehouse()
        driveOnline()
        assertTrue(Host.runUntil { driver.text(LogisticR.id.tv_place_title) == "Raffles Place" })

        val overview = openOverviewFromDriving()
        tapStop(overview, "Tanjong Pagar")
        driver.tap(checkNotNull(driver.visibleWithText(overview.requireView(), "Navigate")))
        confirm("Navigate to this stop")

        // let discards runUntil's Boolean. The wait only ensures a second action request exists
        // before the last one is read as the Navigate request.
        val action = Host.runUntil { server.requests("microservices/driver/action").size == 2 }
            .let { server.requests("microservices/driver/action").last().json!!.asJsonObject.getAsJsonObject("action") }
        assertEquals("take_next_ongoing_stop", action["action_type"].asString)
        // The stop is named by node 7004's uid as the server holds it, not by its numeric id.
        assertEquals(listOf(server.record("node", 7004)!!["uid"].asString), action["ongoing_nodes_uids"].asJsonArray.map { it.asString })
        assertTrue(Host.runUntil { driver.text(LogisticR.id.tv_place_title) == "Tanjong Pagar" })
        // The route request made after the change ends at Tanjong Pagar, the last
        // longitude,latitude pair in its path.
        assertTrue(Host.runUntil { server.requests("/vehicle_route_proxy/1001/").any { it.url.encodedPath.endsWith(";103.8458,1.2764") } })
    }

    @Test
    fun aDoneStopsChipPreviewsItsProofs() {
        completePickupsAtTheWarehouse()
        driveOnline()
        val overview = openOverviewFromDriving()

        val warehouse = checkNotNull(driver.row(overview.requireView(), "Central Warehouse"))
        // The done warehouse stop's chip opens an order list preview, which fetches nodeaction for
        // node 7001 and receives the displays in its arguments.
        warehouse.findViewById<View>(R.RouteOverviewViewIds.chip).performClick()

        assertTrue(Host.runUntil { orderListPreview() != null })
        assertTrue(server.requests("nodeaction").any { it.url.queryParameter("node") == "7001" })
        @Suppress("DEPRECATION")
        val shown = orderListPreview()!!.requireArguments().getSerializable("node_displays") as ArrayList<*>
        // Only the first display is checked: its photo URLs must be exactly the one proof
        // BackOffice recorded for the pickups.
        assertEquals(listOf(PROOF), (shown.first() as NodeDeliveryDisplay).proofOfPhotoUrls)
    }

    @Test
    fun aDropOffWhosePickupIsStillDueShowsTheRestrictedStopAlert() {
        // No pickups are completed, so the warehouse is still the current stop and Raffles Place's
        // drop-offs depend on pickups not done yet.
        driveOnline()
        assertTrue(Host.runUntil { driver.text(LogisticR.id.tv_place_title) == "Central Warehouse" })
        val overview = openOverviewFromDriving()

        tapStop(overview, "Raffles Place")
        driver.tap(checkNotNull(driver.visibleWithText(overview.requireView(), "Navigate")))

        assertTrue(Host.runUntil { dialogTitle() == "Stop has drop-offs" })
        // One action request, one fewer than when Navigate goes through in
        // navigateHereTakesTheStopNextAndDrivesThere: the alert stops the change from being sent.
        assertEquals(1, server.requests("microservices/driver/action").size)
    }

    @Test
    fun withoutAllowDriverChangeNextStopNoStopOffersToBeTakenNext() {
        // The project setting is switched off before the app goes online, so the data it loads
        // already carries it.
        server.edit("project", 1) {
            it.getAsJsonObject("data").getAsJsonObject("logistics_settings").addProperty("allow_driver_change_next_stop", false)
        }
        completePickupsAtTheWarehouse()
        driveOnline()
        val overview = openOverviewFromDriving()

        tapStop(overview, "Tanjong Pagar")
        assertTrue(driver.visibleWithText(overview.requireView(), "Navigate") == null)
        assertTrue(rowButtons(overview).none { it.isShown })
    }

    // ---- helpers ------------------------------------------------------------------------------

    private fun driveOnline() {
        driver.openConnectScreen()
        driver.goOnline()
    }

    /** The driving screen's menu, "View route". */
    private fun openOverviewFromDriving(): RouteOverviewFragment {
        // A current place display on the driving screen is waited for before the menu is tapped;
        // the popup then gets up to 3 s to appear.
        check(Host.runUntil { (driver.screen as? DrivingDeliveryFragment)?.currentPlaceDisplay != null })
        driver.shownOnScreen(LogisticR.id.ivMenu).performClick()
        check(Host.runUntil(3_000) { driver.popupContent() != null }) { "no menu" }
        val menu = driver.popupContent()!!
        menu.findViewById<View>(UtilsR.id.tv_view_route).performClick()
        return awaitOverview()
    }

    private fun awaitOverview(): RouteOverviewFragment {
        // An overview that is added but has no rows yet does not count, so callers always get one
        // whose stop list has loaded.
        check(Host.runUntil { overview()?.let { stops(it).isNotEmpty() } == true }) { "no route overview" }
        return overview()!!
    }

    /**
     * Only an added overview counts, so one that was removed but is still held by the manager is
     * skipped.
     */
    private fun overview(): RouteOverviewFragment? =
        driver.screen.childFragmentManager.fragments.filterIsInstance<RouteOverviewFragment>().firstOrNull { it.isAdded }

    /**
     * Unlike overview(), this takes the first preview whether or not it is added.
     */
    private fun orderListPreview(): NodeDeliveryPointContainerFragment? =
        driver.screen.childFragmentManager.fragments.filterIsInstance<NodeDeliveryPointContainerFragment>().firstOrNull()

    /** The stop names in the overview's list, in order. */
    private fun stops(overview: RouteOverviewFragment): List<String> =
        rows(overview).mapNotNull { it.findViewById<android.widget.TextView>(R.RouteOverviewViewIds.tvAddress)?.text?.toString() }

    private fun rows(overview: RouteOverviewFragment): List<View> {
        // Returns no rows before the view exists. Only the RecyclerView's current children are
        // returned, so rows scrolled out of view are missing from stops() and rowButtons().
        val list = overview.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.RouteOverviewViewIds.recyclerView) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * mapNotNull drops rows that have no menu button view at all.
     */
    private fun rowButtons(overview: RouteOverviewFragment): List<View> =
        rows(overview).mapNotNull { it.findViewById(R.RouteOverviewViewIds.btnMenu) }

    private fun tapStop(overview: RouteOverviewFragment, name: String) {
        // The failure message lists the stops seen. The half second lets the row's response to the
        // tap show before the caller looks for Navigate.
        checkNotNull(driver.row(overview.requireView(), name)) { "no stop $name: ${stops(overview)}" }.performClick()
        Host.runFor(500)
    }

    /**
     * Null when there is no dialog, it is not showing, or it has no AppCompat alert title.
     */
    private fun dialogTitle(): String? =
        driver.latestDialog?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    private fun confirm(title: String) {
        // The cast below requires the latest dialog to be an AppCompat AlertDialog; the positive
        // button accepts it.
        check(Host.runUntil { dialogTitle() == title }) { "no \"$title\" dialog: ${dialogTitle()}" }
        (driver.latestDialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The driver allows [permission], which the system prompt on screen asks for. */
    private fun allowPrompt(permission: String) {
        // Robolectric records a permission request as an activity started for result. Taking it
        // removes it from the queue. The app then gets the grant and a result with the names and a
        // single granted result, matching the one name asserted.
        val activity = driver.main.get()
        val prompt = checkNotNull(shadowOf(activity).nextStartedActivityForResult) { "no prompt" }
        val names = prompt.intent.getStringArrayExtra(PERMISSION_NAMES)
        assertEquals(listOf(permission), names?.toList())
        shadowOf(driver.app).grantPermissions(permission)
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent()
            .putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, intArrayOf(PackageManager.PERMISSION_GRANTED)))
    }

    /** The driver already served the warehouse pickups (7001, 7002) on an earlier session. */
    private fun completePickupsAtTheWarehouse() = BackOffice(server).pickedUp(listOf(7001, 7002), PROOF)

    /**
     * PROOF is the photo the warehouse pickups carry, which the preview must show. The permission
     * strings are platform names written out literally.
     */
    private companion object {
        const val PROOF = "https://api.prod.example/media/warehouse-proof.jpg"
        const val PERMISSION_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
