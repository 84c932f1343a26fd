/*
 * Converts a socket-message subject into a Flowable that holds every item in an unbounded buffer
 * whenever downstream requests fall behind.
 */
@file:JvmName("SwatPubSubKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.pubsub

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketMessage
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.Subject

fun <T> Subject<SwatSocketMessage<T>>.toFlowBuffer(): Flowable<SwatSocketMessage<T>> =
    toFlowable(BackpressureStrategy.BUFFER)
