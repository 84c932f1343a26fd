/*
 * Fills TextViews with styled text: a grey-ish title followed by a bold, green or red status for
 * GPS or server state. It also re-evaluates text each time a lifecycle resumes, sets compound
 * drawables, and capitalises the first character. withLifeCycle keeps one lifecycle observer per
 * view in a shared weak map, and swaps it out on every new call.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.R
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState
import java.util.WeakHashMap

/**
 * Each TextView maps to the owner and observer currently driving it, so a later call can detach
 * the old pair; keys are held weakly.
 */
private val lifeCycleObservers = WeakHashMap<TextView, Pair<LifecycleOwner, DefaultLifecycleObserver>>()

fun TextView.withLifeCycle(
    owner: LifecycleOwner,
    text: (() -> String)
) {
    val observer = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            // The lambda runs again on every resume, so the text shows values current at that
            // moment.
            this@withLifeCycle.text = text()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // Removes the entry only if it still belongs to this observer, so a newer registration
            // for the same view survives.
            if (lifeCycleObservers[this@withLifeCycle]?.second === this) {
                lifeCycleObservers.remove(this@withLifeCycle)
            }
        }
    }
    // The previous observer is detached first, so repeated calls never leave two observers writing
    // one view's text.
    lifeCycleObservers.remove(this)?.let { (oldOwner, oldObserver) ->
        oldOwner.lifecycle.removeObserver(oldObserver)
    }
    lifeCycleObservers[this] = owner to observer
    // Adding to an already resumed lifecycle delivers onResume at once, so the text is set
    // immediately.
    owner.lifecycle.addObserver(observer)
}

fun TextView.setGPSStatusText(
    state: SwatGpsState,
    @ColorRes colorTextTitle: Int = R.color.white_50
) {
    // Every state except Connected, including Initial, is coloured red.
    val isConnected = state == SwatGpsState.Connected
    val textColor = if (isConnected) R.color.green_darker else R.color.red
    // As an expression, this when must cover every SwatGpsState; Initial shows the loading label.
    val text = when (state) {
        SwatGpsState.Connected -> {
            R.string.vehicleSessionstatusconnected
        }

        SwatGpsState.Off -> {
            R.string.vehicleSessionstatusoff
        }

        SwatGpsState.Failed -> {
            R.string.vehicleSessionstatusfailed
        }

        SwatGpsState.Initial -> {
            R.string.labelloading
        }
    }
    val spanText = SpannableStringBuilder()
    // Arguments evaluate left to right, so the start is read before append grows the builder. For
    // example, a five-character title gives a span from 0 to 5.
    spanText.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                colorTextTitle
            )
        ),
        spanText.length,
        spanText.append(
            context.getString(R.string.vehicleSessionstatusgps)
        ).length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    // startPos marks where the space-prefixed status begins, so the bold span covers only the
    // status.
    val startPos = spanText.length
    spanText.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                textColor
            )
        ),
        spanText.length,
        spanText.append(
            " ${context.getString(text)}"
        ).length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spanText.setSpan(
        StyleSpan(Typeface.BOLD),
        startPos,
        spanText.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    this.text = spanText
}

/**
 * Uses the same layout as setGPSStatusText, with a server title and a connected or disconnected
 * status.
 */
fun TextView.setServerStatusText(
    isConnect: Boolean,
    @ColorRes colorTextTitle: Int = R.color.white_50
) {
    val text = if (isConnect) {
        R.string.vehicleSessionstatusconnected
    } else {
        R.string.vehicleSessionstatusdisconnected
    }
    val textColor = if (isConnect) R.color.green_darker else R.color.red
    val spanText = SpannableStringBuilder()
    spanText.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                colorTextTitle
            )
        ),
        spanText.length,
        spanText.append(
            context.getString(R.string.vehicleSessionstatusserver)
        ).length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    val startPos = spanText.length
    spanText.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                context,
                textColor
            )
        ),
        spanText.length,
        spanText.append(
            " ${context.getString(text)}"
        ).length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    spanText.setSpan(
        StyleSpan(Typeface.BOLD),
        startPos,
        spanText.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    this.text = spanText
}

fun TextView.drawableStart(
    @DrawableRes drawable: Int
) {
    // Passing 0 for the other positions clears any top, end or bottom drawable already set.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,
        0,
        0,
        0
    )
}

fun TextView.drawableEnd(
    @DrawableRes drawable: Int
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        0,
        0,
        drawable,
        0
    )
}

/**
 * Uppercases only the first character and leaves the rest as it is. For example, "hello World"
 * becomes "Hello World". Existing spans are lost because the result is a plain String.
 */
fun TextView.sentenceCased() {
    val input = this.text
    if (input.isNullOrBlank()) {
        // If the text is null or blank, leave it as is
        return
    }

    // The blank check guarantees at least one character, so subSequence(1, …) is valid. For "a" it
    // yields an empty rest, and a leading space stays a space.
    val remaining = input.subSequence(1, input.length).toString()
    val firstLetter = input[0].toString().uppercase()
    this.text = firstLetter + remaining
}
