package com.dalvolia.swatdeliverydriver.android.swatbizstaging.host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.stopFloatingService
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.RecordedCall
import stubs.server.StandInServer

/**
 * A driver using the app from its start, for the background job tests: the launcher activity, a
 * login as alex@demo through the login screen's use case, then taps on the project, trip and go
 * online buttons, with the location permissions granted, GPS on and fixes coming in at
 * ([FIX_LAT], [FIX_LON]), and the services the app starts run (but those of [unrunServices]).
 */
class Driver(vararg unrunServices: Class<out Service>) {

    val app: Application = ApplicationProvider.getApplicationContext()
    val server: StandInServer = Host.backend()

    /** The main screen, after [logIn]. */
    lateinit var main: ActivityController<out Activity>
        private set

    init {
        Host.connectNetwork()
        Host.newProcess()
        Host.runServices(*unrunServices)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS
        )
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Host.feedGps(FIX_LAT, FIX_LON)
    }

    /**
     * Logs in through the login screen's view model and its login use case, then opens the main
     * screen that the login screen starts.
     */
    fun logIn(): Driver {
        val launch = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        val login = Robolectric.buildActivity(activityClass(launch), launch).setup()
        ViewModelProvider(login.get() as ComponentActivity)[LoginComposeViewModel::class.java]
            .login(USER, PASSWORD, null)
        check(Host.runUntil(20_000) { shadowOf(app).peekNextStartedActivity() != null }) { "login opened no screen" }
        val next = shadowOf(app).nextStartedActivity
        // The main screen is started as a new task, in place of the login screen.
        login.pause().stop().destroy()
        main = Robolectric.buildActivity(activityClass(next), next).setup()
        return this
    }

    /** Taps through to a trip's screen: the project, the service when one is listed, the trip. */
    fun openTrip(project: String = "Demo Shuttle", trip: String = "BUS-1"): Driver {
        tap(project)
        Host.runUntil { shown(SERVICE_START) || shown(trip) }
        if (shown(SERVICE_START)) tap(SERVICE_START)
        tap(trip)
        return this
    }

    /** Taps "Go online" and waits until the backend took the vehicle online. */
    fun goOnline(): Driver {
        check(Host.runUntil(20_000) { goOnlineButton()?.hasOnClickListeners() == true }) { "no go online button; screen: ${texts()}" }
        goOnlineButton()!!.performClick()
        check(Host.runUntil(30_000) { goOnlineCalls().any { it.status == 200 } }) { "the vehicle did not go online" }
        Host.runFor(2_000)
        return this
    }

    /** The stand-in's go online calls (driver action go_online). */
    fun goOnlineCalls(): List<RecordedCall> =
        server.requests("microservices/driver/action").filter { "go_online" in it.body }

    /**
     * What another client of the backend does (a dispatcher's console, the driver's second
     * phone): POSTs [json] to the app API's [path] as alex@demo, returning the status.
     */
    fun otherClientPost(path: String, json: String): Int {
        val request = Request.Builder()
            .url("https://api.prod.example/api/v2/$path")
            .header("Authorization", Credentials.basic(USER, PASSWORD))
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        return OkHttpClient().newCall(request).execute().use { it.code }
    }

    /** Taps the view showing [text] (the clickable view holding it), after waiting for it. */
    fun tap(text: String) {
        check(Host.runUntil(20_000) { shown(text) }) { "\"$text\" not shown; screen: ${texts()}" }
        // Lists bind their rows' click handlers once their data has settled.
        Host.runFor(1_500)
        var view: View? = textViews(root()).first { it.text.startsWith(text) }
        while (view != null && !view.isClickable) view = view.parent as? View
        checkNotNull(view) { "\"$text\" is not clickable" }.performClick()
        Host.runFor(1_000)
    }

    /** Whether a visible text on the main screen starts with [text]. */
    fun shown(text: String): Boolean = textViews(root()).any { it.text.startsWith(text) }

    /** The visible texts of the main screen. */
    fun texts(): List<String> = textViews(root()).map { it.text.toString() }

    /** The main screen's shown fragment of [type] (in its navigation host), or null. */
    fun <T : Fragment> screen(type: Class<T>): T? =
        (main.get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance(type).firstOrNull { it.isResumed }

    /** The text of the main screen's visible view with [id], or null. */
    fun text(id: Int): String? = main.get().findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString()

    /**
     * Ends the app's run the way App.relaunch does (polling, GPS, socket and bubble stopped) and
     * closes the main screen, so nothing of this test keeps calling the stand-in.
     */
    fun finish() {
        SwatPollingUtils.INSTANCE.stopPolling()
        SwatSocketUtils.INSTANCE.endGpsTracing()
        SwatSocketUtils.INSTANCE.stopSocketService(app)
        stopFloatingService(app)
        if (::main.isInitialized) main.pause().stop().destroy()
        Host.runFor(200)
    }

    private fun goOnlineButton(): View? =
        main.get().findViewById<View>(R.id.bt_go_online)?.takeIf { it.isShown }?.findViewById(R.id.btn)

    private fun root(): View = main.get().window.decorView

    private fun textViews(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<out Activity>

    companion object {
        const val USER = "alex@demo"
        const val PASSWORD = "alex-pass"
        const val FIX_LAT = 1.30123
        const val FIX_LON = 103.8512

        /** The shuttle trip BUS-1 (project Demo Shuttle, service 201). */
        const val VEHICLE_ID = 2001
        const val SIMULATION_ID = 201

        private const val SERVICE_START = "Start:"
    }
}
