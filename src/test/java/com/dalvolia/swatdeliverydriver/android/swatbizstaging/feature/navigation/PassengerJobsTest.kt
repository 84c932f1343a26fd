package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.NavigateTo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.BUGIS
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.CITY_HALL
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.DEPOT
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.MARINA_BAY
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.tap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.textsOf
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.InAppNavRoutesResult
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandEditorDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.demand.DemandReviewDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.mapbox.MapboxFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R as NavR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * The passenger jobs and the passenger route preview, each from the app's start
 * against the stand-in backend, as Lena driving BUS-2 (vehicle 2002).
 */
@RunWith(RobolectricTestRunner::class)
class PassengerJobsTest {
    /**
     * Set in setUp for every test, so each test starts from a new PassengerSteps.
     */
    private lateinit var app: PassengerSteps

    @Before
    fun setUp() {
        app = PassengerSteps()
    }

    @After
    fun tearDown() = app.close()

    /** The trip list's car, connect screen, "Go online": go_online posted, navigation opened. */
    @Test
    fun goingOnlinePostsGoOnlineAndOpensTheNavigation() {
        val landing = app.login()
        // The casts require the login result to be a navigation to the trip list screen. Any other
        // state throws ClassCastException before the simulation id of 201 is compared.
        assertEquals(201, ((landing as LoginStates.NavigationToScreen).navigateTo as NavigateTo.TripListScreen).simulationId)
        app.openCar()

        app.goOnline()

        // single() requires that going online produced exactly one driver/action request, and the
        // test reads its "action" object.
        val goOnline = app.server.requests("driver/action").single().json!!.asJsonObject["action"].asJsonObject
        assertEquals("go_online", goOnline["action_type"].asString)
        assertEquals(2002, goOnline["vehicle_id"].asInt)
        assertEquals(13, goOnline["driver_id"].asInt)
        // The first element of each location pair is the latitude, matching its use as
        // pickup_location_lat below. The tolerance is 1e-6.
        assertEquals(CITY_HALL.first, goOnline["lat"].asDouble, 1e-6)
        assertEquals(1, app.server.records("session").size)
        // Node ids are sorted so the check does not depend on the order of the passengers in the
        // first pax group.
        assertEquals(listOf(8101, 8103), app.navigation().inAppNavPaxGroupedDisplays.first().pax.map { it.nodeId }.sorted())
    }

    /** The route from the driver's fix to the next stop comes from the stand-in and is navigated. */
    @Test
    fun navigationRoutesToTheNextStop() {
        val navigation = app.online()

        // The last path segment of the latest route request carries the coordinate list. It is
        // compared as one exact string.
        val route = app.server.requests("vehicle_route_proxy/2002/").last()
        assertEquals("103.852,1.2931;103.8559,1.3008;103.8559,1.3008", route.url.pathSegments.last())
        // The test waits until the route LiveData holds a Success result, not just any result.
        assertTrue(Host.runUntil { navigation.viewModel.directionsRouteLiveData.value?.peekContent() is InAppNavRoutesResult.Success })
        assertTrue(app.bottomSheet().containsAll(listOf("Bugis Stop", "I have arrived")))
    }

    /**
     * At Bugis Ana (cash) boards and pays, Ben is a no-show; the stop review shows the cash;
     * at Marina Bay Ana gets off.
     */
    @Test
    fun checkInBoardsPassengersMarksANoShowAndDropsOff() {
        app.online()
        val list = app.arriveAndOpenPaxList(CITY_HALL, BUGIS)
        // Arriving sent one vehicle_arrival per passenger node at the stop. The ids are sorted so
        // the order of sending does not matter.
        assertEquals(listOf(8101, 8103), app.server.requests("vehicle_arrival").map { it.json!!.asJsonObject["data"].asJsonObject["node_id"].asInt }.sorted())
        // Ana pays cash on board; Ben did not come
        tap(app.row(list, "ana").findViewById(NavR.id.btnPaid))
        // Gives the paid tap half a second to take effect before the list is submitted.
        Host.runFor(500)

        // submit may return null, and the !! turns a missing review into a failure here.
        val review = app.submit(list)!!
        val anasFare = app.server.record("node", 8101)!!["ticket"].asJsonObject["total_payable_formatted"].asString
        assertTrue(textsOf(review).toString(), textsOf(review).containsAll(listOf("Collected: $anasFare", "1 passengers not picked up")))
        app.confirm(review)

        val boarded = app.server.requests("microservices/node_status?").single().json!!.asJsonObject["data"].asJsonObject
        assertEquals(8101, boarded["node_id"].asInt)
        assertEquals("cash_collected", boarded["action_data"].asJsonObject["action_type"].asString)
        // The booking ids array is compared as its JSON text, so it must hold exactly the one
        // booking.
        assertEquals("[6004]", app.server.requests("fail_to_board").single().json!!.asJsonObject["data"].asJsonObject["booking_ids"].toString())
        assertEquals("fail_to_board", app.server.record("node", 8103)!!["status"].asString)

        // check throws IllegalStateException rather than an assertion error. The next stop must
        // appear in the bottom sheet before it is served.
        check(Host.runUntil { "Marina Bay Stop" in app.bottomSheet() })
        app.serveStop(BUGIS, MARINA_BAY)
        assertEquals("completed", app.server.record("node", 8102)!!["status"].asString)
        // Node 8105, the end point in arrivingAtTheEndPointSubmitsIt, must still be assigned after
        // the last passenger stop.
        assertEquals("assigned", app.server.record("node", 8105)!!["status"].asString)
    }

