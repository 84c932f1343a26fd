package com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login

import android.content.Intent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.App
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.app
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.click
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.clickView
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.isEnabled
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.nextStarted
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.splashShown
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.startApp
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.texts
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.AppSteps.typeCredentials
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.intent.NavigateTo
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.R
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInBackend

/**
 * The app's start, logging in, choosing the organization, the legal and sign-up
 * links; then the login form's rules and error paths.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    @Before
    fun newProcess() = Host.newProcess()

    @After
    fun closeActivities() = AppSteps.closeAll()

    /** App first, then the launcher shows the splash and, with no stored login, the form. */
    @Test
    fun startShowsTheSplashThenTheLoginForm() {
        Host.backend()
        assertTrue(app is App)

        val login = startApp().get()
        assertTrue(login is ComposeLoginActivity)
        Host.runFor(500)
        assertTrue(splashShown(login))

        assertTrue(Host.runUntil { !splashShown(login) })
        assertTrue(texts(login).containsAll(listOf("Log in", "Sign up as a driver")))
    }

    /** A stored login is sent again on the next start, which opens MainActivity. */
    @Test
    fun aStoredLoginIsSubmittedAgainOnTheNextStart() {
        val server = Host.backend()
        AppSteps.logIn("alex@demo", "alex-pass")
        server.clearRequests()

        startApp()
        val main = nextStarted()

        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getParcelableExtra(NavigateTo.KEY, NavigateTo::class.java) is NavigateTo.ProjectScreen)
        assertEquals("alex@demo:alex-pass", credentials(server.requests("/api/v2/user").single().headers["Authorization"]))
    }

    /** Valid credentials open MainActivity as a new task, with where to go in navigate_to. */
    @Test
    fun validCredentialsOpenTheMainScreen() {
        val server = Host.backend()

        val main = AppSteps.logIn("alex@demo", "alex-pass")

        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            main.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Two projects: the project list comes next.
        assertTrue(main.getParcelableExtra(NavigateTo.KEY, NavigateTo::class.java) is NavigateTo.ProjectScreen)
        assertTrue(server.requests("/api/v2/project?").isNotEmpty())
    }

    /** The organizations come from the company API; the chosen alias joins the username. */
    @Test
    fun theChosenOrganizationJoinsTheUsername() {
        val server = Host.backend()
        val login = startApp().get()
        assertTrue(Host.runUntil { !splashShown(login) })

        click(login, "NONE")
        assertTrue(AppSteps.viewTexts().containsAll(listOf("Demo Fleet", "Metro Shuttles")))
        clickView("Demo Fleet")
        assertTrue(Host.runUntil { "DEMO" in texts(login) })

        typeCredentials(login, "alex", "alex-pass")
        click(login, "Log in")
        nextStarted()

        assertTrue(server.requests("/v1/poseidon/organizations").isNotEmpty())
        assertEquals("alex@demo:alex-pass", credentials(server.requests("/api/v2/user").single().headers["Authorization"]))
    }

    /** "Sign up as a driver" opens the sign-up page in the browser. */
    @Test
    fun signUpOpensTheBrowser() {
        Host.backend()
        val login = startApp().get()
        assertTrue(Host.runUntil { !splashShown(login) })

        click(login, "Sign up as a driver")

        val browser = nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.company.example/driver-signup", browser.dataString)
    }

    /** The Log in button stays disabled until neither field is blank. */
    @Test
    fun blankFieldsKeepLogInDisabled() {
        Host.backend()
        val login = startApp().get()
        assertTrue(Host.runUntil { !splashShown(login) })
        assertFalse(isEnabled(login, "Log in"))

        typeCredentials(login, "alex@demo", " ")
        assertFalse(isEnabled(login, "Log in"))

        typeCredentials(login, "  ", "alex-pass")
        assertFalse(isEnabled(login, "Log in"))

        typeCredentials(login, "alex@demo", "alex-pass")
        assertTrue(isEnabled(login, "Log in"))
    }

    /** A 401 shows the invalid-credentials text and stays on the login screen. */
    @Test
    fun aWrongPasswordShowsInvalidCredentials() {
        Host.backend()
        val login = startApp().get()
        assertTrue(Host.runUntil { !splashShown(login) })

        typeCredentials(login, "alex@demo", "wrong")
        click(login, "Log in")

        val text = app.getString(R.string.logInerrorsinvalidCredentialsMessageShort)
        assertTrue(Host.runUntil { text in texts(login) })
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(isEnabled(login, "Log in"))
    }

    /** A failure other than 401 (here the backend can't be reached) shows the generic text. */
    @Test
    fun anUnreachableBackendShowsTheUnknownError() {
        Host.backend()
        val login = startApp().get()
        assertTrue(Host.runUntil { !splashShown(login) })
        StandInBackend.stop()

        typeCredentials(login, "alex@demo", "alex-pass")
        click(login, "Log in")

        val text = app.getString(R.string.logInerrorsunknownMessage)
        assertTrue(Host.runUntil(20_000) { text in texts(login) })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * A passenger with no vehicle ends the login in the EmptyCarsDialog; once the driver has one,
     * the single passenger project goes straight to its trip list.
     */
    @Test
    fun aPassengerWithoutVehiclesGetsTheEmptyCarsDialog() {
        Host.backend { seed ->
            seed.getAsJsonArray("vehicle").map { it.asJsonObject }.single { it["id"].asInt == 2002 }.add("driver", null)
        }
        val login = startApp().get()
        assertTrue(Host.runUntil { !splashShown(login) })
        typeCredentials(login, "lena@metro", "lena-pass")
        click(login, "Log in")

        val text = app.getString(R.string.labelnoVehicles)
        assertTrue(Host.runUntil { text in texts(login) })
        assertNull(shadowOf(app).nextStartedActivity)

        Host.backend()
        startApp()
        val trips = nextStarted().getParcelableExtra(NavigateTo.KEY, NavigateTo::class.java)
        assertTrue(trips is NavigateTo.TripListScreen && trips.simulationId == 201)
    }

    private fun credentials(authorization: String?): String =
        String(Base64.getDecoder().decode(authorization!!.removePrefix("Basic ")))
}
