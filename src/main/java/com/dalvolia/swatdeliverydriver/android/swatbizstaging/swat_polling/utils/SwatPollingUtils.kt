/*
 * Process-wide singleton that gives non-injected callers control over polling. initialize must run
 * before INSTANCE is read. The manager is resolved lazily from the application's Hilt component on
 * the first start, stop or liveness call, so Hilt only needs to be ready by then.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.utils

import android.content.Context

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling.di.SwatPollingEntryPoint

import dagger.hilt.android.EntryPointAccessors

class SwatPollingUtils private constructor(
    context: Context,
) {
    /**
     * Resolved on first use rather than in the constructor, so building the instance inside
     * initialize performs no Hilt lookup.
     */
    private val pollingManager by lazy {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context,
            SwatPollingEntryPoint::class.java
        )
        hiltEntryPoint.pollingManager()
    }

    fun startPolling(vehicleId: Int) {
        pollingManager.startPolling(vehicleId)
    }

    fun stopPolling() {
        pollingManager.stopPolling()
    }

    fun isAlive() = pollingManager.isAlive()

    companion object {
        @Volatile
        private var instance: SwatPollingUtils? = null

        // Once an instance exists, later calls are ignored, so the first Context passed wins. The
        // lock stops two concurrent first calls from creating two instances.
        fun initialize(context: Context) {
            synchronized(this) {
                if (instance == null) {
                    instance = SwatPollingUtils(context)
                }
            }
        }

        // Throws IllegalStateException when read before initialize has run.
        val INSTANCE: SwatPollingUtils
            get() = instance ?: error("SwatPollingUtils not initialized")
    }
}
