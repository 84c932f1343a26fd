package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.component.ComposeLoginActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.compose_login.vm.LoginComposeViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.database.SwatDatabase
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentCapturePhotoBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.FragmentGalleryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.databinding.ItemGalleryBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.AdapterItemNodeDeliveryPointBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogAddDriverNotesBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.DialogESignaturePadBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.databinding.FragmentNodeDeliveryPointContainerBinding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.host.Host
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.Organization
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.driving.DrivingDeliveryFragment
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.capture_photo.CapturePhotoActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.delivery.photo.gallery.GalleryActivity
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatRoundedButton
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import java.io.File
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R as AppR

/**
 * The driver of the jobs tests: starts the app against the stand-in backend and does what a driver
 * does on screen, from the login to a stop's order list, as the app's own screens join them.
 */
internal class Driver {

    val server: StandInServer = Host.backend()
    val app: Application = ApplicationProvider.getApplicationContext()

    init {
        Host.newProcess()
    }
    lateinit var main: MainActivity
        private set
    private lateinit var mainScreen: ActivityController<MainActivity>

    private val location = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 1.2966
        longitude = 103.852
        accuracy = 5f
    }
    private var lastFix = Long.MIN_VALUE / 2

    /**
     * Logs in as alex@demo, picks Demo Logistics, its service and vehicle LOG-1, goes online and
     * taps Arrived at the first stop; returns the stop's order list.
     */
    fun arriveAtFirstStop(): NodeDeliveryPointContainerFragment {
        Host.connectNetwork()
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS
        )
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        fix()

        val login = Robolectric.buildActivity(ComposeLoginActivity::class.java).setup().get()
        ViewModelProvider(login)[LoginComposeViewModel::class.java].login("alex", "alex-pass", DEMO)
        var next: Intent? = null
        check(Host.runUntil(30_000) { next = shadowOf(login).nextStartedActivity; next != null }) { "login did not open the main screen" }
        mainScreen = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        main = mainScreen.get()

        tapUntil("Demo Logistics") { find(it) { v -> v.text.startsWith("Start:") } != null }
        tapUntil("Start:") { find(it, "LOG-1") != null }
        // The trip list says "being loaded" to a tap before the vehicle's route summary is in.
        val goOnlineButton = { main.findViewById<SwatRoundedButton>(AppR.id.bt_go_online)?.takeIf { it.isShown } }
        tapUntil("LOG-1") { goOnlineButton() != null }
        val goOnline = goOnlineButton()!!
        // Go online takes a tap once the vehicle and its waypoints are in.
        check(Host.runUntil(20_000) { server.requests("vehicle/1001/assigned_nodes_grouped").isNotEmpty() })
        Host.runFor(1500)
        tap(goOnline)
        check(Host.runUntil(30_000) { fix(); driving() != null }) { "going online did not open the driving screen" }
        return arrive()
    }

    /**
     * Taps the text (its start) on the main screen again until the screen shows [next], as a
     * driver does while a list is still loading.
     */
    private fun tapUntil(text: String, next: (View) -> Boolean) {
        check(Host.runUntil(30_000) {
            find(main.window.decorView) { it.text.startsWith(text) }?.let(::tap)
            Host.runUntil(1_500) { next(main.window.decorView) }
        }) { "tapping $text did not go on: ${texts(main.window.decorView)}" }
    }

    /**
     * Taps Arrived on the driving screen and waits for the stop's order list with its orders.
     */
    fun arrive(): NodeDeliveryPointContainerFragment {
        val arrived = waitFor(main) { it.findViewById<SwatRoundedButton>(AppR.id.bt_arrived)?.takeIf { b -> b.isShown } }
        Host.runFor(500)
        tap(arrived)
        check(Host.runUntil(20_000) { orders()?.let { cards(it, 0).isNotEmpty() || cards(it, 1).isNotEmpty() } == true }) {
            "Arrived did not open the stop's orders"
        }
        return orders()!!
    }

    /** The system re-creates the main screen, as after a change of the device's configuration. */
    fun recreate() {
        main = mainScreen.recreate().get()
        Host.runFor(1000)
    }

    /** The driving screen, while it is shown. */
    fun driving(): DrivingDeliveryFragment? =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DrivingDeliveryFragment>().firstOrNull()

    /** The order list the driving screen shows, while it is shown. */
    fun orders(): NodeDeliveryPointContainerFragment? =
        driving()?.childFragmentManager?.fragments?.filterIsInstance<NodeDeliveryPointContainerFragment>()
            ?.firstOrNull { it.isAdded && !it.isRemoving && it.view != null }

    /** A new fix from the GPS provider, as the device gives about once a second while driving. */
    fun fix() {
        if (SystemClock.elapsedRealtime() - lastFix < 1_000) return
        lastFix = SystemClock.elapsedRealtime()
        location.time = System.currentTimeMillis()
        location.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(location))
    }

    /** The order list of a tab (0 pickups, 1 drop-offs) of the stop, once its page is shown. */
    fun list(orders: NodeDeliveryPointContainerFragment, tab: Int): RecyclerView? =
        orders.childFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById(R.id.recyclerView)

    /** The order cards of a tab, scrolled into view one by one. */
    fun cards(orders: NodeDeliveryPointContainerFragment, tab: Int): List<AdapterItemNodeDeliveryPointBinding> {
        val list = list(orders, tab) ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { card(list, it) }
    }

    private fun card(list: RecyclerView, position: Int): AdapterItemNodeDeliveryPointBinding? {
        list.scrollToPosition(position)
        Host.runFor(100)
        return list.findViewHolderForAdapterPosition(position)?.itemView
            ?.takeIf { it.findViewById<View>(R.id.tvRecipientName) != null }
            ?.let { AdapterItemNodeDeliveryPointBinding.bind(it) }
    }

    /** The card of the order with that external id (its "ID: ..." line), scrolled into view. */
    fun card(orders: NodeDeliveryPointContainerFragment, tab: Int, externalId: String): AdapterItemNodeDeliveryPointBinding =
        waitFor("card $externalId") {
            val list = list(orders, tab) ?: return@waitFor null
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                card(list, i)?.takeIf { it.tvExternalId.text.toString() == "ID: $externalId" }
            }
        }

    /**
     * Success on a pickup opens the driver notes first (the project allows changing the load);
     * [notes] fills them in, then Done saves them, going on past the "no pick-up items" question.
     */
    fun markPickedUp(orders: NodeDeliveryPointContainerFragment, externalId: String, notes: (DialogAddDriverNotesBinding) -> Unit = {}) {
        tap(card(orders, 0, externalId).chipSuccess)
        val dialog = DialogAddDriverNotesBinding.bind(dialog("NodeDeliveryAddDriverNotesDialog").requireView())
        Host.runFor(600)
        notes(dialog)
        val before = ShadowDialog.getLatestDialog()
        tap(dialog.btnDone)
        if (showing("NodeDeliveryAddDriverNotesDialog")) tap(alert(before).findViewById(android.R.id.button1))
        check(Host.runUntil { !showing("NodeDeliveryAddDriverNotesDialog") }) { "the driver notes did not close" }
        Host.runFor(500)
    }

    /** Failed on an order, with one of the reasons the failed sheet offers. */
    fun markFailed(orders: NodeDeliveryPointContainerFragment, tab: Int, externalId: String, reason: String) {
        tap(card(orders, tab, externalId).chipFailed)
        pick(dialog("NodeStatusFailedDialog"), reason)
        Host.runFor(500)
    }

    /** Taps the entry with that text in a dialog's list. */
    fun pick(dialog: DialogFragment, text: String) {
        tap(waitFor(text) { find(dialog.requireView(), text) })
        check(Host.runUntil { !dialog.isAdded }) { "${dialog.javaClass.simpleName} did not close" }
    }

    /** Taps the order list's Submit. */
    fun submit(orders: NodeDeliveryPointContainerFragment) {
        tap(FragmentNodeDeliveryPointContainerBinding.bind(orders.requireView()).btnSubmit)
    }

    /** The proof slots of an order card: its photos and signature, then the empty slots. */
    fun proofs(card: AdapterItemNodeDeliveryPointBinding): List<View> =
        (0 until (card.rvPOD.adapter?.itemCount ?: 0)).mapNotNull { card.rvPOD.findViewHolderForAdapterPosition(it)?.itemView }

    /** The node's row in the app's local database. */
    fun row(nodeId: Int): Map<String, String?> {
        val db = SwatDatabase.getDatabase(app).openHelper.readableDatabase
        return db.query("SELECT * FROM node WHERE node_id = ?", arrayOf<Any>(nodeId)).use { c ->
            if (!c.moveToFirst()) emptyMap() else (0 until c.columnCount).associate { c.getColumnName(it) to c.getString(it) }
        }
    }

    /** The dialog fragment of that class name shown anywhere in the app, once it shows. */
    fun dialog(simpleName: String): DialogFragment = waitFor(simpleName) {
        allFragments(main).filterIsInstance<DialogFragment>()
            .firstOrNull { it.javaClass.simpleName == simpleName && it.isAdded && it.view != null && it.dialog?.isShowing == true }
    }

    /** Whether a dialog fragment of that class name is still shown. */
    fun showing(simpleName: String): Boolean = allFragments(main).filterIsInstance<DialogFragment>()
        .any { it.javaClass.simpleName == simpleName && it.isAdded && it.dialog?.isShowing == true }

    /**
     * A photo taken earlier by the app's capture screen, in the app's own pictures folder, where
     * the gallery lists it first.
     */
    fun photoInPicturesFolder(name: String = "pod-earlier.jpg"): File {
        val folder = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Swat Delivery").apply { mkdirs() }
        val file = File(folder, name)
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /**
     * From a proof slot's camera: the capture screen (no camera here) opens the gallery, where the
     * first image of the app's pictures folder is chosen; Done on both screens returns it to the
     * order list.
     */
    fun addPhotoFromGallery(slot: View) {
        tap(slot)
        val toCapture = waitFor("capture screen") { shadowOf(main).nextStartedActivityForResult }
        val capture = Robolectric.buildActivity(CapturePhotoActivity::class.java, toCapture.intent).setup().get()
        Host.runFor(500)
        val captureScreen = FragmentCapturePhotoBinding.bind(capture.supportFragmentManager.fragments.first().requireView())
        tap(captureScreen.ivGallery)
        val toGallery = waitFor("gallery") { shadowOf(capture).nextStartedActivityForResult }
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, toGallery.intent).setup().get()
        val galleryScreen = FragmentGalleryBinding.bind(gallery.supportFragmentManager.fragments.first().requireView())
        // The camera tile comes first, then the pictures folder's images, newest first.
        val image = waitFor("gallery image") { galleryScreen.rvImages.findViewHolderForAdapterPosition(1)?.itemView }
        tap(image)
        waitFor("the chosen image's number") {
            galleryScreen.rvImages.findViewHolderForAdapterPosition(1)?.itemView
                ?.let { ItemGalleryBinding.bind(it).tvChoice }?.takeIf { it.isShown && it.text == "1" }
        }
        tap(galleryScreen.btDone)
        check(gallery.isFinishing) { "the gallery did not return its choice" }
        shadowOf(capture).receiveResult(toGallery.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        Host.runUntil { captureScreen.btDone.isEnabled }
        tap(captureScreen.btDone)
        check(capture.isFinishing) { "the capture screen did not return the photo" }
        shadowOf(main).receiveResult(toCapture.intent, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        Host.runFor(500)
    }

    /** Signs on the pad of the e-signature screen with one stroke, names the signee and taps Done. */
    fun sign(signee: String) {
        val pad = DialogESignaturePadBinding.bind(dialog("ESignaturePadDialog").requireView())
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f).forEach { (action, x) ->
            pad.signaturePad.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, x / 2 + 20f, 0))
        }
        type(pad.etSigneedBy, signee)
        tap(pad.btnDone)
    }

    /** The latest plain dialog (alert) shown, once a new one shows. */
    fun alert(after: Dialog? = null): Dialog = waitFor("alert") { ShadowDialog.getLatestDialog()?.takeIf { it !== after && it.isShowing } }

    companion object {
        val DEMO = Organization("demo", "grp-1", "", "Demo delivery fleet", "org-1", "Demo Fleet", "1", "operator", "")

        fun allFragments(activity: FragmentActivity): List<Fragment> {
            fun walk(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::walk)
            return activity.supportFragmentManager.fragments.flatMap(::walk)
        }

        /** A tap, as a finger gives it: on the view or the nearest ancestor that takes clicks. */
        fun tap(view: View) {
            var v: View? = if (view is SwatRoundedButton) view.findViewById(AppR.id.btn) else view
            while (v != null && !v.isClickable) v = v.parent as? View
            checkNotNull(v) { "nothing clickable at $view" }
            check(v.isEnabled) { "$v is disabled" }
            v.performClick()
            Host.runFor(300)
        }

        /** Typing into a field: it takes the focus first, then the text. */
        fun type(field: EditText, text: String) {
            check(field.requestFocus()) { "$field takes no focus" }
            field.setText(text)
            Host.runFor(100)
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun texts(dialog: Dialog): List<String> = texts(dialog.window!!.decorView)

        fun find(root: View, text: String): TextView? = find(root) { it.text.toString() == text }

        fun find(root: View, match: (TextView) -> Boolean): TextView? = when {
            !root.isShown -> null
            root is TextView && match(root) -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), match) }
            else -> null
        }

        fun <T : Any> waitFor(what: String, timeoutMillis: Long = 20_000, get: () -> T?): T {
            var found: T? = null
            check(Host.runUntil(timeoutMillis) { found = get(); found != null }) { "$what did not show" }
            return found!!
        }

        fun <T : Any> waitFor(activity: Activity, get: (View) -> T?): T =
            try {
                waitFor("view on ${activity.javaClass.simpleName}") { get(activity.window.decorView) }
            } catch (e: IllegalStateException) {
                throw IllegalStateException("${e.message}; screen: ${texts(activity.window.decorView)}")
            }
    }
}
