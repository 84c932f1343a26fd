package com.dalvolia.swatdeliverydriver.android.swatbizstaging.host

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.PreferencesImpl
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StandInBackend
import stubs.server.StandInServer
import java.io.File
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
     * Robolectric runs all tests in one process, while the app keeps some state per process: its
     * Preferences (PreferencesModule) and its database (SwatDatabase.getDatabase) are one
     * process-wide instance each, so the previous test's stored login and rows would still be
     * there. Forgets them, as a new process would; call before the test first uses the app.
     */
    fun newProcess() {
        PreferencesImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        SwatDatabase::class.java.getDeclaredField("databaseInstance").apply { isAccessible = true }.let { field ->
            (field.get(null) as SwatDatabase?)?.close()
            field.set(null, null)
        }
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
