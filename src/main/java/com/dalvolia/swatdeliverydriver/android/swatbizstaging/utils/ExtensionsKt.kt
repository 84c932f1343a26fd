/*
 * Gathers small extensions for text input, collections, LiveData, units, navigation, scrolling,
 * keyboard, Base64 and the status bar. The LiveData list helpers always assign a fresh copy, so
 * observers receive a change.
 */
@file:JvmName("ExtensionsKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.ui.MainViewModel
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState

inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable becomes the string "null" through Kotlin's toString on a nullable
            // receiver.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    })
}

/**
 * This compares size plus containsAll, so multiplicity is ignored: [a, a, b] and [a, b, b] compare
 * equal.
 */
fun <T> Collection<T>.equalsContent(collection: Collection<T>) =
    size == collection.size && containsAll(collection)

fun <T> MutableLiveData<T>.notifyObserver() {
    // Reassigning the current value makes setValue dispatch it again to active observers, and
    // setValue must run on the main thread.
    this.value = this.value
}

fun <T> MutableLiveData<List<T>>.add(item: T) {
    // A null value starts a new list. Copying means a new list instance is assigned rather than
    // the old one being mutated.
    val list = this.value?.toMutableList() ?: mutableListOf()
    list.add(item)
    this.value = list
}

fun <T> MutableLiveData<List<T>>.remove(item: T) {
    // When the value is null, nothing happens. remove drops only the first equal element.
    this.value?.toMutableList()?.also { list ->
        list.remove(item)
        this.value = list
    }
}

/**
 * Treats the receiver as dp and returns pixels from the system display metrics. At density 2.0, 16
 * becomes 32f.
 */
fun Int.toDp(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

fun Fragment.openGoogleMap(viewModel: MainViewModel, lat: Double, lng: Double) {
    try {
        // Kotlin formats Doubles with a dot whatever the locale. Any exception from the launch
        // shows a toast and is logged, and the analytics log is then skipped.
        val uri = "google.navigation:q=$lat,$lng"
        val geoUri = uri.toUri()
        requireContext().launchUri(geoUri)
        viewModel.sendLog(AnalyticsProvider.onGoogleMapOpened())
    } catch (e: Exception) {
        Toast.makeText(
            requireContext(),
            "Error, Cannot open google map app: ${e.localizedMessage}",
            Toast.LENGTH_SHORT
        ).show()
        e.logError("openGoogleMap")
    }
}

/**
 * The same snap mode applies on both axes. Nothing scrolls when no layout manager is set.
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    this.layoutManager?.startSmoothScroll(smoothScroller)
}

fun Fragment.hideKeyboard(view: View) {
    val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With HIDE_NOT_ALWAYS, a keyboard that was shown forcibly stays open.
    inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Throws IllegalArgumentException on input that is not valid Base64.
 */
fun String.decode() : String = Base64.decode(this, Base64.DEFAULT).toString(charset("UTF-8"))

/**
 * Base64.DEFAULT wraps output at 76 characters and ends it with a newline.
 */
fun String.encode() : String = Base64.encodeToString(toByteArray(charset("UTF-8")), Base64.DEFAULT)

@Deprecated("use core:utils:swatbizstaging.utils.FragmentExt.setStatusBarTheme instead", ReplaceWith("setStatusBarTheme(isDark)"))
fun Fragment.changeColorStatusBar(isDark: Boolean) {
    setStatusBarTheme(isDark)
}

/**
 * Activity counterpart with the same delegation, not marked deprecated.
 */
fun Activity.changeColorStatusBar(isDark: Boolean) {
    setStatusBarTheme(isDark)
}
