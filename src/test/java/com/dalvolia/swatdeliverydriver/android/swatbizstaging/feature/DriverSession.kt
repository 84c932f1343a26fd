package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.project.Project
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.service.ServiceDisplay
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.TripListFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.adapter.TripVehiclesAdapter
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.server.StandInServer

/**
 * The steps a driver takes from the app's start in the job tests: the stand-in backend, the
 * launcher's login screen, alex@demo's login, and the way through projects, services and the trip
 * list to a vehicle's connect screen, all through the app's own screens and view models. A test
 * rule: before each test it prepares the device (network, WorkManager, granted permissions, a GPS
 * fix); after it, it closes the activities it opened, as the end of the app's process would, so
 * nothing of one test's app reacts to the next test's.
 */
class DriverSession : ExternalResource() {

    lateinit var server: StandInServer
    lateinit var app: Application
    lateinit var main: ActivityController<MainActivity>
    private val opened = mutableListOf<ActivityController<*>>()

    override fun before() {
        Host.newProcess()
        server = Host.backend()
        app = ApplicationProvider.getApplicationContext()
        // A new process starts with the default night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Host.connectNetwork()
        Host.startWorkManager()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 1.2950
            longitude = 103.8500
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    override fun after() {
        opened.asReversed().forEach { controller ->
            if (!controller.get().isDestroyed) runCatching { controller.pause().stop().destroy() }
        }
        opened.clear()
        // What the closing left on the main looper runs now: process-wide dispatchers (Compose's
        // UI dispatcher) that still count a dropped message as scheduled would never run again.
        Host.runFor(300)
    }

    /** Starts [type] with [intent] as the system would, and closes it after the test. */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup()

    /**
     * Starts the launcher activity, logs in as alex@demo through the login screen's view model and
     * opens the activity the login screen starts (MainActivity with the projects screen).
     */
    fun login(): MainActivity {
        val launcher = open(ComposeLoginActivity::class.java)
        Host.runFor(300)
        ViewModelProvider(launcher.get())[LoginComposeViewModel::class.java].login("alex@demo", "alex-pass", null)
        main = open(MainActivity::class.java, nextActivity(MainActivity::class.java))
        return main.get()
    }

    /**
     * Chooses the Demo Logistics project, its service 101 and the vehicle [vehicleId] in the trip
     * list, which opens that vehicle's connect screen.
     */
    fun openVehicle(vehicleId: Int): ConnectDeliveryFragment {
        val projects = awaitFragment<ProjectsFragment>()
        val projectsViewModel = ViewModelProvider(projects)[ProjectsViewModel::class.java]
        val project = awaitItem<Project>(projects) { it.id == 1 }
        // A tap while the list still loads its next page is ignored; the driver taps again.
        for (attempt in 1..5) {
            projectsViewModel.onClickProject(project)
            if (Host.runUntil(3_000) { (currentFragment() as? ServicesFragment)?.view != null }) break
        }
        val services = awaitFragment<ServicesFragment>()
        services.onServiceClick(awaitItem<ServiceDisplay>(services) { it.id == 101 })

        val trips = awaitFragment<TripListFragment>()
        var vehicle: VehicleDisplayWrapper? = null
        assertTrue("vehicle $vehicleId in the trip list", Host.runUntil(15_000) {
            val adapter = trips.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter as? TripVehiclesAdapter
            vehicle = adapter?.snapshot()?.items?.firstOrNull { it.vehicle.id == vehicleId && !it.isLoadingSummary && it.summary != null }
            vehicle != null
        })
        trips.onTripClick(vehicle!!)
        return awaitFragment()
    }

    /** The fragment of type [T] that MainActivity's navigation host shows, once it has a view. */
    inline fun <reified T : Fragment> awaitFragment(timeout: Long = 15_000): T {
        var found: T? = null
        assertTrue("${T::class.java.simpleName} shown", Host.runUntil(timeout) {
            found = currentFragment() as? T
            found?.view != null
        })
        return found!!
    }

    fun currentFragment(): Fragment? {
        val host = main.get().supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment
    }

    /** The first item of the fragment's list (rvList) that matches, once the list shows it. */
    @Suppress("UNCHECKED_CAST")
    fun <T> awaitItem(fragment: Fragment, match: (T) -> Boolean): T {
        var item: T? = null
        assertTrue("item in ${fragment.javaClass.simpleName}", Host.runUntil(15_000) {
            val adapter = fragment.view?.findViewById<RecyclerView>(R.id.rvList)?.adapter as? ListAdapter<T, *>
            item = adapter?.currentList?.firstOrNull(match)
            item != null
        })
        return item!!
    }

    /**
     * Taps [view] as a finger would: the app's own buttons (SwatRoundedButton) wrap the button that
     * holds the click listener, so the tap goes to the first view in it that listens for clicks.
     */
    fun tap(view: View) {
        fun listening(v: View): View? = when {
            v.hasOnClickListeners() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { listening(v.getChildAt(it)) }
            else -> null
        }
        checkNotNull(listening(view)) { "nothing listens for clicks in $view" }.performClick()
    }

    /** Taps the row or button that shows [text] under [root]. */
    fun tapText(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is android.widget.TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var view: View? = checkNotNull(find(root)) { "no \"$text\" on screen" }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        checkNotNull(view) { "nothing listens for clicks on \"$text\"" }.performClick()
    }

    /** Whether [text] shows under [root]. */
    fun shows(root: View?, text: String): Boolean = when {
        root == null || root.visibility != View.VISIBLE -> false
        root is android.widget.TextView -> root.text.toString() == text
        root is ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }

    /**
     * Goes online on [vehicleId] from its connect screen and returns the driving screen once it
     * asks for its first route or shows a break.
     */
    fun goOnline(vehicleId: Int): DrivingDeliveryFragment {
        val connect = openVehicle(vehicleId)
        assertTrue("connect screen loaded", Host.runUntil {
            connect.binding.btGoOnline.isShown && server.requests("vehicle/$vehicleId/assigned_nodes_grouped").isNotEmpty()
        })
        Host.runFor(1000)
        tap(connect.binding.btGoOnline)
        return awaitFragment(20_000)
    }

    private val readyEngines = mutableSetOf<TextToSpeech>()

    /**
     * Robolectric's TextToSpeech never hears from an engine; the host's engine reports each new
     * instance ready, as the device's speech service would. True once the latest one is.
     */
    fun speechEngineReady(): Boolean {
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return false
        if (readyEngines.add(tts)) shadowOf(tts).onInitListener?.onInit(TextToSpeech.SUCCESS)
        return true
    }

    /** What the app last said through its latest speech engine. */
    fun spoken(): String? = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSpokenText }

    /** The intent of the next activity the app starts, of class [type]. */
    fun nextActivity(type: Class<out Activity>, timeout: Long = 15_000): Intent {
        var intent: Intent? = null
        assertTrue("${type.simpleName} started", Host.runUntil(timeout) {
            intent = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } ?: intent
            intent != null
        })
        return intent!!
    }
}
