/*
 * Declares a Scarlet receive endpoint that streams the connection's WebSocket events as an RxJava
 * Flowable.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import io.reactivex.Flowable

interface SwatSocketApiService {
    @Receive
    fun observeWebSocketEvent(): Flowable<WebSocket.Event>
}
