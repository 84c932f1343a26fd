/*
 * Builds Material alert dialogs, launches navigation, dialer and SMS apps, and shows a balloon
 * menu, all as extensions on Fragment that take their context from the host. Each dialog's buttons
 * dismiss it first and then run the caller's lambda, and several return the shown AlertDialog so
 * the caller can hold or dismiss it. App launches wrap the intent in try/catch, logging through
 * logError and showing a Toast on failure. The drawer helpers and safeThread check that the
 * fragment is attached before they touch its activity or run work.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.drawer.DrawerContract
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.view.SwatTextView

fun Fragment.showAlertOrderViolation(title: String, message:String, onOkClicked:() -> Unit){
    with(MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogOrangeButtonTheme)){
        if(title.isNotEmpty()) setTitle(title)
        // The two note strings are looked up in the message so only those phrases are bolded; the
        // rest keeps the regular style.
        val successNote = getString(R.string.labelsuccessfulLog)
        val failureNote = getString(R.string.labelfailedLog)
        val spanMessage = SpannableString(message)

        val successFirst = message.indexOf(successNote)
        // If a note is absent, indexOf gives -1 and the span runs from -1 to length-1; a
        // 10-character note found at index 5 gives the span 5 to 15.
        val successEnd = successFirst + successNote.length
        val failureFirst = message.indexOf(failureNote)
        val failureEnd = failureFirst + failureNote.length
        // setSpan throws on a negative start, and that is caught and logged; because both spans
        // share one try, a missing success note also skips bolding the failure note.
        try{
            spanMessage.setSpan(StyleSpan(Typeface.BOLD), successFirst, successEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanMessage.setSpan(StyleSpan(Typeface.BOLD), failureFirst, failureEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }catch (err:Exception){
            logError(err,"SWAT-SPAN-ERROR")
        }

        setMessage(spanMessage)
        setPositiveButton(R.string.buttonok){ di, _ ->
            di.dismiss()
            onOkClicked()
        }
        create().show()
    }
}

fun Fragment.openGoogleMap(lat: Double, lng: Double){

    try{
        // Coordinates are inserted with Double's toString, so 3.1 and 101.6 give
        // google.navigation:q=3.1,101.6.
        val gmmIntentUri = Uri.parse("google.navigation:q=${lat},${lng}")
        requireContext().launchUri(gmmIntentUri)
    }catch (err: Exception){
        Toast.makeText(requireContext(),"Error, Cannot open google map app: ${err.localizedMessage}",Toast.LENGTH_SHORT).show()
        logError(err,"openGoogleMap")
    }
}

fun Fragment.openWazeApp(lat: Double, lng: Double){
    try{
        // %2C is the URL-encoded comma between latitude and longitude, and navigate=yes asks for
        // routing rather than just a pin.
        val gmmIntentUri = Uri.parse("https://waze.com/ul?ll=${lat}%2C$lng&navigate=yes")
        requireContext().launchUri(gmmIntentUri)
    }catch (err: Exception){
        Toast.makeText(requireContext(),"Error, Cannot open waze app: ${err.localizedMessage}",Toast.LENGTH_SHORT).show()
        logError(err,"openWazeApp")
    }

}

fun Fragment.showAlertOrderConfirmationWithoutProof(
    title: String,
    message: String,
    onContinueClicked: () -> Unit,
    onReturnClicked: () -> Unit
){
    with(MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)){
        if(title.isNotEmpty()) setTitle(title)
        // With cancelling disabled, back press and outside taps do nothing, so one of the two
        // buttons must be chosen and exactly one callback runs.
        setCancelable(false)
        // The message may carry HTML markup, which is rendered with legacy-mode paragraph spacing.
        setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
        setPositiveButton(R.string.buttoncontinue){ di, _ ->
            di.dismiss()
            onContinueClicked()
        }
        setNegativeButton(R.string.buttonreturn){ di, _ ->
            di.dismiss()
            onReturnClicked()
        }
        create().show()
    }
}

fun Fragment.showDoneDelivery( onOkClicked:() -> Unit): AlertDialog {
    val title = getString(R.string.alertendJobTitle)
    val message = getString(R.string.alertendJob)
    val okButton = getString(R.string.buttonok)

    // The builder's show() creates and shows the dialog and returns it, so the caller gets the
    // live dialog.
    val alert =  MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(okButton) { dialog, _ ->
            dialog.dismiss()
            onOkClicked()
        }.show()
    return alert
}

fun Fragment.showAlertUnauthorized(onDismiss: () -> Unit = {}): AlertDialog{

    val title = getString(R.string.labelalertDriverConflictTitle)
    val message = getString(R.string.labelalertDriverConflictMessage)
    val okButton = getString(R.string.buttonok)

    val alert =  MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(okButton) { dialog, _ ->
            dialog.dismiss()
        }.setOnDismissListener{
            // The dismiss listener fires on every dismissal, including the OK button's dismiss, so
            // onDismiss runs however the dialog closes.
            onDismiss()
        }.show()

    return alert.defaultStyle()
}

fun Fragment.showAlertRedelivery(onContinueClicked: () -> Unit, onEndClicked: () -> Unit) : AlertDialog{
    val title = getString(R.string.alertendJobWithFTDTitle)
    val message = getString(R.string.alertendJobWithFTD)
    val continueButton = getString(R.string.buttoncontinue)
    val endJobButton = getString(R.string.buttonendJob)

    val alert = MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(continueButton) { dialog, _ ->
            dialog.dismiss()
            onContinueClicked()
        }
        .setNegativeButton(endJobButton) { dialog, _ ->
            dialog.dismiss()
            onEndClicked()
        }.show()
    return  alert
}

fun Fragment.openCallDial(phoneNumber: String) {
    try{
        // ACTION_DIAL only pre-fills the dialer and places no call, so no call-phone permission is
        // needed.
        val sms_intent = Intent(Intent.ACTION_DIAL)
        // fromParts escapes the number as the scheme-specific part, so characters such as + or
        // spaces stay intact.
        sms_intent.data = Uri.fromParts("tel", phoneNumber, null)
        // With no app to handle the intent, startActivity throws ActivityNotFoundException, which
        // lands in the catch below.
        startActivity(sms_intent)
    }catch (e:Exception){
        logError(e,"OPEN-CALL-DIAL")
        Toast.makeText(requireContext(),"unable to open dial phone application", Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.openSms(phoneNumber: String) {
    try{
        val sms_intent = Intent(Intent.ACTION_VIEW)
        // An sms: URI with ACTION_VIEW opens a messaging app addressed to that number.
        sms_intent.data = Uri.fromParts("sms", phoneNumber, null)
        startActivity(sms_intent)
    }catch (e:Exception){
        logError(e,"OPEN-SMS")
        Toast.makeText(requireContext(),"unable to open sms application", Toast.LENGTH_SHORT).show()
    }

}


fun Fragment.setStatusBarTheme(isDark: Boolean) {
    requireActivity().setStatusBarTheme(isDark)
}

fun Fragment.showRouteOptionMenu(
    anchor: View,
    viewLifecycleOwner: LifecycleOwner,
    onClickOption: (Int) -> Unit
) {
    // Tying the balloon to the given lifecycle owner lets the library dismiss it when that
    // lifecycle is destroyed.
    val balloon = Balloon.Builder(anchor.context)
        .setLayout(R.layout.balloon_option_menu)
        .setIsVisibleArrow(false)
        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        .setCornerRadius(16f)
        .setLifecycleOwner(viewLifecycleOwner)
        .setElevation(8)
        .setMarginRight(24)
        .build()

    // Only the navigate entry of the layout gets a listener; the callback receives its view id,
    // then the balloon closes.
    balloon.getContentView().findViewById<SwatTextView>(R.id.navigate).setOnClickListener {
        onClickOption.invoke(R.id.navigate)
        balloon.dismiss()
    }

    balloon.showAlignRight(anchor)
}

fun Fragment.attachView(root: ViewGroup, child: View){
    (child.parent as? ViewGroup)?.removeView(child)
    // addView throws if the child still has a parent, so it is detached first; this lets the same
    // view move between containers.
    root.addView(child)
}

// Runs onChanged once, after the next global layout pass of viewSource.
fun Fragment.onLayout(viewSource: View, onChanged: () -> Unit){
    viewSource.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            // Unregistering before the callback makes it fire once; left registered, it would run
            // on every later layout pass.
            viewSource.viewTreeObserver.removeOnGlobalLayoutListener(this)
            onChanged.invoke()
        }
    })
}

fun Fragment.setDrawerLockMode(lockMode: Int){
    // activity and context are checked first because requireActivity throws when the fragment is
    // detached; hosts that are not DrawerContract are skipped silently.
    if(activity != null && context != null && requireActivity() is DrawerContract)
        (requireActivity() as DrawerContract).setDrawerLockMode(lockMode)
}

fun Fragment.setDrawerLockedClosed(){
    setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
}

fun Fragment.setDrawerUnlocked(){
    setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
}

/**
 * view != null means the fragment's view currently exists, between onCreateView and onDestroyView.
 */
fun Fragment.isReady() = activity != null && context != null && isAdded && view != null

fun Fragment.safeThread(callback: () -> Unit){
    // The callback runs synchronously on the calling thread and is dropped with no signal when the
    // fragment is not ready.
    if(isReady().not()) return
    callback()
}
