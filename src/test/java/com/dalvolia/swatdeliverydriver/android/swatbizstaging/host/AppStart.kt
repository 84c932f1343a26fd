/*
 * Starts the app under Robolectric and reports what it shows. start() loads the manifest's
 * launcher activity class by reflection and takes it through setup(), then lets Host advance the
 * main looper in real time. Afterwards it walks the window for texts and draws the window to a
 * PNG. The two texts overloads work as a pair: the view walk hands a Compose root to the semantics
 * walk, so both classic views and composables add lines.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.host

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of starting the app: the application from the manifest is created first, then
 * the manifest's launcher activity is started with the launcher intent. After [START_SECONDS] of
 * running, it prints the texts on the screen and saves a screenshot to target/screenshots/start.png.
 * Run by [StartApp]; not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Done before the activity is built, so the app's first connectivity checks already see a
        // network with the internet capability.
        Host.connectNetwork()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Null when the manifest declares no launcher activity, and checkNotNull then fails the
        // run with an IllegalStateException.
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // the window is attached before the looper runs.
        val controller = Robolectric.buildActivity(launcher, intent).setup()

        // With START_SECONDS = 5 this gives 5 × 1000 = 5000 ms of looper time.
        Host.runFor(START_SECONDS * 1000)

        val activity = controller.get()
        println("Screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
        val file = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality value of 100 has no effect. drawToBitmap throws if the
        // decor view has not been laid out yet.
        file.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.path}")
    }

    /**
     * An invisible view drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // This check must come before the ViewGroup case, because a Compose root is also a
        // ViewGroup; otherwise its composables would show no text.
        view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Walks the unmerged tree, so each node reports its own text, parents before children. Text
     * may hold several strings and EditableText at most one. Unlike the view walk, blank strings
     * and hidden nodes are kept here.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) }) +
            node.children.flatMap { texts(it) }

    private companion object {
        const val START_SECONDS = 5L
    }
}
