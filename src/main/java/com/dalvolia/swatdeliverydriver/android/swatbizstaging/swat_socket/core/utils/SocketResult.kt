package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketMessage

/**
 * Socket outcomes: two connection singletons whose message is null, and Message, whose override
 * exposes a non-null message.
 */
sealed class SocketResult(private val baseMessage: SwatSocketMessage<*>? = null) {

    open val message: SwatSocketMessage<*>?
        get() = baseMessage

    object ConnectedEvent : SocketResult()

    object DisconnectedEvent : SocketResult()

    data class Message(override val message: SwatSocketMessage<*>) : SocketResult(message)

}
