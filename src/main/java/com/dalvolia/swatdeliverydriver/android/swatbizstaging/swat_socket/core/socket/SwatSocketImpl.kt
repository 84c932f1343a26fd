/*
 * Manages one vehicle's socket session. connectAndSubscribe resets any earlier session, stores the
 * vehicle id, subscribes to the service and then connects. Raw messages enter through
 * onHandleMessageData and go to the pub-sub provider, keyed by event name. Typed messages handed
 * to onSubscribed become middleware events (vehicle state, ready to board) or a GPS-trail signal
 * for the current vehicle. The connect and disconnect callbacks set the connection flag, and
 * onReset clears it; shutDown also detaches both listeners.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.component.SocketUrlComponent
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.SwatMiddleware
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventBoarding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventNode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.gps.GpsTrail
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatGpsTrailListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.listener.SwatSocketConnectionListener
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.GPSData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.ReadyToBoardData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.isReadyToBoard
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.isVehicleStateChanged
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.pubsub.SwatPubSub
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.pubsub.SwatPubSubsProvider
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service.SwatSocketApiService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SocketDebug
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.toGpsData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.toReadyToBoardData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.toVehicleData
import com.tinder.scarlet.Scarlet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class SwatSocketImpl @Inject constructor(
        private val scarletBuilder: Scarlet.Builder,
        preferences: Preferences,
        private val flipperInterceptor: Interceptor,
        private val authInterceptor: Interceptor,
        isProduction: Boolean,
        private val gpsTrail: GpsTrail,
        private val middleware: SwatMiddleware

) : SwatSocketFactory(preferences) {

    /**
     * One provider holds every pub-sub for the session; onReset disposes it, and
     * registeredSwatPubSubs returns its map's values view rather than a copy.
     */
    private val swatPubSubsProvider = SwatPubSubsProvider()
    /**
     * Atomic so the flag can be written by the socket callbacks and read by isConnected() from
     * different threads without locking.
     */
    private val isConnected = AtomicBoolean(false)
    private val socket: SocketUrlComponent = SocketUrlComponent(isProduction)
    private var socketConnectionListener: SwatSocketConnectionListener? = null
    private var service: SwatSocketApiService? = null
    private var client: OkHttpClient? = null
    /**
     * Set only by connectAndSubscribe and never cleared by onReset, so vehicleId() still returns
     * the last vehicle after a reset or shutDown.
     */
    private var vehicleId: Int? = null

    override fun baseUrl(): String = socket.getUrl()

    override fun scarletBuilder(): Scarlet.Builder = scarletBuilder


    /**
     * Builds a new client on every call and keeps it in client until onReset. Interceptors run in
     * the order added, flipperInterceptor before authInterceptor. A ping every 10000 ms keeps the
     * socket alive and lets OkHttp notice a dead connection.
     */
    override fun getSocketClient(): OkHttpClient {
        val client = OkHttpClient.Builder()
                .addInterceptor(flipperInterceptor)
                .addInterceptor(authInterceptor)
                .pingInterval(10000L, TimeUnit.MILLISECONDS)
                .build()
        this.client = client
        return client
    }

    /**
     * Only these three event names are subscribed; onSubscribed treats anything that is neither a
     * vehicle-state nor a ready-to-board message as GPS data.
     */
    override fun socketEventTypes(): List<SocketConfig.EventName> {
        return listOf(
                SocketConfig.EventName.EventVehicleStateChanged,
                SocketConfig.EventName.EventReadyToBoard,
                SocketConfig.EventName.EventGpsData
        )
    }

    /**
     * reset() comes first so any earlier session is torn down before the new id is stored.
     * subscribe runs before connect, so handlers are in place before the first message can arrive.
     */
    override fun connectAndSubscribe(vehicleId: Int) {
        reset()
        this.vehicleId = vehicleId
        SocketDebug.logDebug("Try Connect and Subscribe for vehicleId: $vehicleId")
        subscribe(getService(vehicleId))
        connect()
    }

    /**
     * With no listener set, only the connection flag changes.
     */
    override fun onSocketConnected() {
        this.isConnected.set(true)
        socketConnectionListener?.onConnected()

    }

    override fun onSocketDisconnected() {
        this.isConnected.set(false)
        socketConnectionListener?.onDisconnected()
    }

    override fun registeredSwatPubSubs(): Collection<SwatPubSub<*>> = swatPubSubsProvider.pubSubs.values

    override fun vehicleId(): Int? = vehicleId

    override fun onSubscribed(message: SwatSocketMessage<*>) {

        val source = Event.Source.SOCKET

        // Both checks cast to SwatMessage, so a SwatSocketMessage of any other type throws
        // ClassCastException here.
        when {

            (message as SwatMessage).isVehicleStateChanged() -> {

                val data = message.toVehicleData().data
                SocketDebug.logDebug("VEHICLE STATE: incoming message: $message")
                // The two flags are tested independently, so one message can emit both a nodes
                // event and a vehicle event; a null payload emits neither.
                if (data?.nodesChanged == true) {
                    middleware.emitNodesChanged(EventNode(source))
                }
                if (data?.instanceChanged == true) {
                    middleware.emitVehicleChanged(EventVehicle(source))
                }
            }

            (message as SwatMessage).isReadyToBoard() -> {

                SocketDebug.logDebug("READY TO BOARD: incoming message: $message")
                val data: ReadyToBoardData? = message.toReadyToBoardData().data
                // Emitted even when the payload decodes to null, in which case the event carries
                // null data.
                middleware.emitReadyToBoard(EventBoarding(source, data))

            }
            else -> {
                val data: GPSData? = message.toGpsData().data
                // Only GPS data for the current vehicle signals the trail. A null payload gives a
                // null id, which matches only while no vehicle id has been stored.
                if (data?.vehicleId == vehicleId) {
                    gpsTrail.socketGPSDataHasBeenReceived()
                }

            }

        }
    }

    /**
     * Maps messageType to an event name and publishes the raw map message to the pub-sub
     * registered for it.
     */
    override fun onHandleMessageData(m: SwatSocketMessage<Map<String, Any>>) = swatPubSubsProvider.publish(SocketConfig.EventName.getEvent(m.messageType), m)


    /**
     * All steps share one try block, so an exception skips the remaining steps. It goes only to
     * SocketDebug.logError, whose output is disabled, so reset never throws.
     */
    override fun onReset() {
        try {
            isConnected.set(false)
            this.service = null
            this.client = null
            this.swatPubSubsProvider.dispose()
            SocketDebug.logDebug("Unsubscribe and close connection!")
        } catch (ex: Exception) {
            SocketDebug.logError(ex)
        }
    }

    /**
     * Unlike reset, this also drops both listeners. After it, callbacks reach no one until
     * setSwatSocketListener and setSwatGpsListener are called again.
     */
    override fun shutDown() {
        reset()
        this.socketConnectionListener = null
        this.gpsTrail.setListener(null)
    }

    override fun setSwatSocketListener(swatSocketConnectionListener: SwatSocketConnectionListener) {
        this.socketConnectionListener = swatSocketConnectionListener
    }

    override fun setSwatGpsListener(swatGpsTrailListener: SwatGpsTrailListener) {
        this.gpsTrail.setListener(swatGpsTrailListener)
    }

    override fun isConnected(): Boolean = this.isConnected.get()


}
