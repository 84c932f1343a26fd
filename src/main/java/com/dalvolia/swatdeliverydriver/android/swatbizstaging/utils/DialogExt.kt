/*
 * Builds and shows the app's Material alert dialogs for permissions, confirmations, discards and
 * connectivity, and sizes or rounds DialogFragment windows. Each show function sets up a
 * MaterialAlertDialogBuilder with one of the app's themes and string resources, wires the buttons
 * to the caller's lambdas, calls show(), and passes the shown AlertDialog through defaultStyle.
 * defaultStyle sets the title and message size and colour. Fragment variants return null when the
 * fragment is not attached. Most variants return the dialog so callers can close it later, but the
 * location and log-out dialogs return nothing.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * @param onPositiveClick: When the user clicks the Settings button
 * @param onNegativeClick: When the user clicks the Cancel button
 */
fun Context.showCameraPermissionDialog(
    onNegativeClick: () -> Unit = {},
    onPositiveClick: () -> Unit = {},
): AlertDialog {
    // Both buttons run their caller lambda first and then cancel the dialog. Cancelling also
    // dismisses it, so a back press or outside tap closes it without running either lambda.
    return MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setTitle(getString(R.string.alertcameraIsNotGrantedtitle))
        .setMessage(getString(R.string.alertcameraIsNotGrantedmessage))
        .setPositiveButton(getString(R.string.buttonsettings)) { dialog, _ ->
            onPositiveClick()
            dialog.cancel()
        }
        .setNegativeButton(getString(R.string.buttoncancel)) { dialog, _ ->
            onNegativeClick()
            dialog.cancel()
        }.show().defaultStyle()
}

/**
 * onDismiss is attached as a dismiss listener rather than to the OK button. It therefore runs on
 * every way the dialog closes, including the OK button's cancel(), back press and outside tap.
 */
fun Context.showDonePassenger(onDismiss: () -> Unit): AlertDialog  {
    return MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setTitle(getString(R.string.alertallDone))
        .setMessage(getString(R.string.labelthisTripSessionHasEnded))
        .setPositiveButton(getString(R.string.buttonok)) { dialog, _ ->
            dialog.cancel()
        }
        .setOnDismissListener {
            onDismiss()
        }
        .show().defaultStyle()
}

/**
 * Tapping Settings runs onPositiveClick and then dismiss(), which fires the dismiss listener. So
 * onDismiss runs after onPositiveClick there, and also after Cancel or an outside tap.
 */
fun Context.showWriteStoragePermissionDialog(
    onDismiss: () -> Unit = {},
    onPositiveClick: () -> Unit = {}
): AlertDialog {
    return MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setTitle(getString(R.string.alertmediaIsNotGrantedtitle))
        .setMessage(getString(R.string.alertmediaIsNotGrantedmessage))
        .setPositiveButton(getString(R.string.buttonsettings)) { dialog, _ ->
            onPositiveClick()
            dialog.dismiss()
        }
        .setNegativeButton(getString(R.string.buttoncancel), null)
        .setOnDismissListener {
            onDismiss()
        }
        .show().defaultStyle()
}

