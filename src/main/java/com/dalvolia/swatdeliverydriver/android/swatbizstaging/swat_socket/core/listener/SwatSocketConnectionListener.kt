/*
 * Callback pair that reports when a socket connection opens and when it closes.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener

interface SwatSocketConnectionListener {
    fun onConnected()

    fun onDisconnected()
}