    /**
     * Ana booked an adult and a senior; only the senior came. The editor's fare is the
     * stand-in's pricing/{id}/cost answer, the new demand goes out with vehicle_update_demand and
     * "Mark as paid" puts that fare in the stop's cash total.
     */
    @Test
    fun demandEditGetsItsFareFromPricingAndIsSent() {
        app.online()
        val list = app.arriveAndOpenPaxList(CITY_HALL, BUGIS)
        tap(app.row(list, "ana").findViewById(NavR.id.paxChips))
        val review = app.shown<DemandReviewDialog>()
        tap(review.requireView().findViewById<View>(NavR.id.header1).findViewById(NavR.id.btnEdit))
        val editor = app.shown<DemandEditorDialog>()
        val rows = editor.requireView().findViewById<RecyclerView>(NavR.id.rvDemandList)
        // The editor's rows are RecyclerView children, so the test waits until one of them shows
        // "Adult". On failure it lists all editor texts.
        check(Host.runUntil { (0 until rows.childCount).any { "Adult" in textsOf(rows.getChildAt(it)) } }) { "editor: ${textsOf(editor)}" }
        tap((0 until rows.childCount).map { rows.getChildAt(it) }.first { "Adult" in textsOf(it) }.findViewById(UtilsR.id.btnMinus))

        check(Host.runUntil { app.server.requests("pricing/301/cost").isNotEmpty() })
        val costRequest = JsonParser.parseString(app.server.requests("pricing/301/cost").last().body).asJsonObject
        // After one minus tap the adult count is 0 and the senior count 1. The whole tickets array
        // is compared as text, so its order matters too.
        assertEquals("""[{"ticket_type":"passenger","demand":0},{"ticket_type":"passenger_senior","demand":1}]""", costRequest["tickets"].toString())
        assertEquals(listOf(BUGIS.first, MARINA_BAY.first), listOf(costRequest["pickup_location_lat"].asDouble, costRequest["dropoff_location_lat"].asDouble))
        val fare = JsonParser.parseString(app.backendCall("pricing/301/cost", costRequest.toString()).second)
            .asJsonObject["total_payable_formatted_localized"].asJsonObject["en"].asString
        check(Host.runUntil { textsOf(editor).contains(fare) }) { "fare $fare not in ${textsOf(editor)}" }
        // "Confirm" takes taps again once the calculating animation has stopped
        check(Host.runUntil { editor.requireView().findViewById<View>(NavR.id.animView).visibility == View.INVISIBLE })
        tap(editor.requireView().findViewById(NavR.id.btnConfirm))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        check(Host.runUntil { app.server.requests("vehicle_update_demand").isNotEmpty() }) { "no demand update" }
        assertEquals("""{"passenger":0,"passenger_senior":1}""", app.server.record("node", 8101)!!["demand"].toString())
        check(Host.runUntil { fare in textsOf(review) }) { "review: ${textsOf(review)}" }
        tap(review.requireView().findViewById(NavR.id.btnAction))
        // After "Mark as paid", the list's cash total must equal the fare exactly, not just
        // contain it.
        check(Host.runUntil { list.requireView().findViewById<TextView>(NavR.id.tvTotalCost).text.toString() == fare }) { "cash: ${textsOf(list.requireView())}" }
    }

