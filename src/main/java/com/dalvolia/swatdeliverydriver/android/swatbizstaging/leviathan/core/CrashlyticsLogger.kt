/*
 * Writes log entries and recorded exceptions to Firebase Crashlytics off the calling thread, each
 * inside an IO coroutine whose failures are swallowed, so callers never see an error.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.leviathan.core

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class CrashlyticsLogger private constructor(
    private val firebaseCrashlytics: FirebaseCrashlytics
) {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * A null id is stored as the literal text "not available"; unlike logError, this runs on the
     * caller's thread.
     */
    fun setUserId(userId: Int?) = firebaseCrashlytics.setUserId(userId?.toString() ?: "not available")

    fun logError(component: Component, method: String) {
        scope.launch {
            try {
                // For clazz "abcdeHome" the entry reads screen "Home"; a clazz under five
                // characters makes the substring throw and the entry is dropped.
                val json = JSONObject()
                // Drops the first five characters of the class name
                val screenName = component.clazz.substring(5, component.clazz.length)

                json.put("type", component.name)
                json.put("screen", screenName)
                json.put("cycle", method)

                firebaseCrashlytics.log(json.toString())
            } catch (_: Exception) {
            }
        }
    }

    fun logError(throwable: Throwable, data: String) {
        scope.launch {
            try {
                firebaseCrashlytics.log(data)
                firebaseCrashlytics.recordException(throwable)
            } catch (_: Exception) {
            }
        }
    }

    companion object {
        /**
         * Each read builds a new logger with its own IO scope.
         */
        val instance: CrashlyticsLogger
            get() = CrashlyticsLogger(FirebaseCrashlytics.getInstance())
    }
}
