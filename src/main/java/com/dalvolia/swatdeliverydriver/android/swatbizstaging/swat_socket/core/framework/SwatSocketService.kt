/*
 * Runs as an Android service that opens a socket connection for one vehicle, reading the vehicle
 * id from the start intent and passing it to the injected SocketServiceManager. Each start command
 * calls connectSocket, and both removing the task and destroying the service call disconnect. Hilt
 * must inject the lateinit manager before onStartCommand reads it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service.SocketServiceManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SocketDebug

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SwatSocketService : Hilt_SwatSocketService() {

    private fun vehicleId(intent: Intent?): Int {
        // A null intent throws, but an intent without the extra yields -1, which connectSocket
        // then receives as is.
        if (intent == null) throw IllegalArgumentException("vehicle_id is not set within intent")
        return intent.getIntExtra(VEHICLE_ID_KEY, -1)
    }

    @Inject
    internal lateinit var socketServiceManager: SocketServiceManager

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val vehicleId = vehicleId(intent)
        SocketDebug.logDebug("Start service! for vehicle id: $vehicleId")
        socketServiceManager.connectSocket(vehicleId)
        // START_NOT_STICKY stops the system from recreating the service after killing it, so
        // reconnecting needs a new start intent.
        return Service.START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Disconnect runs before the log line, so the logged isConnected value is the state after
        // disconnecting.
        socketServiceManager.disconnect()
        SocketDebug.logDebug("onTaskRemoved: Socket service removed -> perform disconnect -> status: ${socketServiceManager.isConnected()}")
        super.onTaskRemoved(rootIntent)
    }

    override fun stopService(name: Intent?): Boolean {
        val vehicleId = vehicleId(name)
        SocketDebug.logDebug("stopService: socket service stopped for vehicle: $$vehicleId")
        return super.stopService(name)
    }

    override fun onDestroy() {
        socketServiceManager.disconnect()
        SocketDebug.logDebug("onDestroy: Socket service destroyed -> perform disconnect -> status: ${socketServiceManager.isConnected()}")
        super.onDestroy()
    }

    companion object {
        const val VEHICLE_ID_KEY = "vehicle_id"
    }
}
