package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.pubsub

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket.SwatSocketFactory
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SwatPubSub<T>  {
    /**
     * PublishSubject hands each message only to current subscribers, so anything published before
     * getFlow is subscribed is lost.
     */
    val subject: Subject<SwatSocketMessage<T>> = PublishSubject.create<SwatSocketMessage<T>>() //todo if this limits us we can try behavior subject

    private var _flowable: Flowable<SwatSocketMessage<T>>? = null

    //lazily creates a flowable
    fun getFlow(scheduler: Scheduler): Flowable<SwatSocketMessage<T>> {
        if (_flowable == null)
            // The scheduler from the first call stays in use until clear(). Later calls return the
            // cached chain and ignore their argument.
            _flowable = with(SwatSocketFactory) { subject.toFlowBuffer().debounceWrapper(DEBOUNCE_TIMEOUT, scheduler) }
        return _flowable!!
    }

    //to ensure the lazily created flowable (and its debouncing) is dropped
    fun clear() {
        // The subject is kept, so publishing keeps working and the next getFlow builds a new chain
        // on the subject.
        _flowable = null
    }

    companion object {
        const val DEBOUNCE_TIMEOUT = 1000L
    }
}
