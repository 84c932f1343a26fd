package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.connect.ConnectDeliveryFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.projects.ProjectsViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.services.ServicesFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.TripListFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.trip.adapter.TripVehiclesAdapter
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.server.StandInServer

/**
 * The steps a driver takes from the app's start in the job tests: the stand-in backend, the
 * launcher's login screen, alex@demo's login, and the way through projects, services and the trip
 * list to a vehicle's connect screen, all through the app's own screens and view models.
 */
class DriverSession {

    val server: StandInServer = Host.backend()
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var main: ActivityController<MainActivity>

    init {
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

    /**
     * Starts the launcher activity, logs in as alex@demo through the login screen's view model and
     * opens the activity the login screen starts (MainActivity with the projects screen).
     */
    fun login(): MainActivity {
        val launcher = Robolectric.buildActivity(ComposeLoginActivity::class.java).setup()
        Host.runFor(300)
        ViewModelProvider(launcher.get())[LoginComposeViewModel::class.java].login("alex@demo", "alex-pass", null)
        val next = nextActivity(MainActivity::class.java)
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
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
        var services: ServicesFragment? = null
        for (attempt in 1..5) {
            projectsViewModel.onClickProject(project)
            if (Host.runUntil(3_000) { (currentFragment() as? ServicesFragment)?.view != null }) break
        }
        services = awaitFragment()
        services.onServiceClick(awaitItem<ServiceDisplay>(services) { it.id == 101 })

        val trips = awaitFragment<TripListFragment>()
        var vehicle: com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.trip.VehicleDisplayWrapper? = null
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

    companion object {
        fun context(): Context = ApplicationProvider.getApplicationContext()
    }
}
