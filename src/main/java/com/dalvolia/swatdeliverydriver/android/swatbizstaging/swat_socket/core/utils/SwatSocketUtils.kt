/*
 * Acts as a process-wide facade over the socket layer: it starts and stops SwatSocketService
 * through intents and forwards GPS and connection calls to a SocketServiceManager taken lazily
 * from the Hilt singleton graph. initialize must run once before INSTANCE is read. Each subscribe
 * call creates a listener at most once, registers it with the manager, and hands back a LiveData
 * that the listener posts into. stopSocketService and endGpsTracing drop the local listener, so
 * the next subscribe builds and registers a fresh one.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils

import android.content.Context
import android.content.Intent
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.framework.SwatSocketService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatGpsTrailListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatSocketConnectionListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.di.SocketServiceEntryPoint
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.gps.SwatGpsState

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.CoroutineScope

class SwatSocketUtils private constructor(context: Context){

    /**
     * Values arrive through postValue, so callbacks may fire on any thread, and observers receive
     * them on the main thread; several posts before dispatch collapse to the last one.
     */
    private val socketEventLiveData = MutableLiveData<SocketResult>()
    private val gpsEventLiveData = MutableLiveData<Event<SwatGpsState>>()

    private var socketListener: SwatSocketConnectionListener? = null
    private var gpsListener: SwatGpsTrailListener? = null

    /**
     * Looked up on first use rather than at construction; the lambda keeps the constructor's
     * context for that lookup.
     */
    private val socketServiceManager by lazy {
        EntryPointAccessors.fromApplication(
            context,
            SocketServiceEntryPoint::class.java
        ).socketServiceManager()
    }

    /**
     * A start request while the service is already running delivers a new start command with this
     * vehicle_id instead of creating a second service.
     */
    fun startSocketService(context: Context, vehicleId: Int) {
        val serviceIntent = Intent(context, SwatSocketService::class.java)
            .apply { putExtra("vehicle_id",vehicleId) }
        context.startService(serviceIntent)
    }

    /**
     * Only the local reference is cleared, and the manager is not told here; the next
     * subscribeConnection creates and registers a new listener.
     */
    fun stopSocketService(context: Context) {
        val serviceIntent = Intent(context, SwatSocketService::class.java)
        context.stopService(serviceIntent)
        socketListener = null
    }

    fun beginGpsTracing(coroutineScope: CoroutineScope) {
        socketServiceManager.beginTracing(coroutineScope)
    }

    suspend fun requestImmediateLocation() : Result<Location> {
        return socketServiceManager.requestImmediateLocation()
    }

    /**
     * Clearing gpsListener makes the next subscribeGpsUpdate create and register a new GPS
     * listener.
     */
    fun endGpsTracing() {
        socketServiceManager.endGpsTracing()
        gpsListener = null
    }

    /**
     * Read through the manager on every access; nothing is cached here.
     */
    val gpsLastLocation: Location?
        get() = socketServiceManager.getGpsLastLocation()

    fun isConnected() : Boolean {
       return socketServiceManager.isConnected()
    }

    fun gpsState() : SwatGpsState {
        return socketServiceManager.gpsState()
    }

    /**
     * Repeated calls reuse the existing listener and LiveData but register the listener with the
     * manager again each time; the !! follows the null check that sets the field just above.
     */
    fun subscribeConnection() : LiveData<SocketResult> {
        if (socketListener == null) {
            this.socketListener = object : SwatSocketConnectionListener {
                override fun onConnected() {
                    socketEventLiveData.postValue(SocketResult.ConnectedEvent)
                }

                override fun onDisconnected() {
                    socketEventLiveData.postValue(SocketResult.DisconnectedEvent)
                }
            }
        }
        socketServiceManager.setSwatSocketListener(socketListener!!)
        return socketEventLiveData
    }

    fun subscribeGpsUpdate() : LiveData<Event<SwatGpsState>> {
        if (gpsListener == null) {
            this.gpsListener = object : SwatGpsTrailListener {
                override fun onGpsStatusChanged(swatGpsState: SwatGpsState) {
                    gpsEventLiveData.postValue(Event(swatGpsState))
                }
            }
        }
        socketServiceManager.setSwatGpsListener(gpsListener!!)
        return gpsEventLiveData
    }

    companion object {

        /**
         * Volatile so that INSTANCE, which reads without locking, sees the object written inside
         * the synchronized block.
         */
        @Volatile private var instance: SwatSocketUtils? = null

        /**
         * Later calls do nothing, so the context from the first call is the one kept for the lazy
         * manager lookup.
         */
        fun initialize(context: Context) {
            synchronized(this) {
                if (instance == null) {
                    instance = SwatSocketUtils(context)
                }
            }
        }

        /**
         * Throws IllegalStateException until initialize has run.
         */
        val INSTANCE: SwatSocketUtils
            get() = instance ?:
            throw IllegalStateException("SwatSocketUtils not initialized")
    }
}
