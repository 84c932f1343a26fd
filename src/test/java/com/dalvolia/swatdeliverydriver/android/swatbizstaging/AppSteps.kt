package com.dalvolia.swatdeliverydriver.android.swatbizstaging

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * What a user does in the job tests: start the app as the launcher does, use the Compose login
 * screen through its semantics (the same click and text lambdas the UI calls) and the view screens
 * through their views, and follow the activities and navigation destinations the app opens.
 */
object AppSteps {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The manifest's launcher activity, started with the launcher intent. */
    fun startApp(): ActivityController<out Activity> {
        Host.connectNetwork()
        // Frames follow the clock that Host.runFor moves, so endless animations (the button's
        // spinner) don't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        return start(intent)
    }

    /** Starts (creates and resumes) the activity an intent names. */
    fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().also { started += it }
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * Destroys the activities the test started, as the system would when the task goes away, and
     * lets their last frame run: Compose keeps the main thread's Choreographer across the tests of
     * a JVM, and a frame still pending there (a spinner's) would hold back every later frame.
     */
    fun closeAll() {
        started.reversed().forEach { c -> runCatching { if (!c.get().isDestroyed) c.pause().stop().destroy() } }
        started.clear()
        Host.runFor(200)
    }

    /**
     * The next activity the app asked to start, once it has asked (within [timeoutMillis]); the
     * system's permission dialogs the app asks for on the way are passed over.
     */
    fun nextStarted(timeoutMillis: Long = 15_000): Intent {
        var next: Intent? = null
        assertTrue("no activity was started", Host.runUntil(timeoutMillis) {
            next = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            next != null
        })
        return next!!
    }

    /** Logs in through the login form of a freshly started app; returns the intent it opens. */
    fun logIn(username: String, password: String): Intent {
        val login = startApp()
        val form = login.get()
        assertTrue(Host.runUntil { nodes(form).any { it.text() == "Log in" } && !splashShown(form) })
        typeCredentials(form, username, password)
        click(form, "Log in")
        return nextStarted()
    }

    /** Logs in through the login form and starts the MainActivity that login opens. */
    fun openMain(username: String, password: String): MainActivity =
        start(logIn(username, password)).get() as MainActivity

    fun navController(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment).navController

    /** The screen the navigation graph shows. */
    fun shownScreen(main: MainActivity): Fragment =
        (main.supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** Waits until the graph shows [destinationId]; returns that destination's arguments. */
    fun awaitScreen(main: MainActivity, destinationId: Int, timeoutMillis: Long = 10_000): Bundle {
        assertTrue("screen ${main.resources.getResourceEntryName(destinationId)} not shown; at " +
            navController(main).currentDestination?.label, Host.runUntil(timeoutMillis) {
            navController(main).currentDestination?.id == destinationId
        })
        return navController(main).currentBackStackEntry?.arguments ?: Bundle()
    }

    /**
     * Waits for the projects screen's list and for the page load its first layout starts (a
     * tap on a project is ignored while a page loads); returns the list.
     */
    fun awaitProjects(main: MainActivity): RecyclerView {
        awaitScreen(main, R.id.projects_screen)
        val screen = shownScreen(main).requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rvList)
        assertTrue(Host.runUntil { (list.adapter?.itemCount ?: 0) > 0 })
        Host.runFor(500)
        assertTrue(Host.runUntil { !screen.findViewById<View>(R.id.cpiBottom).isShown })
        return list
    }

    /** Taps row [position] of a list, once it has that many rows. */
    fun clickRow(list: RecyclerView, position: Int) {
        assertTrue(Host.runUntil { (list.adapter?.itemCount ?: 0) > position && list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Host.runFor(100)
    }

    /** Types into the username and password fields, in that order. */
    fun typeCredentials(activity: Activity, username: String, password: String) {
        val fields = nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(username))
        Host.runFor(100)
        nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[1]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        Host.runFor(100)
    }

    /**
     * Whether the splash is shown: a layout without semantics laid over the whole login screen,
     * after (so in front of) the form.
     */
    fun splashShown(activity: Activity): Boolean {
        val root = roots(activity.window.decorView).firstOrNull()?.layoutInfo as SemanticsInfo? ?: return true
        val top = root.childrenInfo.filter { it.isPlaced }
        return top.size > 1 && top.last().let { it.width == root.width && it.height == root.height }
    }

    /** Clicks the clickable node that shows [text] (itself or through a child). */
    fun click(activity: Activity, text: String) {
        val node = clickable(activity, text) ?: error("nothing clickable shows \"$text\"; shown: ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        Host.runFor(100)
    }

    fun clickable(activity: Activity, text: String): SemanticsNode? = nodes(activity).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && (node.text() == text || node.children.any { it.text() == text })
    }

    /** Whether the clickable node showing [text] is enabled. */
    fun isEnabled(activity: Activity, text: String): Boolean =
        clickable(activity, text)?.config?.getOrNull(SemanticsProperties.Disabled) == null

    /** The texts the Compose content of [activity] and of the dialogs over it shows. */
    fun texts(activity: Activity): List<String> = nodes(activity).mapNotNull { it.text() }

    /** Semantics nodes of [activity]'s window and of every other window shown (Compose dialogs). */
    fun nodes(activity: Activity): List<SemanticsNode> =
        (listOf(activity.window.decorView) + windows().filter { it !== activity.window.decorView })
            .flatMap { roots(it) }.flatMap { all(it) }

    /** The texts the views of every shown window show (activities, dialogs, dialog fragments). */
    fun viewTexts(): List<String> = windows().filter { it.isShown }.flatMap { views(it) }
        .filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    /** Clicks the shown view that shows [text], through its nearest clickable ancestor. */
    fun clickView(text: String) {
        val view = windows().filter { it.isShown }.flatMap { views(it) }
            .lastOrNull { it.isShown && (it as? TextView)?.text?.toString() == text }
            ?: error("no view shows \"$text\"; shown: ${viewTexts()}")
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        Host.runFor(100)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Every root view added to the window manager. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun SemanticsNode.text(): String? =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            ?: config.getOrNull(SemanticsProperties.EditableText)?.text)?.takeIf { it.isNotBlank() }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun roots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
