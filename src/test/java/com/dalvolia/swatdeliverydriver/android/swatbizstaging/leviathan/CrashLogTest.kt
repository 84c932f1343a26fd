/*
 * Checks what the app writes under the crash log tag after a real login. Driver sets up a fresh
 * process and logs in through the login screen, the looper then runs another half second, and the
 * test reads the log lines Robolectric captured for FirebaseCrashlytics.TAG.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Driver
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashLogTest {

    private val driver = Driver()

    @After
    fun tearDown() = driver.finish()

    /**
     * The crash log gets the logged-in user's id and the screens' lifecycle, the screen
     * named without its generated Hilt_ prefix.
     */
    @Test
    fun crashLogNamesTheUserAndFollowsTheScreens() {
        driver.logIn()
        Host.runFor(500)

        val log = ShadowLog.getLogsForTag(FirebaseCrashlytics.TAG).map { it.msg }
        // Each check matches a whole message exactly, so any change in wording fails the test. The
        // failure message prints the full log.
        assertTrue(log.toString(), "user id: $ALEX_USER_ID" in log)
        assertTrue(log.toString(), """{"type":"activity","screen":"MainActivity","cycle":"onResume"}""" in log)
    }

    private companion object {
        const val ALEX_USER_ID = 1
    }
}
