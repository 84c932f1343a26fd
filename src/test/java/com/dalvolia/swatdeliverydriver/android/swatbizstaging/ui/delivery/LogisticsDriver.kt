package com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.LoginStates
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R as UtilsR

/**
 * The driver's side of the logistics job tests: logs in as alex@demo through the app's login view
 * model, then taps through the app's own screens (projects, planned routes, trip list) to a
 * vehicle's connect screen, and gives the device location permission and GPS fixes.
 */
class LogisticsDriver {

    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var main: ActivityController<MainActivity>
    private var login: ActivityController<ComposeLoginActivity>? = null

    init {
        Host.newProcess()
    }

    /**
     * Ends what the test started, as logging out does (polling, GPS trail, socket service), and
     * closes the screens, so nothing of this test talks to the next one's backend.
     */
    fun close() {
        SwatPollingUtils.INSTANCE.stopPolling()
        SwatSocketUtils.INSTANCE.endGpsTracing()
        SwatSocketUtils.INSTANCE.stopSocketService(app)
        if (::main.isInitialized) main.pause().stop().destroy()
        login?.destroy()
    }

    val nav: NavController
        get() = (main.get().supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment).navController

    /** The screen the nav graph shows now. */
    val screen: Fragment
        get() = (main.get().supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Logs in, then opens "Demo Logistics", its planned route of today and the trip [serviceNumber]:
     * the connect screen of that vehicle.
     */
    fun openConnectScreen(serviceNumber: String = "LOG-1") {
        openTripList()
        tapRow(serviceNumber, R.id.connect_delivery_fragment)
    }

    /** Logs in, then opens "Demo Logistics" and its planned route of today: the trip list. */
    fun openTripList() {
        val login = Robolectric.buildActivity(ComposeLoginActivity::class.java).setup().also { login = it }
        val viewModel = ViewModelProvider(login.get())[LoginComposeViewModel::class.java]
        viewModel.login("alex", "alex-pass", DEMO)
        check(Host.runUntil { viewModel.loginLiveData.value != null }) { "no login answer" }
        val state = viewModel.loginLiveData.value!!.peekContent()
        check(state is LoginStates.NavigationToScreen) { "login failed: $state" }
        // What the login screen's onLoginSuccess starts with that answer. The screen's own Compose
        // effect is not waited for: after the first test of a JVM it did not run here.
        val intent = Intent(app, MainActivity::class.java).putExtra("navigate_to", state.navigateTo)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()

        tapRow("Demo Logistics", R.id.services_screen)
        tapRow("Start:", R.id.trip_list_screen)
    }

    /**
     * Taps the list row showing [text] until the app opens [destination]; as a driver would tap
     * again, since a screen still loading its next page ignores taps.
     */
    fun tapRow(text: String, destination: Int) {
        repeat(10) {
            scrollToRow(text)?.performClick()
            if (Host.runUntil(1_500) { nav.currentDestination?.id == destination }) return
        }
        error("not at $destination after \"$text\": ${nav.currentDestination} ${texts(main.get())}")
    }

    /** The row showing [text] on the main screen's lists, scrolled to as a driver scrolls. */
    fun scrollToRow(text: String): View? {
        val screen = main.get().window.decorView
        row(screen, text)?.let { return it }
        for (list in lists(screen)) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                Host.runFor(100)
                row(list, text)?.let { return it }
            }
        }
        return null
    }

    private fun lists(root: View): List<RecyclerView> = when {
        root is RecyclerView && root.isShown -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun row(root: View, text: String): View? {
        if (root is RecyclerView && root.isShown) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (texts(child).any { text in it }) return child
            }
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) row(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Location, background location and phone state, as the driver allows them in the system prompts. */
    fun grantPermissions() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE
        )
    }

    fun gps(enabled: Boolean) {
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(enabled)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, enabled)
    }

    private var lastFix: Pair<Double, Double>? = null

    /** A fresh GPS fix at this place. */
    fun fix(lat: Double, lon: Double) {
        lastFix = lat to lon
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /** The connect screen has its vehicle's stops (its buttons act on them). */
    fun awaitConnectScreenLoaded() {
        check(Host.runUntil {
            val screen = screen
            screen is ConnectDeliveryFragment && screen.view != null &&
                ViewModelProvider(screen)[ConnectDeliveryViewModel::class.java].waypoints.value != null
        }) { "connect screen not loaded: ${texts(main.get())}" }
    }

    /**
     * Taps "Go online" on the connect screen and waits for the driving screen.
     */
    fun goOnline() {
        awaitConnectScreenLoaded()
        val button = shownOnScreen(R.id.bt_go_online)
        // The phone's GPS keeps fixing: the app asks for a current one.
        lastFix?.let { (lat, lon) -> fix(lat, lon) }
        tap(button)
        check(Host.runUntil(15_000) { nav.currentDestination?.id == R.id.driving_delivery_screen }) {
            "not driving: ${nav.currentDestination} ${texts(main.get())}"
        }
    }

    /** The current screen's view [id], once the screen shows it (as a driver waits for it). */
    fun shownOnScreen(id: Int): View {
        check(Host.runUntil { screen.view?.findViewById<View>(id)?.isShown == true }) { "no view $id shown on $screen: ${texts(main.get())}" }
        return screen.requireView().findViewById(id)
    }

    /** The current screen's view [id] if it is shown now. */
    fun shownOnScreenOrNull(id: Int): View? = screen.view?.findViewById<View>(id)?.takeIf { it.isShown }

    /** The text of the current screen's view [id], or null when it is not there. */
    fun text(id: Int): String? = screen.view?.findViewById<TextView>(id)?.text?.toString()

    /**
     * The phone at this place, fixing about once a second, until [done] holds (or 10 s pass).
     */
    fun stayAt(lat: Double, lon: Double, done: () -> Boolean): Boolean {
        repeat(10) {
            fix(lat, lon)
            if (Host.runUntil(1_000, done)) return true
        }
        return false
    }

    /** Taps one of the app's buttons (SwatRoundedButton passes clicks from its inner button). */
    fun tap(view: View) {
        (view.findViewById<View>(UtilsR.id.btn) ?: view).performClick()
    }

    val latestDialog: Dialog? get() = ShadowDialog.getLatestDialog()

    /** What the latest popup (a menu balloon) shows, while it shows. */
    fun popupContent(): View? = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    /** The first shown view under [root] whose text is [text]. */
    fun visibleWithText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) visibleWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** The organization the login screen offers for the alias "demo" (seed organizations). */
        val DEMO = Organization("demo", "grp-1", "", "Demo delivery fleet", "org-1", "Demo Fleet", "1", "operator", "")
    }
}
