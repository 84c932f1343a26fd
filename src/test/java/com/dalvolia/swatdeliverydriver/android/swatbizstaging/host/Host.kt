package com.dalvolia.swatdeliverydriver.android.swatbizstaging.host

import android.app.Application
import android.app.Service
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.PreferencesImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.mode.EarlyModeManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.PaxListFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.adapter.PaxlistAdapter
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxHistoryManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils.PaxStatesUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.services.FloatingViewHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.services.FloatingViewService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.localize.SwatLocalizeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.tts.Tts
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowTextToSpeech
import stubs.server.StandInBackend
import stubs.server.StandInServer

/**
 * What the host does for the app under Robolectric, for the start command and the job tests: the
 * stand-in backend, a network that reaches the internet, and time that passes on the main looper
 * while the app's background threads talk to the backend; for the background jobs also a fresh
 * process per test, the services the app starts, GPS fixes, WorkManager and a speech engine.
 */
object Host {

    /**
     * The stand-in backend, started once per JVM, with its seed state restored.
     */
    fun backend(): StandInServer = StandInBackend.start().also { it.reset() }

    /**
     * The stand-in backend started on a copy of its seed that [edit] changed (a newer app version,
     * a user without projects, ...), for a state the plain seed lacks. The next [backend] call
     * goes back to the plain seed.
     */
    fun backend(edit: (seed: JsonObject) -> Unit): StandInServer {
        val seed = JsonParser.parseString(StandInBackend.DEFAULT_DATA_FILE.readText()).asJsonObject.also(edit)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        return StandInBackend.start(file)
    }

    /**
     * Robolectric's default network lacks the internet capability; a device with a data
     * connection has it.
     */
    fun connectNetwork() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * WorkManager for this test's application. The manifest's androidx.startup provider would
     * start it, but Robolectric runs no providers; and WorkManager keeps its instance in statics
     * that outlive a test's application, so each test gets a fresh one. Robolectric leaves
     * ApplicationInfo.processName unset, so the app's default process is named here; otherwise
     * WorkManager takes this for a secondary process and never runs work.
     */
    fun startWorkManager() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The builder WorkManager.initialize uses; Kotlin-internal, hence looked up by name.
        val create = Class.forName("androidx.work.impl.WorkManagerImplExtKt")
            .getMethod("createWorkManager", Context::class.java, Configuration::class.java)
        WorkManagerImpl.setDelegate(create.invoke(null, context, Configuration.Builder().setDefaultProcessName(context.packageName).build()) as WorkManagerImpl)
    }

    /**
     * Runs the main looper for [millis] of wall-clock time, in small steps.
     */
    fun runFor(millis: Long) {
        var last = System.currentTimeMillis()
        val end = last + millis
        while (System.currentTimeMillis() < end) last = step(last)
    }

    /**
     * Runs the main looper until [done] holds or [timeoutMillis] pass; returns whether it held.
     */
    fun runUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        var last = System.currentTimeMillis()
        val end = last + timeoutMillis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            last = step(last)
        }
        return done()
    }

    /**
     * A device starts a new process for each run of the app; Robolectric creates a new application
     * for each test but keeps the app's static state in the one JVM. This sets up again, for this
     * test's application, what lives once per process: the singletons that App.onCreate
     * initialises (their first initialisation would stick to an earlier test's application), its
     * Preferences and database (process-wide instances that would keep the previous test's login
     * and rows), the selected project's time zone, the floating bubble, speech, break alert and
     * passenger screens' state, and the process lifecycle that a device's androidx.startup
     * provider starts (Robolectric runs no manifest <provider>).
     */
    fun newProcess() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The previous test's database is left open: what is left running of its app still uses it.
        listOf(PreferencesImpl::class.java to "instance", SwatDatabase::class.java to "databaseInstance").forEach { (type, field) ->
            type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        listOf(SwatSocketUtils::class.java, SwatPollingUtils::class.java).forEach {
            it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        SwatSocketUtils.initialize(app)
        SwatPollingUtils.initialize(app)
        SwatLocalizeHelper.setProjectTimeZone(null)
        FloatingViewHelper.removeView()
        FloatingViewService.setServiceIsRunning(false)
        Tts.shutDown()
        BreakAlertNotification.clear(app)
        EarlyModeManager.clearStates()
        PaxHistoryManager.clearTripHistories()
        PaxStatesUtils.clearCheckedStates()
        PaxlistAdapter.setAdapterLoading(false)
        PaxListFragment.paxPreviewData = null
        // What ProcessLifecycleInitializer does for the provider; its own create() insists on
        // the provider having run.
        ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process", Context::class.java).invoke(null, app)
    }

    /**
     * Robolectric records the services the app starts and stops but runs none. From this call on
     * (for this test's application) the looper steps of [runFor] and [runUntil] run them as the
     * system does: created on the first start, each start delivered to onStartCommand, destroyed
     * when the app or the service itself stops it. Services of the [except] classes stay unrun.
     */
    fun runServices(vararg except: Class<out Service>) {
        servicesApp = ApplicationProvider.getApplicationContext()
        services.clear()
        unrunServices = except.map { it.name }.toSet()
    }

    /** The running service of [type] (see [runServices]), or null. */
    fun <T : Service> service(type: Class<T>): T? = type.cast(services[type.name]?.get())

    /**
     * Feeds a GPS fix at ([lat], [lon]) to the location provider every second while the looper
     * runs, as a device's GPS receiver does, until the test's application changes.
     */
    fun feedGps(lat: Double, lon: Double) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val locationManager = app.getSystemService(LocationManager::class.java)
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                if (ApplicationProvider.getApplicationContext<Application>() !== app) return
                shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                    latitude = lat
                    longitude = lon
                    accuracy = 5f
                    time = System.currentTimeMillis()
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                })
                handler.postDelayed(this, 1000)
            }
        })
    }

    private var servicesApp: Application? = null
    private var answeredSpeechEngine: TextToSpeech? = null
    private var unrunServices = emptySet<String>()
    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0

    /**
     * A device's speech engine reports to each new TextToSpeech that it is ready; Robolectric's
     * stand-in never calls the OnInitListener, so the host does, for the newest engine.
     */
    private fun answerSpeechEngine() {
        val engine = ShadowTextToSpeech.getLastTextToSpeechInstance() ?: return
        if (engine === answeredSpeechEngine) return
        answeredSpeechEngine = engine
        shadowOf(engine).onInitListener?.onInit(TextToSpeech.SUCCESS)
    }

    private fun dispatchServices() {
        val app = servicesApp ?: return
        if (ApplicationProvider.getApplicationContext<Application>() !== app) return
        val shadow = shadowOf(app)
        while (true) {
            val intent = shadow.nextStartedService ?: break
            val name = intent.component?.className?.takeIf { it !in unrunServices } ?: continue
            val controller = services.getOrPut(name) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, ++startId)
        }
        while (true) {
            val intent = shadow.nextStoppedService ?: break
            services.remove(intent.component?.className)?.destroy()
        }
        services.values.filter { shadowOf(it.get()).isStoppedBySelf }.forEach { controller ->
            services.values.remove(controller)
            controller.destroy()
        }
    }

    /**
     * Advances the main looper's clock by the wall-clock time since [last] (at least a step), so
     * the app's timers on the main thread keep pace with its background threads, which run in
     * real time; returns the time of this step.
     */
    private fun step(last: Long): Long {
        dispatchServices()
        answerSpeechEngine()
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(maxOf(STEP_MILLIS, now - last)))
        Thread.sleep(STEP_MILLIS)
        return now
    }

    private const val STEP_MILLIS = 50L
}
