/*
 * Holds one process-wide foreground flag in an AtomicBoolean, so a write on any thread is visible
 * to readers.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.services

import java.util.concurrent.atomic.AtomicBoolean

object ForegroundCheckUtils {
    private val isShowing = AtomicBoolean(false)

    fun setIsForegroundActive(foreground: Boolean) {
        isShowing.set(foreground)
    }

    val isForegroundActive: Boolean
        get() {
            return isShowing.get()
        }
}
