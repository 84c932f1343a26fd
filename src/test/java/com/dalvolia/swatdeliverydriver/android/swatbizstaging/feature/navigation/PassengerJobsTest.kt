package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.NavigateTo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.BUGIS
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.CITY_HALL
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.MARINA_BAY
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.tap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.textsOf
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.intent.InAppNavRoutesResult
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R as NavR

/**
 * The passenger jobs J25-J31 and the passenger route preview (J10), each from the app's start
 * against the stand-in backend, as Lena driving BUS-2 (vehicle 2002).
 */
@RunWith(RobolectricTestRunner::class)
class PassengerJobsTest {
    private lateinit var app: PassengerSteps

    @Before
    fun setUp() {
        app = PassengerSteps()
    }

    @After
    fun tearDown() = app.close()

    /** J25: the trip list's car, connect screen, "Go online": go_online posted, navigation opened. */
    @Test
    fun goingOnlinePostsGoOnlineAndOpensTheNavigation() {
        val landing = app.login()
        assertEquals(201, ((landing as LoginStates.NavigationToScreen).navigateTo as NavigateTo.TripListScreen).simulationId)
        app.openCar()

        app.goOnline()

        val goOnline = app.server.requests("driver/action").single().json!!.asJsonObject["action"].asJsonObject
        assertEquals("go_online", goOnline["action_type"].asString)
        assertEquals(2002, goOnline["vehicle_id"].asInt)
        assertEquals(13, goOnline["driver_id"].asInt)
        assertEquals(CITY_HALL.first, goOnline["lat"].asDouble, 1e-6)
        assertEquals(1, app.server.records("session").size)
        assertEquals(listOf(8101, 8103), app.navigation().inAppNavPaxGroupedDisplays.first().pax.map { it.nodeId }.sorted())
    }

    /** J26: the route from the driver's fix to the next stop comes from the stand-in and is navigated. */
    @Test
    fun navigationRoutesToTheNextStop() {
        val navigation = app.online()

        val route = app.server.requests("vehicle_route_proxy/2002/").last()
        assertEquals("103.852,1.2931;103.8559,1.3008;103.8559,1.3008", route.url.pathSegments.last())
        assertTrue(navigation.viewModel.directionsRouteLiveData.value!!.peekContent() is InAppNavRoutesResult.Success)
        assertTrue(app.bottomSheet().containsAll(listOf("Bugis Stop", "I have arrived")))
    }

    /**
     * J27: at Bugis Ana (cash) boards and pays, Ben is a no-show; the stop review shows the cash;
     * at Marina Bay Ana gets off.
     */
    @Test
    fun checkInBoardsPassengersMarksANoShowAndDropsOff() {
        app.online()
        val list = app.arriveAndOpenPaxList(CITY_HALL, BUGIS)
        assertEquals(listOf(8101, 8103), app.server.requests("vehicle_arrival").map { it.json!!.asJsonObject["data"].asJsonObject["node_id"].asInt }.sorted())
        // Ana pays cash on board; Ben did not come
        tap(app.row(list, "ana").findViewById(NavR.id.btnPaid))
        Host.runFor(500)

        val review = app.submit(list)!!
        assertTrue(textsOf(review).toString(), textsOf(review).containsAll(listOf("Collected: S$1.60", "1 passengers not picked up")))
        app.confirm(review)

        val boarded = app.server.requests("microservices/node_status?").single().json!!.asJsonObject["data"].asJsonObject
        assertEquals(8101, boarded["node_id"].asInt)
        assertEquals("cash_collected", boarded["action_data"].asJsonObject["action_type"].asString)
        assertEquals("[6004]", app.server.requests("fail_to_board").single().json!!.asJsonObject["data"].asJsonObject["booking_ids"].toString())
        assertEquals("fail_to_board", app.server.record("node", 8103)!!["status"].asString)

        check(Host.runUntil { "Marina Bay Stop" in app.bottomSheet() })
        app.serveStop(BUGIS, MARINA_BAY)
        assertEquals("completed", app.server.record("node", 8102)!!["status"].asString)
        assertEquals("assigned", app.server.record("node", 8105)!!["status"].asString)
    }
}
