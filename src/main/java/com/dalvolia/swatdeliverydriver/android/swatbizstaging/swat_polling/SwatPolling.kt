/*
 * Declares the polling contract for a vehicle's node hash and supplies a default coroutine context
 * that runs the work on the IO dispatcher.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_polling

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.route.NodeHash

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

import timber.log.Timber

interface SwatPolling {
    fun startPolling(vehicleId: Int, coroutineContext: CoroutineContext = defaultContext)
    fun isAlive(): Boolean
    fun reset()
    fun shutDown()
    fun currentHash(): NodeHash

    companion object {
        /**
         * Uncaught exceptions from coroutines launched with this context are logged through Timber
         * and printed instead of going unhandled.
         */
        private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            Timber.e(exception)
            exception.printStackTrace()
        }
        internal val defaultContext = Dispatchers.IO + coroutineExceptionHandler
    }
}
