/*
 * Coroutine exception handler for NodeDeliveryViewModel: on an uncaught failure it logs the error,
 * re-enables the submit button and posts the exception to the model's exception LiveData as a
 * one-shot Event.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.orderlist.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class NodeDeliveryViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: NodeDeliveryViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        logError(exception, "NodeDeliveryViewModel")

        // enable submit button again
        model.disableSubmitButton(false)

        // postValue is used because it can be called from any thread, and the handler runs on
        // whichever thread the coroutine failed on.
        model._exceptionLiveData.postValue(
            Event(exception)
        )
    }
}