fun Context.showRemovePODDialog(
    waypointId: Int,
    waypointName: String,
    onPositiveClick: () -> Unit
): AlertDialog  {
    val messageField = getString(R.string.labelremoveProofFor)
    // The {{id}} placeholder gets the waypoint name, or the numeric id when the name is blank. For
    // example, id 12 with name "" yields the template with "12" in place of {{id}}.
    val messageField2 = messageField.replace("{{id}}", if(waypointName.isBlank()) waypointId.toString() else waypointName)

    // Highlight the waypoint name in bold
    val spannableMessage = SpannableString(messageField2)
    // The bold range starts at the first occurrence of the name in the substituted text. For a
    // name "Dock 4" found at index 18, characters 18 to 24 are bold. An empty name gives index 0
    // and a zero-length span, so nothing is bold.
    val startLocation = messageField2.indexOf(waypointName)
    spannableMessage.setSpan(
        StyleSpan(Typeface.BOLD),
        startLocation,
        startLocation + waypointName.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // This dialog uses the orange-button theme, as the other discard and exit dialogs do.
    return MaterialAlertDialogBuilder(this, R.style.AlertDialogOrangeButtonTheme)
        .setMessage(spannableMessage)
        .setPositiveButton(getString(R.string.buttonremove)) { dialog, _ ->
            onPositiveClick()
            dialog.cancel()
        }.setNegativeButton(getString(R.string.buttoncancel)) { dialog, _ ->
            dialog.cancel()
        }.show().defaultStyle()
}

fun Context.showExitCapturePhotoDialog(
    waypointName: String,
    onPositiveClick: () -> Unit
): AlertDialog {
    val messageField = getString(R.string.alertexitAndDiscardChangesToProofFor)
    // Unlike the removal dialog, there is no blank-name fallback here; the name is inserted as
    // given.
    val messageField2 = messageField.replace("{{id}}", waypointName)

    // Highlight the waypoint name in bold
    val spannableMessage = SpannableString(messageField2)
    val startLocation = messageField2.indexOf(waypointName)
    spannableMessage.setSpan(
        StyleSpan(Typeface.BOLD),
        startLocation,
        startLocation + waypointName.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return MaterialAlertDialogBuilder(this, R.style.AlertDialogOrangeButtonTheme)
        .setMessage(spannableMessage)
        .setPositiveButton(getString(R.string.buttonexit)) { dialog, _ ->
            dialog.cancel()
            // The order is reversed from the other dialogs: cancel() comes first, so the dialog is
            // already closing when the callback runs.
            onPositiveClick()
        }.setNegativeButton(getString(R.string.buttoncancel)) { dialog, _ ->
            dialog.cancel()
        }.show().defaultStyle()
}

/**
 * @param onPositiveClick: When the user clicks the OK button
 * @param onDismiss: On Dismiss dialog
 */
fun Context.showLocationPermissionDialog(
    onPositiveClick: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Each resource line is joined with a newline, including one after the last line, so the
    // message ends with an empty line.
    val message = "${getString(R.string.alertlocationCommonAccessMessageLine1)}\n" +
            "${getString(R.string.alertlocationCommonAccessMessageLine2)}\n" +
            "${getString(R.string.alertlocationCommonAccessMessageLine2Point1)}\n" +
            "${getString(R.string.alertlocationCommonAccessMessageLine3)}\n" +
            "${getString(R.string.alertlocationCommonAccessMessageLine4)}\n" +
            "${getString(R.string.alertlocationCommonAccessMessageLine4Point1)}\n" +
            "${getString(R.string.alertlocationCommonAccessMessageLine4Point3)}\n"

    // The shown dialog is not returned, so callers have no handle to close it programmatically.
    MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setTitle(getString(R.string.alertlocationBGAccessTitle))
        .setMessage(message)
        .setPositiveButton(getString(R.string.buttonok)) { dialog, _ ->
            onPositiveClick()
            dialog.dismiss()
        }
        .setOnDismissListener {
            onDismiss()
        }
        .show().defaultStyle()
}

fun Context.showLogOutDialog(onPositiveClick: () -> Unit) {
    // This boolean comes from resources, so its value can differ by device configuration
    // qualifiers.
    val isTablet = resources.getBoolean(R.bool.isTablet)
    val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setMessage(getString(R.string.alertconfirmLogout))
        .setPositiveButton(R.string.buttonlogOut) { dialog, _ ->
            onPositiveClick()
            dialog.cancel()
        }.setNegativeButton(getString(R.string.buttoncancel)) { dialog, _ ->
            dialog.cancel()
        }
    // The title is added only on tablets, so phones show just the message and buttons. The builder
    // can still take it here because nothing is built until show().
    if (isTablet) builder.setTitle(getString(R.string.buttonlogOut))
    builder.show().defaultStyle()
}

fun Context.showGPSDialog(
    onPositiveClick: () -> Unit = {},
): AlertDialog  {
    return MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setTitle(getString(R.string.alertgpsIsDisabledTitile))
        .setMessage(getString(R.string.alertgpsIsDisabledMessage))
        .setPositiveButton(getString(R.string.buttonsettings)) { dialog, _ ->
            onPositiveClick()
            dialog.dismiss()
        }
        .setNegativeButton(getString(R.string.buttoncancel)) { dialog, _ ->
            dialog.dismiss()
        }.show().defaultStyle()
}

/**
 * The callback is optional; with the default null, OK only dismisses.
 */
fun Context.showAlertNavigateDialog(
    onPositiveClick: (() -> Unit)? = null,
): AlertDialog {
    return MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setTitle(getString(R.string.alertnavigateDoesHaveDropOfftitle))
        .setMessage(getString(R.string.alertnavigateDoesHaveDropOffmessage))
        .setPositiveButton(getString(R.string.buttonok)) { dialog, _ ->
            onPositiveClick?.invoke()
            dialog.dismiss()
        }
        .show().defaultStyle()
}

fun Context.showAlertConfirmationNavigateDialog(
    onPositiveClick: () -> Unit,
): AlertDialog {
    return MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        .setTitle(getString(R.string.alertnavigatetothisstoptitle))
        .setMessage(getString(R.string.alertnavigatetothisstopmessage))
        .setPositiveButton(getString(R.string.buttonnavigate)) { dialog, _ ->
            onPositiveClick()
            dialog.dismiss()
        }
        .setNegativeButton(getString(R.string.buttonnotnow), null)
        .show().defaultStyle()
}

fun Fragment.showAlertDiscardChanges(
    onPositiveClick: (() -> Unit)? = null,
): AlertDialog? {
    // requireContext() throws when the fragment is not attached, so this returns null instead.
    // Callers must handle a null dialog.
    if (!isAdded) return null
    return MaterialAlertDialogBuilder(
        requireContext(),
        R.style.AlertDialogOrangeButtonTheme
    )
        .setTitle(getString(R.string.alertdiscardChanges))
        .setMessage(getString(R.string.alertdiscardChangesWarning))
        .setPositiveButton(R.string.buttondiscard) { dialog, _ ->
            onPositiveClick?.invoke()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.buttoncancel, null)
        .show().defaultStyle()
}

fun Fragment.showAlertDiscardChangesForDriverNotes(
    onPositiveClick: () -> Unit
): AlertDialog? {
    // This uses the same attachment guard as the discard dialog; only the message differs.
    if (!isAdded) return null
    return MaterialAlertDialogBuilder(
        requireContext(),
        R.style.AlertDialogOrangeButtonTheme
    )
        .setTitle(getString(R.string.alertdiscardChanges))
        .setMessage(getString(R.string.alertanyChangesYouHaveMade))
        .setPositiveButton(R.string.buttondiscard) { dialog, _ ->
            onPositiveClick()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.buttoncancel, null)
        .show().defaultStyle()
}

fun Fragment.showAlertEmptyPickupItem(
    onContinueSaving: () -> Unit
): AlertDialog? {
    // Continue runs the save callback before dismissing; Cancel just closes the dialog.
    if (!isAdded) return null
    return MaterialAlertDialogBuilder(
        requireContext(),
        R.style.AlertDialogOrangeButtonTheme
    )
        .setTitle(getString(R.string.labelemptyPickupDialogTitle))
        .setMessage(getString(R.string.labelemptyPickupDialogDesc))
        .setPositiveButton(R.string.buttoncontinue) { dialog, _ ->
            onContinueSaving()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.buttoncancel, null)
        .show().defaultStyle()
}

fun Fragment.showAlertFailedGenerateHandoverCode(): AlertDialog? {
    // The message joins two strings with a single space. The only button is labelled cancel and
    // only dismisses.
    if (!isAdded) return null
    return MaterialAlertDialogBuilder(
        requireContext(),
        R.style.AlertDialogOrangeButtonTheme
    )
        .setTitle(getString(R.string.labeldialogHandoverGenerateFailedTitle))
        .setMessage(
            "${getString(R.string.labeldialogHandoverGenerateFailedDescTop)} ${
                getString(
                    R.string.labeldialogHandoverGenerateFailedDescBottom
                )
            }"
        )
        .setPositiveButton(
            R.string.buttoncancel
        ) { dialog, _ ->
            dialog.dismiss()
        }.show().defaultStyle()
}

fun Fragment.showAlertFailedToTransferOrders(): AlertDialog? {
    // There is a single OK button that only closes the dialog; no callback is offered.
    if (!isAdded) return null
    return MaterialAlertDialogBuilder(
        requireContext(),
        R.style.AlertDialogOrangeButtonTheme
    )
        .setTitle(getString(R.string.labeldialogHandoverTransferFailedTitle))
        .setMessage(getString(R.string.labeldialogHandoverTransferFailedDesc))
        .setPositiveButton(
            R.string.buttonok
        ) { dialog, _ ->
            dialog.dismiss()
        }.show().defaultStyle()
}

fun Fragment.showAlertPermanentRemoval(
    onPositiveClick: (() -> Unit)? = null
): AlertDialog? {
    if (!isAdded) return null
    // This destructive dialog uses the default theme rather than the orange-button one.
    return MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
        .setTitle(getString(R.string.alertpermanentlyRemoveFromBooking))
        .setMessage(getString(R.string.alertpermanentlyRemoveFromBookingWarning))
        .setPositiveButton(R.string.buttonyesRemove) { dialog, _ ->
            onPositiveClick?.invoke()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.buttonneverMind, null)
        .show().defaultStyle()
}

fun Context.showAlertNoInternetConnection(
    onTurnOnMobileDataClick: () -> Unit,
    onWifiTurnOnClick: () -> Unit,
    onCompleted: () -> Unit
): AlertDialog {
    // Each button runs its own action and then onCompleted, so onCompleted runs once per button
    // tap. There is no dismiss listener, so a back press or outside tap runs neither.
    return MaterialAlertDialogBuilder(this, R.style.AlertDialogOrangeButtonTheme)
        .setTitle(getString(R.string.alertconnectionIsDisabledTitile))
        .setMessage(getString(R.string.alertconnectionIsDisabledMessage))
        .setPositiveButton(R.string.buttonturnOnMobileData) { dialog, _ ->
            onTurnOnMobileDataClick()
            onCompleted()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.buttonturnOnWifi) { dialog, _ ->
            onWifiTurnOnClick()
            onCompleted()
            dialog.dismiss()
        }.show().defaultStyle()
}

/**
 * Set the dialog size
 *
 * @param percentageWidth [Int] in percentage
 * @param percentageHeight [Int] in percentage
 */
fun DialogFragment.setSize(percentageWidth: Int, percentageHeight: Int) {
    // The size is a percentage of the whole physical display, taken from system resources rather
    // than the activity window.
    val percent = 100f
    val displayRectangle = Rect()
    val window: Window? = dialog?.window
    val displayMetrics = Resources.getSystem().displayMetrics
    displayRectangle.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    // Dividing by a float gives a fractional factor. For example, a 1080 by 2400 display at 90 and
    // 50 percent gives 972 by 1200 after toInt() truncation.
    val width = displayRectangle.width().times((percentageWidth / percent))
    val height = displayRectangle.height().times((percentageHeight / percent))
    // When the dialog or its window is not yet created, this call does nothing.
    window?.setLayout(width.toInt(), height.toInt())
}

/**
 * Set the dialog to full screen
 *
 * @see setSize
 */
fun DialogFragment.setFullScreen() {
    // Both dimensions fill the parent; a null dialog or window makes this a no-op, as in setSize.
    dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
}

fun DialogFragment.setRounded() {
    // This replaces the window's background with the rounded drawable, again only when a window
    // exists.
    dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_medium)
}

/**
 * The title and message views can only be found once the dialog is shown, so the styling lives in
 * an OnShowListener. Setting that listener replaces any show listener set earlier on this dialog.
 */
fun AlertDialog.defaultStyle(): AlertDialog {
    val style = DialogInterface.OnShowListener {
        // Either view may be missing, so the null-safe calls below skip whichever is absent.
        val title: TextView? = this.findViewById(androidx.appcompat.R.id.alertTitle)
        val messageView: TextView? = this.findViewById(androidx.appcompat.R.id.message)
        val primaryTextColor = ContextCompat.getColor(context, R.color.mid_night)

        // TextView's float setter treats these values as scaled pixels.
        title?.textSize = 16f
        messageView?.textSize = 14f

        title?.setTextColor(primaryTextColor)
        messageView?.setTextColor(primaryTextColor)
    }
    setOnShowListener(style)
    // Every caller here invokes defaultStyle after show(), so the show event has already passed.
    // Calling the listener directly applies the style immediately.
    if (isShowing) style.onShow(this)
    return this
}
