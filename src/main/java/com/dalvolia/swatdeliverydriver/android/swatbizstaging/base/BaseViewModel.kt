package com.dalvolia.swatdeliverydriver.android.swatbizstaging.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base of the app's view models. Every launchCatchException form starts a coroutine whose
 * exceptions are logged and handed to onError instead of crashing the app; cancellation still
 * propagates.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * Launches [block] in viewModelScope, on [context] when given.
     */
    fun launchCatchException(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launchCatchException(context, block)

    /**
     * Launches [block] in the scope [context], on [dispatcher] when given.
     */
    @JvmName("launchCatchExceptionIn")
    fun launchCatchException(
        context: CoroutineScope,
        dispatcher: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = context.launchCatchException(dispatcher, block)

    /**
     * Launches [handlerBlock] in the scope [context] on [dispatcher]; [onError] also receives the
     * exception when the block fails.
     */
    fun launchCatchException(
        context: CoroutineScope,
        dispatcher: CoroutineContext,
        onError: ((Throwable) -> Unit)?,
        handlerBlock: suspend CoroutineScope.() -> Unit
    ): Job = context.launch(dispatcher) {
        runCatchException(onError, handlerBlock)
    }

    /**
     * Launches [block] in this scope, on [context] when given.
     */
    fun CoroutineScope.launchCatchException(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(context) {
        runCatchException(null, block)
    }

    /**
     * Told of the exception a launchCatchException block failed with, unless the launch passed
     * its own onError.
     */
    open fun onError(throwable: Throwable) {}

    private suspend fun CoroutineScope.runCatchException(
        onError: ((Throwable) -> Unit)?,
        block: suspend CoroutineScope.() -> Unit
    ) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            if (onError != null) onError(e) else this@BaseViewModel.onError(e)
        }
    }
}
