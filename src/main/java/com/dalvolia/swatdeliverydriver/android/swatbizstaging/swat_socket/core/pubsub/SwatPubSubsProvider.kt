/*
 * Keeps one SwatPubSub per socket event name and routes published messages to them. publish looks
 * up the subject for an event and pushes the message into it. dispose drops each pub-sub's cached
 * flowable, so the next getFlow call builds a new one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.pubsub

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig.EventName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig.EventName.EventGpsData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig.EventName.EventReadyToBoard
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig.EventName.EventVehicleStateChanged
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketMessage
import io.reactivex.subjects.Subject

class SwatPubSubsProvider {
    val pubSubs: Map<EventName, SwatPubSub<*>>
    init {
     // Only these three event names are registered, and the read-only map cannot gain more after
     // construction.
     pubSubs = mapOf(
         EventVehicleStateChanged to SwatPubSub<Any>(),
         EventReadyToBoard to SwatPubSub<Any>(),
         EventGpsData to SwatPubSub<Any>(),
     )
    }

    /**
     * Subjects are not completed here, so subscribers that are already attached keep receiving
     * later publishes.
     */
    fun dispose(){
        pubSubs.forEach{
            it.value.clear()
        }
    }

    /**
     * An event name missing from the map makes checkNotNull throw IllegalStateException before the
     * try block, so that failure reaches the caller.
     */
    fun <T> publish(eventName: EventName, data: SwatSocketMessage<T>){
        (checkNotNull(pubSubs[eventName]?.subject) { "pubSubs[eventName]?.subject cannot be null" } as Subject<SwatSocketMessage<T>>).apply {
           try {
               onNext(data)
           }catch (e: Exception){
               // The error is only logged so the subject stays alive and later publishes for
               // this event still reach subscribers.
               e.printStackTrace()
           }
        }
    }
}
