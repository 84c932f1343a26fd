package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on at most one click per [debounceTime] milliseconds, so a double
 * tap does not run an action twice. The action is set with [consume].
 */
class SingleClickListener(private val debounceTime: Long = 1000L) : View.OnClickListener {

    private var lastClickTime = 0L

    private var action: ((View) -> Unit)? = null

    /**
     * Sets the action that a passed-on click runs, replacing the previous one.
     */
    fun consume(action: (View) -> Unit) {
        this.action = action
    }

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
        lastClickTime = now
        action?.invoke(view)
    }
}
