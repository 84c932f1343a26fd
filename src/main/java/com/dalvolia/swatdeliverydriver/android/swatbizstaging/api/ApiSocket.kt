/*
 * Scarlet websocket interface: connection events arrive as an RxJava Flowable, and sendPing pushes
 * a string through the Moshi message adapter.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import io.reactivex.Flowable

interface ApiSocket {
    @Receive
    fun observeWebSocketEvent(): Flowable<WebSocket.Event>

    @Send
    fun sendPing(message: String)
}
