/*
 * Lets only one wrapped Flowable be active at a time. toFlowable throws IllegalStateException
 * until doFinally clears the flag on termination or cancellation.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils

import io.reactivex.Flowable
import java.util.concurrent.atomic.AtomicBoolean

class SingleSubscriberFlowable<T>(private val source: Flowable<T>) {

    private val isSubscribed = AtomicBoolean(false)

    fun toFlowable(): Flowable<T> {
        // The flag is taken when toFlowable is called, not on subscription, so a returned Flowable
        // that is never subscribed keeps it set.
        if (this.isSubscribed.compareAndSet(false, true)) {
            return source.doFinally { isSubscribed.set(false) }
        } else throw IllegalStateException("This flowable is already subscribed")
    }

}