    /** The menu's bookings item pauses (vehicle_use disabled) and then resumes (enabled). */
    @Test
    fun pausingAndResumingBookingsPostVehicleUse() {
        app.online()

        app.menu(UtilsR.id.tv_bookings)
        // The same menu item first pauses: vehicle 2002's record must turn to disabled.
        check(Host.runUntil { app.server.record("vehicle", 2002)!!["in_use"].asString == "disabled" }) { "not paused" }
        // The lambda builds the failure message only when the 20 s wait runs out. It lists the
        // banner's parent chain (class, id, visibility) and reads private fields of the hot
        // standby and navigation fragments by reflection, which throws if a field name no longer
        // exists.
        check(Host.runUntil(20_000) { app.hotStandby().requireView().findViewById<View>(NavR.id.bannerBookingPaused).isShown }) {
            var v: View? = app.hotStandby().requireView().findViewById<View>(NavR.id.bannerBookingPaused)
            val chain = mutableListOf<String>()
            while (v != null) { chain += "${v.javaClass.simpleName}#${v.id}:${v.visibility}"; v = v.parent as? View }
            fun field(o: Any, n: String) = o.javaClass.getDeclaredField(n).apply { isAccessible = true }.get(o)
            "no paused banner: ${app.bottomSheet()} $chain ${app.navigation().childFragmentManager.fragments} " +
                "hs.pause=${field(app.hotStandby(), "isPauseBooking")} hs.mode=${field(app.hotStandby(), "stateMode")} nav.pause=${field(app.navigation(), "isPauseBooking")} " +
                "contract=${field(app.navigation(), "drivingHotStandByContract")}"
        }

        app.menu(UtilsR.id.tv_bookings)
        check(Host.runUntil { app.server.record("vehicle", 2002)!!["in_use"].asString == "enabled" }) { "not resumed" }
        val uses = app.server.requests("vehicle_use").map { it.json!!.asJsonObject["data"].asJsonObject }
        // Exactly two vehicle_use requests, in the order disabled then enabled.
        assertEquals(listOf("disabled", "enabled"), uses.map { it["action"].asString })
        assertEquals("agent-2002", uses.first()["vehicle_agent_id"].asString)
    }

    /** Before going online, "View route" on the connect screen previews the stops and route. */
    @Test
    fun viewRoutePreviewsTheStopsBeforeGoingOnline() {
        app.login()
        app.openCar()
        // Requests from login and opening the car are dropped, so the checks below see only what
        // the preview asks for.
        app.server.clearRequests()

        tap(app.view(R.id.bt_view_route))

        val preview = app.shown<MapboxFragment>()
        check(Host.runUntil { app.server.requests("/directions/v5/").isNotEmpty() }) { "no route asked: ${app.server.requests()}" }
        // Gives the preview 1.5 s to draw its stops after the route request before its texts are
        // read.
        Host.runFor(1500)
        val texts = textsOf(preview)
        assertTrue(texts.toString(), texts.containsAll(listOf("Bugis Stop", "Marina Bay Stop", "Shuttle Depot")))
        // The preview must leave the navigation on the connect screen, so it does not count as
        // going online.
        assertEquals(R.id.connect_passenger_fragment, app.destination())
    }

    /**
     * With the passengers' stops done, the Shuttle Depot end point is the last stop; "I have
     * arrived" there submits it with node_status_list.
     */
    @Test
    fun arrivingAtTheEndPointSubmitsIt() {
        app.completePassengerStops()
        app.online()
        assertTrue(app.bottomSheet().toString(), app.bottomSheet().containsAll(listOf("End location", "Shuttle Depot")))

        app.drive(CITY_HALL, DEPOT)
        tap(app.hotStandby().requireView().findViewById(NavR.id.btnAction))

        // The test waits for a second node_status_list request and reads only the last one, which
        // must carry exactly one node update.
        check(Host.runUntil { app.server.requests("node_status_list").size == 2 }) { "end point not sent" }
        val update = app.server.requests("node_status_list").last().json!!.asJsonObject["data"].asJsonObject["node_updates"].asJsonArray.single().asJsonObject
        // The node id is compared as a string, as the request sends it.
        assertEquals(listOf("8105", "completed"), listOf(update["node_id"].asString, update["status"].asString))
        assertEquals("completed", app.server.record("node", 8105)!!["status"].asString)
        check(Host.runUntil { app.destination() == R.id.trip_review_screen }) { "no trip review: ${app.nav.currentDestination}" }
    }

    /** After the end point the trip review shows the cash collected on the trip; done goes to the trip list. */
    @Test
    fun tripReviewShowsTheCollectedCash() {
        app.completePassengerStops()
        app.online()
        app.drive(CITY_HALL, DEPOT)
        tap(app.hotStandby().requireView().findViewById(NavR.id.btnAction))
        check(Host.runUntil { app.destination() == R.id.trip_review_screen }) { "no trip review: ${app.nav.currentDestination}" }

        val anasFare = app.server.record("node", 8101)!!["ticket"].asJsonObject["total_payable_formatted"].asString
        check(Host.runUntil { anasFare in textsOf(app.screen!!.requireView()) }) { "review: ${textsOf(app.screen!!.requireView())}" }
        tap(app.view(R.id.btnEnd))
        // The end button must lead to the trip list screen.
        check(Host.runUntil { app.destination() == R.id.trip_list_screen })
    }
}
