package com.dalvolia.swatdeliverydriver.android.swatbizstaging.host

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.PreferencesImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.notification.BreakAlertNotification
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils.SwatPollingUtils
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SwatSocketUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInBackend
import stubs.server.StandInServer
import java.time.Duration

/**
 * What the host does for the app under Robolectric, for the start command and the job tests: the
 * stand-in backend, a network that reaches the internet, and time that passes on the main looper
 * while the app's background threads talk to the backend.
 */
object Host {

    /**
     * The stand-in backend, started once per JVM, with its seed state restored.
     */
    fun backend(): StandInServer = StandInBackend.start().also { it.reset() }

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
     * One test is one run of the app's process on a device, but JVM statics outlive a test's
     * application: the app's process-wide singletons (preferences, database, socket and polling
     * helpers, the break alert's shown flag) would keep the first test's application. They are
     * forgotten here, and the helpers initialised for this test's application as App.onCreate does
     * in a new process. Call before the test's app first uses them.
     */
    fun freshProcess() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        forget(PreferencesImpl::class.java, "instance")
        forget(SwatDatabase::class.java, "databaseInstance")
        forget(SwatSocketUtils::class.java, "instance")
        forget(SwatPollingUtils::class.java, "instance")
        SwatSocketUtils.initialize(app)
        SwatPollingUtils.initialize(app)
        BreakAlertNotification.clear(app)
    }

    private fun forget(type: Class<*>, staticField: String) {
        type.getDeclaredField(staticField).apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs the main looper for [millis] of wall-clock time, in small steps.
     */
    fun runFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) step()
    }

    /**
     * Runs the main looper until [done] holds or [timeoutMillis] pass; returns whether it held.
     */
    fun runUntil(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            step()
        }
        return done()
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS))
        Thread.sleep(STEP_MILLIS)
    }

    private const val STEP_MILLIS = 50L
}
