package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation

import android.Manifest
import android.app.Application
import android.app.Service
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.App
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.PassengerHotStandbyFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.InAppNavigationPassengerFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.review.StopReviewDialogFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.passenger.connect.ConnectPassengerFragment
import com.skydoves.balloon.Balloon
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stubs.server.StandInServer
import java.util.Base64
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.R as NavR
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * The passenger driver of the job tests on a phone: the stand-in backend, a device with network,
 * location permissions and a GPS fix at City Hall, then Lena (metro) logging in through the login
 * screen's view model, which lands on the trip list of her shuttle BUS-2 (vehicle 2002: Ana and
 * Ben board at Bugis Stop, leave at Marina Bay Stop, then the Shuttle Depot end point).
 */
class PassengerSteps {
    val server: StandInServer = Host.backend()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val services = mutableListOf<ServiceController<out Service>>()
    lateinit var main: ActivityController<MainActivity>
    private var lastFixAt = 0L

    val activity: MainActivity get() = main.get()
    val nav: NavController get() = navHost.navController
    private val navHost: NavHostFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment

    /** The fragment the nav graph shows now. */
    val screen: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment

    fun destination(): Int? = nav.currentDestination?.id

    init {
        Host.newProcess()
        // a tall phone: the pax list's rows sit below a long header in its layout
        RuntimeEnvironment.setQualifiers("+h1600dp")
        Host.connectNetwork()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )
        fix(CITY_HALL)
        // PAX_LOG=1 in the environment prints the app's log while a test runs
        if (System.getenv("PAX_LOG") != null && timber.log.Timber.treeCount == 0) timber.log.Timber.plant(object : timber.log.Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag?.startsWith("SWAT-UI") != true) println("LOG $tag: ${message.take(300)} ${t ?: ""}")
            }
        })
    }

    /** A GPS fix at this point, as the device's location provider reports it. */
    fun fix(at: Pair<Double, Double>) {
        // the app follows fixes at a 1 s interval: a fix sooner than that after the last is dropped
        val wait = lastFixAt + 1100 - SystemClock.elapsedRealtime()
        if (lastFixAt > 0 && wait > 0) Host.runFor(wait)
        lastFixAt = SystemClock.elapsedRealtime()
        val manager = app.getSystemService(LocationManager::class.java)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = at.first; longitude = at.second; accuracy = 5f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(location)
    }

    /** Fixes every second along the straight line to [to], the way a moving car reports them. */
    fun drive(from: Pair<Double, Double>, to: Pair<Double, Double>, steps: Int = 6) {
        for (i in 1..steps) {
            fix(Pair(from.first + (to.first - from.first) * i / steps, from.second + (to.second - from.second) * i / steps))
            Host.runFor(1000)
        }
    }

    /** Logs in as Lena through the login screen and opens MainActivity as its success callback does. */
    fun login(): LoginStates {
        val login = Robolectric.buildActivity(ComposeLoginActivity::class.java).setup()
        val vm = ViewModelProvider(login.get())[LoginComposeViewModel::class.java]
        vm.login("lena", "lena-pass", METRO)
        check(Host.runUntil { vm.loginLiveData.value != null }) { "login gave no answer" }
        val state = vm.loginLiveData.value!!.peekContent()
        check(Host.runUntil { shadowOf(login.get()).peekNextStartedActivity() != null }) { "login opened no screen: $state" }
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login.get()).nextStartedActivity).setup()
        check(Host.runUntil { destination() == R.id.trip_list_screen && tripList().childCount > 0 }) { "no trip list: ${nav.currentDestination}" }
        return state
    }

    fun tripList(): RecyclerView = screen!!.requireView().findViewById(R.id.rvList)

    /** Taps the car on the trip list and waits for connect_passenger_fragment with its stops. */
    fun openCar(): ConnectPassengerFragment {
        // a tap while the car's summary is still loading only shows a toast: tap again as a driver would
        check(Host.runUntil {
            tripList().getChildAt(0).performClick()
            Host.runFor(500)
            destination() == R.id.connect_passenger_fragment
        }) { "the car did not open" }
        // loaded: "View route" shows once the vehicle's stops are in
        check(Host.runUntil {
            (screen as? ConnectPassengerFragment)?.view?.findViewById<View>(R.id.bt_view_route)?.visibility == View.VISIBLE
        }) { "the connect screen did not load" }
        return screen as ConnectPassengerFragment
    }

    /** Taps "Go online" on the connect screen and waits for the in-app navigation's first stop. */
    fun goOnline(): InAppNavigationPassengerFragment {
        tap(view(R.id.bt_go_online))
        check(Host.runUntil(20_000) { destination() == NAV_SCREEN && (screen as? InAppNavigationPassengerFragment)?.view != null })
        { "not online: ${nav.currentDestination}" }
        check(Host.runUntil(15_000) { bottomSheet().any { it == "I have arrived" } }) { "no stop shown: ${bottomSheet()}" }
        return navigation()
    }

    /**
     * Logs in, opens the car and goes online. The socket service the app starts is not run (see
     * [runStartedServices]), so vehicle events come by polling alone.
     */
    fun online(): InAppNavigationPassengerFragment {
        login()
        openCar()
        return goOnline()
    }

    /**
     * Runs the services the app started (Robolectric only records startService): the vehicle-event
     * socket service among them.
     */
    fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Service>
            services += Robolectric.buildService(type, intent).create().startCommand(0, 1)
        }
    }

    fun navigation(): InAppNavigationPassengerFragment = screen as InAppNavigationPassengerFragment

    fun hotStandby(): PassengerHotStandbyFragment =
        navigation().childFragmentManager.fragments.filterIsInstance<PassengerHotStandbyFragment>().single()

    /** The texts of the navigation's bottom sheet (next stop, its chips, banner). */
    fun bottomSheet(): List<String> =
        (screen as? InAppNavigationPassengerFragment)?.childFragmentManager?.fragments
            ?.filterIsInstance<PassengerHotStandbyFragment>()?.firstOrNull()?.view?.let { textsOf(it) } ?: emptyList()

    /** Drives to [stop], taps "I have arrived" and waits for the pax list's rows. */
    fun arriveAndOpenPaxList(from: Pair<Double, Double>, stop: Pair<Double, Double>): PaxListFragment {
        drive(from, stop)
        tap(hotStandby().requireView().findViewById(NavR.id.btnAction))
        check(Host.runUntil { paxList()?.let { rows(it).isNotEmpty() } == true }) { "no pax list" }
        Host.runFor(1500)
        return paxList()!!
    }

    fun paxList(): PaxListFragment? =
        navigation().childFragmentManager.fragments.filterIsInstance<PaxListFragment>().firstOrNull()?.takeIf { it.view != null }

    fun rows(list: PaxListFragment): List<View> {
        val rv = list.requireView().findViewById<RecyclerView>(NavR.id.rvPaxlist)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The pax list row of the passenger with this user name. */
    fun row(list: PaxListFragment, username: String): View = rows(list).single { username in textsOf(it) }

    /**
     * Taps the submit button and waits for the stop review; null when the stop needs none (the
     * list is then sent at once and closes).
     */
    fun submit(list: PaxListFragment): StopReviewDialogFragment? {
        tap(list.requireView().findViewById(NavR.id.btnSubmit))
        check(Host.runUntil { review(list) != null || paxList() == null }) { "no stop review" }
        return review(list)
    }

    fun review(list: PaxListFragment): StopReviewDialogFragment? = if (!list.isAdded) null else
        list.childFragmentManager.fragments.filterIsInstance<StopReviewDialogFragment>().firstOrNull()?.takeIf { it.view != null }

    /** Confirms the stop review and waits until the pax list has closed. */
    fun confirm(review: StopReviewDialogFragment?) {
        review?.let { tap(it.requireView().findViewById(NavR.id.btnConfirm)) }
        check(Host.runUntil(15_000) { paxList() == null }) { "the pax list stayed open" }
    }

    /** Serves the stop: arrives, keeps the pre-checked passengers, submits and confirms. */
    fun serveStop(from: Pair<Double, Double>, stop: Pair<Double, Double>) {
        confirm(submit(arriveAndOpenPaxList(from, stop)))
    }

    /** Opens the navigation menu from the bottom sheet and taps one of its items. */
    fun menu(itemId: Int) {
        tap(hotStandby().requireView().findViewById(NavR.id.ivMenu))
        val balloon = Host.runUntil { popUp() != null }.let { popUp()!! }
        check(Host.runUntil { balloon.isShowing }) { "the menu did not show" }
        tap(balloon.getContentView().findViewById(itemId))
    }

    private fun popUp(): Balloon? = InAppNavigationPassengerFragment::class.java.getDeclaredField("popUpMenu")
        .apply { isAccessible = true }.get(navigation()) as Balloon?

    fun view(id: Int): View = screen!!.requireView().findViewById(id)

    /** Every fragment of the activity, dialogs and their children included. */
    fun fragments(): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + (if (f.isAdded) f.childFragmentManager.fragments.flatMap { all(it) } else emptyList())
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    /** Waits for the shown fragment of type T anywhere in the activity. */
    inline fun <reified T : Fragment> shown(timeoutMillis: Long = 10_000): T {
        check(Host.runUntil(timeoutMillis) { fragments().any { it is T && it.view != null } }) { "no ${T::class.java.simpleName}" }
        return fragments().first { it is T && it.view != null } as T
    }

    /**
     * A call to the stand-in's app API as another client of the backend would make it (Lena's
     * credentials): the dispatcher or a second device.
     */
    fun backendPost(path: String, json: String): Int = backendCall(path, json).first

    /** [backendPost] giving the answer's status and body. */
    fun backendCall(path: String, json: String): Pair<Int, String> {
        val auth = Base64.getEncoder().encodeToString("lena@metro:lena-pass".toByteArray())
        val request = Request.Builder().url("https://api.prod.example/api/v2/$path")
            .header("Authorization", "Basic $auth")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { it.code to it.body!!.string() }
    }

    /**
     * The passengers' stops of vehicle 2002 reported done to the backend (node_status_list, as
     * the app sends them): Ana boarded paying cash, Ben boarded, both got off.
     */
    fun completePassengerStops() {
        fun update(node: Int, type: String, action: String) =
            """{"node_id":$node,"status":"completed","vehicle_id":2002,"node_type":"$type","action_data":{"action_type":"$action"}}"""
        val updates = listOf(update(8101, "pickup", "cash_collected"), update(8103, "pickup", "proof_of_delivery"),
            update(8102, "dropoff", "proof_of_delivery"), update(8104, "dropoff", "proof_of_delivery"))
        check(backendPost("microservices/node_status_list",
            """{"simulation_id":201,"data":{"vehicle_id":2002,"node_updates":[${updates.joinToString(",")}]}}""") == 200)
    }

    /** Logs out as the settings menu does, which stops polling, the socket and GPS tracing. */
    fun close() {
        if (::main.isInitialized) (app as App).relaunch(activity)
        services.forEach { runCatching { it.destroy() } }
        Host.runFor(300)
    }

    companion object {
        val NAV_SCREEN = UtilsR.id.in_app_navigation_passenger_screen
        val METRO = Organization("metro", "grp-2", "", "Metro shuttle operator", "org-2", "Metro Shuttles", "2", "operator", "")

        val CITY_HALL = Pair(1.2931, 103.8520)
        val BUGIS = Pair(1.3008, 103.8559)
        val MARINA_BAY = Pair(1.2823, 103.8585)
        val DEPOT = Pair(1.2950, 103.8580)

        /** Taps a view as a finger would: the view itself, or the inner view that takes its clicks. */
        fun tap(view: View): Boolean = when {
            view.hasOnClickListeners() -> view.performClick()
            view is ViewGroup -> (0 until view.childCount).any { tap(view.getChildAt(it)) }
            else -> false
        }

        fun textsOf(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun textsOf(dialog: DialogFragment): List<String> =
            dialog.dialog?.window?.decorView?.let { textsOf(it) } ?: dialog.view?.let { textsOf(it) } ?: emptyList()
    }
}
