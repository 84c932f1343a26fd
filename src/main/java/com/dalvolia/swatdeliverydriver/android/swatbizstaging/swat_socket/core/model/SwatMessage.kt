/*
 * Common contract that exposes the message type string used to classify socket messages.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model

import com.google.gson.annotations.SerializedName

interface SwatMessage {
    @get:SerializedName("message_type")
    val messageType: String
}
