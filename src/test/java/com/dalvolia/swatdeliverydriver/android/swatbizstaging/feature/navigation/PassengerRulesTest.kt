package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation

import android.content.DialogInterface
import android.speech.tts.TextToSpeech
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.BUGIS
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.CITY_HALL
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.DEPOT
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.tap
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.PassengerSteps.Companion.textsOf
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatBannerNotification.BannerType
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
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R as NavR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * The rules the passenger jobs rest on: too-early mode, the service-area banner, check-in
 * errors, ready-to-board pre-checks, the end of a trip without cash and the concurrent-session
 * kick, on BUS-2 (vehicle 2002) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class PassengerRulesTest {
    private lateinit var app: PassengerSteps

    @Before
    fun setUp() {
        app = PassengerSteps()
    }

    @After
    fun tearDown() = app.close()

    private fun banner(): SwatBannerNotification = app.hotStandby().requireView().findViewById(NavR.id.bannerNotif)

    private fun bannerShows(type: BannerType) = banner().isShown && banner().currentBannerType == type

    /**
     * Bugis Stop is due in 20 minutes but a few minutes away: once the route progress gives an
     * ETA more than max_eta_difference (10 min) early, too-early mode shows its banner.
     */
    @Test
    fun drivingFarAheadOfScheduleEntersTooEarlyMode() {
        app.online()
        assertFalse(bannerShows(BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP))

        app.drive(CITY_HALL, Pair(1.2960, 103.8535))

        check(Host.runUntil { bannerShows(BannerType.ALERT_TOO_EARLY_FOR_NEXT_STOP) }) { "no too-early banner: ${app.bottomSheet()}" }
        assertTrue(app.bottomSheet().contains(app.activity.getString(UtilsR.string.labeltooEarlyForNextStop)))
    }

    /**
     * A fix outside the simulation's geofence shows the service-area banner and speaks it once;
     * back inside, it goes without being spoken again.
     */
    @Test
    fun leavingTheServiceAreaShowsItsBannerUntilTheDriverIsBack() {
        app.online()
        assertEquals("gf-1", app.server.requests("geofence/").last().url.queryParameter("id"))
        val alert = "${app.activity.getString(UtilsR.string.labeloutOfServiceArea)}. ${app.activity.getString(UtilsR.string.labelreturnToSericeArea)}"
        var engine: TextToSpeech? = null
        fun spokenAlerts() = engine?.let { e -> shadowOf(e).spokenTextList.count { it == alert } } ?: 0

        app.fix(Pair(1.3500, 103.9000))
        check(Host.runUntil { bannerShows(BannerType.ALERT_AREA) }) { "no service-area banner: ${app.bottomSheet()}" }
        check(Host.runUntil { engine = ShadowTextToSpeech.getLastTextToSpeechInstance(); spokenAlerts() == 1 }) { "the alert was not spoken" }

        app.fix(CITY_HALL)
        check(Host.runUntil { !bannerShows(BannerType.ALERT_AREA) }) { "the service-area banner stayed" }
        Host.runFor(1000)
        assertEquals(1, spokenAlerts())
    }

    /**
     * Ben's booking was closed by the office while the list was open: his fail_to_board is
     * refused, the driver gets the unsuccessful-action alert and the list closes.
     */
    @Test
    fun aRefusedCheckInShowsTheUnsuccessfulActionAlert() {
        app.online()
        val list = app.arriveAndOpenPaxList(CITY_HALL, BUGIS)
        tap(app.row(list, "ana").findViewById(NavR.id.btnPaid))
        assertEquals(200, app.backendPost("microservices/fail_to_board", """{"simulation_id":201,"data":{"booking_ids":[6004]}}"""))

        app.confirm(app.submit(list))

        assertEquals(400, app.server.requests("fail_to_board").last().status)
        check(Host.runUntil { ShadowToast.getTextOfLatestToast() == app.activity.getString(UtilsR.string.alertunsuccessfulAction) })
        { "toast: ${ShadowToast.getTextOfLatestToast()}" }
        assertEquals("completed", app.server.record("node", 8101)!!["status"].asString)
    }

    /**
     * Ready-to-board pushes reach the open list: a card passenger is checked in at once, a cash
     * passenger with a fare to pay is not (the driver first collects the cash).
     */
    @Test
    fun aReadyToBoardPushPreChecksItsCardPassengers() {
        app.online()
        val list = app.arriveAndOpenPaxList(CITY_HALL, BUGIS)
        fun checkedIn(username: String) =
            shadowOf(app.row(list, username).findViewById<ImageView>(NavR.id.cb).drawable).createdFromResId == UtilsR.drawable.ic_boarded
        assertEquals(listOf(false, false), listOf(checkedIn("ana"), checkedIn("ben")))

        // the vehicle-event socket comes up
        app.runStartedServices()
        check(Host.runUntil { app.server.socketCount(2002) > 0 }) { "no socket" }
        // pushed again until it lands: the app collects the socket's messages a moment after
        // the socket opens, and a message before that is gone
        check(Host.runUntil(20_000) {
            app.server.markReadyToBoard(2002, listOf(8103))
            Host.runUntil(2_000) { checkedIn("ben") }
        }) { "Ben not pre-checked" }

        app.server.markReadyToBoard(2002, listOf(8101, 8103))
        Host.runFor(2000)
        assertEquals(listOf(false, true), listOf(checkedIn("ana"), checkedIn("ben")))
        assertTrue(app.server.pushes().last().let { it.type == "ready_to_board" && it.sockets > 0 })
    }

    /** A trip that collected no cash ends with the all-done dialog, which leads to the trip list. */
    @Test
    fun aTripWithoutCashEndsWithTheDoneDialog() {
        // Ana did not come (fail_to_board), Ben rode and paid by card
        assertEquals(200, app.backendPost("microservices/fail_to_board", """{"simulation_id":201,"data":{"booking_ids":[6003]}}"""))
        val ben = listOf(8103 to "pickup", 8104 to "dropoff").joinToString(",") { (node, type) ->
            """{"node_id":$node,"status":"completed","vehicle_id":2002,"node_type":"$type"}"""
        }
        assertEquals(200, app.backendPost("microservices/node_status_list", """{"simulation_id":201,"data":{"vehicle_id":2002,"node_updates":[$ben]}}"""))
        app.online()
        app.drive(CITY_HALL, DEPOT)

        tap(app.hotStandby().requireView().findViewById(NavR.id.btnAction))

        check(Host.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }) { "no dialog" }
        val done = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(textsOf(done.window!!.decorView).contains(app.activity.getString(UtilsR.string.alertallDone)))
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        check(Host.runUntil { app.destination() == R.id.trip_list_screen }) { "not on the trip list: ${app.nav.currentDestination}" }
    }

    /**
     * prevent_concurrent_vehicle_session: when the vehicle goes online from another device, the
     * polled session id no longer matches and the driver is sent back to the trip list with the
     * driver-conflict alert. Every poll repeats that event and the middleware passes it only after
     * 5 s without a newer one, so polls come every 8 s here (the seed's 5 s would race it).
     */
    @Test
    fun anotherSessionOnTheVehicleSendsTheDriverBackToTheTripList() {
        app.server.edit("project", 2) {
            it.getAsJsonObject("data").getAsJsonObject("socket_settings").addProperty("polling_interval_in_millis", 8000)
        }
        app.online()

        assertEquals(200, app.backendPost("microservices/driver/action",
            """{"action":{"action_type":"go_online","vehicle_id":2002,"simulation_id":201,"driver_id":13}}"""))

        check(Host.runUntil(20_000) { app.destination() == R.id.trip_list_screen }) { "still on ${app.nav.currentDestination}" }
        check(Host.runUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }) { "no alert" }
        assertTrue(textsOf(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains(app.activity.getString(UtilsR.string.labelalertDriverConflictTitle)))
    }

    /**
     * With no stops left the driver waits on hot standby; pausing bookings there puts the driver on
     * break, and "End break" resumes them (vehicle_use enabled).
     */
    @Test
    fun pausingOnStandbyIsABreakThatEndBreakEnds() {
        app.online()
        app.completePassengerStops()
        assertEquals(200, app.backendPost("microservices/node_status_list",
            """{"simulation_id":201,"data":{"vehicle_id":2002,"node_updates":[{"node_id":8105,"status":"completed","vehicle_id":2002,"node_type":"point"}]}}"""))
        check(Host.runUntil(20_000) { "I have arrived" !in app.bottomSheet() }) { "still driving: ${app.bottomSheet()}" }

        app.menu(UtilsR.id.tv_bookings)
        check(Host.runUntil(20_000) { app.bottomSheet().contains(app.activity.getString(UtilsR.string.buttonendBreak)) }) { "not on break: ${app.bottomSheet()}" }
        assertEquals("disabled", app.server.record("vehicle", 2002)!!["in_use"].asString)

        tap(app.hotStandby().requireView().findViewById(NavR.id.btnAction))
        check(Host.runUntil { app.server.record("vehicle", 2002)!!["in_use"].asString == "enabled" }) { "break not ended" }
        assertEquals(listOf("disabled", "enabled"), app.server.requests("vehicle_use").map { it.json!!.asJsonObject["data"].asJsonObject["action"].asString })
    }
}
