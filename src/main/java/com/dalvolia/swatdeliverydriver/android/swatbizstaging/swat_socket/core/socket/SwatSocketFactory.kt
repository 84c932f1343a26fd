package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.socket

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.CodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.error.SwatHttpManager
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.SwatSocketException
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketHostBuilder
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.isVehicleStateChanged
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.pubsub.SwatPubSub
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.service.SwatSocketApiService
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SingleSubscriberFlowable
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SocketDebug
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Message
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.LifecycleRegistry
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * A wrapper for websocket. This class encapsulate the setting up of socket and receiving, parsing and responding accordingly of raw message.
 * It is also responsible for subscribing to the registered [SwatPubSub] flows.
 *
 * **Note**
 * ---
 *  this class uses Scarlet for the websocket service and takes advantage of [Flowable] from RxJava2,
 *  so it requires that to be included in the dependency.
 *
 *  Clients of this can parse the incoming data via implementing [onHandleMessageData] function.
 * ---
 */
abstract class SwatSocketFactory(private val preferences: Preferences) : SwatSocket {

    private val gson = Gson()
    /**
     * Gson cannot recover Map<String, Any?> from an erased type, so the full generic type is
     * captured once here and reused for every incoming message.
     */
    private val messageTypeToken: Type =
        object : TypeToken<SwatSocketMessage<Map<String, Any?>>>() {}.type

    /**
     * Null before getService() and after reset(); while null, connect() and reset() do nothing to
     * the socket.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null
    /**
     * Built on the first subscribeEvent() call and kept until reset(), so later calls reuse the
     * same source even if a different service is passed.
     */
    private var websocketEventObservable: SingleSubscriberFlowable<WebSocket.Event>? = null

    // collect all disposable created in rx-subscription here
    private val disposables = CompositeDisposable()

    /**
     * return the base url that this api will hit, eg: ws://203.0.113.10:1234/path
     *
     * the vehicleId and the event names are passed alongside it to [SwatSocketHostBuilder]
     * to build the full host
     */
    abstract fun baseUrl(): String

    abstract fun getSocketClient(): OkHttpClient

    /**
     * provide the socket event names that you want to listen to
     */
    abstract fun socketEventTypes(): List<SocketConfig.EventName>

    /**
     * register [SwatPubSub] here, and receive the data handle in [onSubscribed]
     */
    abstract fun registeredSwatPubSubs(): Collection<SwatPubSub<*>>

    /**
     * callback when [SwatPubSub] received event subscription
     */
    abstract fun onSubscribed(message: SwatSocketMessage<*>)

    /**
     * return the [Scarlet.Builder] used to create the service
     */
    abstract fun scarletBuilder(): Scarlet.Builder

    /**
     * handle [SwatSocketMessage] message here, mark this as abstract so we are forced to handle
     * the logic of how to parse the raw message data
     */
    abstract fun onHandleMessageData(m: SwatSocketMessage<Map<String, Any>>)

    abstract fun vehicleId(): Int?

    /**
     * called when the websocket event stream receives [WebSocket.Event.OnConnectionOpened]
     */
    abstract fun onSocketConnected()

    /**
     * called when the websocket event stream receives any event other than
     * [WebSocket.Event.OnConnectionOpened] or [WebSocket.Event.OnMessageReceived], or fails
     */
    abstract fun onSocketDisconnected()

    /**
     * call back function after calling [reset]
     */
    abstract fun onReset()

    private fun eventToListString(): List<String> {
        return socketEventTypes().map { it.name }
    }

    /**
     * create a scarlet-event websocket service
     */
    fun getService(vehicleId: Int): SwatSocketApiService {

        val host = SwatSocketHostBuilder(
            baseUrl = baseUrl(),
            vehicleId = "$vehicleId",
            eventTypes = eventToListString()
        ).build()

        SocketDebug.logDebug("construct scarlet-service: $host")

        // A fresh registry for each service; the previous one is replaced without a Destroyed
        // event, so call reset() first to close an older socket.
        this.lifecycleRegistry = LifecycleRegistry(0L)

        return scarletBuilder()
            .webSocketFactory(
                getSocketClient().newWebSocketFactory(host)
            )
            .lifecycle(lifecycleRegistry!!)
            .build()
            .create()
    }

    /**
     * start the stream, mainly for subscribing and listening to events from websocket
     */
    protected fun subscribe(service: SwatSocketApiService) {
        // A failure here is only logged; subscriptions added before the failure stay in
        // disposables until reset().
        try {
            // subscribe & listen to websocket event here
            disposables.add(
                subscribeEvent(service, Schedulers.io())
            )

            // subscribe to all the [SwatPubSub] event here
            registeredSwatPubSubs().forEach {
                disposables.add(
                    subscriber(
                        it,
                        Schedulers.io()
                    )
                )
            }
            SocketDebug.logDebug("Subscribed!")
        } catch (e: Exception) {
            SocketDebug.logError(e)
            SocketDebug.logDebug("Unable to subscribe...")
        }
    }

    private fun subscriber(pubsub: SwatPubSub<*>, scheduler: Scheduler): Disposable {
        return pubsub
            .getFlow(scheduler)
            .subscribe(
                { onSubscribed(it) },
                { SocketDebug.logError(it) }
            )
    }

    /**
     * start data stream and listening to websocket event
     */
    override fun subscribeEvent(service: SwatSocketApiService, schedulers: Scheduler): Disposable {

        if (websocketEventObservable == null) {
            websocketEventObservable = SingleSubscriberFlowable(
                source = service.observeWebSocketEvent()
            )
        }

        return websocketEventObservable!!
            .toFlowable()
            .observeOn(schedulers)
            .subscribeOn(schedulers)
            .subscribe(
                { event ->
                    when (event) {
                        is WebSocket.Event.OnConnectionOpened<*> -> {
                            onSocketConnected()
                            SocketDebug.logDebug("connection open (connected) $event")
                        }
                        else -> {
                            // Every event except an incoming message counts as a disconnection, so
                            // one drop can call onSocketDisconnected() more than once (closing,
                            // then closed).
                            if (event !is WebSocket.Event.OnMessageReceived) {
                                onSocketDisconnected()
                            }
                            // Events other than closed or failed fall through to parseMessage(); a
                            // non-message event fails its cast there and is only logged.
                            when (event) {
                                is WebSocket.Event.OnConnectionClosed -> {
                                    SocketDebug.logDebug("connection closed (disconnected) with reason: ${event.shutdownReason}")
                                }
                                is WebSocket.Event.OnConnectionFailed -> {
                                    // Only a failure with no recognised HTTP status (UNKNOWN) may
                                    // schedule a reconnect; 400/401/403/404 are logged and never
                                    // retried.
                                    val codeType = parseException(event.throwable)
                                    handleCodeType(codeType)
                                    if (codeType == CodeType.UNKNOWN) socketTimeOutExceptionHandler(
                                        event.throwable
                                    )

                                    SocketDebug.logDebug("connection closed (disconnected) with exception: ${event.throwable}")
                                }
                                else -> parseMessage(event)
                            }
                        }
                    }
                },
                {
                    // An error ends this subscription, and no further events arrive until
                    // subscribeEvent() is called again.
                    it.printStackTrace()
                    onSocketDisconnected()
                    SocketDebug.logError(it)
                    SocketDebug.logDebug("connection closed (exception), Something went wrong: $it")
                }
            )
    }

    /**
     * start the lifecycle so the websocket connects
     */
    protected fun connect() {
        lifecycleRegistry?.onNext(Lifecycle.State.Started)
    }

    /**
     * reset the connection
     */
    override fun reset() {
        // Destroyed must be sent before the registry is dropped so Scarlet closes the socket.
        // clear() rather than dispose() keeps the composite usable for the next subscribe() and
        // also cancels a pending reconnect timer. Nulling the event stream lets the next service
        // be wrapped.
        lifecycleRegistry?.onNext(Lifecycle.State.Destroyed)
        lifecycleRegistry = null
        disposables.clear()
        websocketEventObservable = null

        onReset()
    }

    /**
     * parse the message from [Exception] to [codeType] from [CodeType]
     */
    private fun parseException(throwable: Throwable): CodeType {

        // Stays -1 unless the throwable is a ProtocolException whose message contains a status.
        // The match is by substring, checked in order 401, 403, 404, 400, so a message holding
        // both "401" and "403" yields 401.
        var code = -1

        when {
            (throwable as? ProtocolException)?.message?.contains("401") == true -> code = 401
            (throwable as? ProtocolException)?.message?.contains("403") == true -> code = 403
            (throwable as? ProtocolException)?.message?.contains("404") == true -> code = 404
            (throwable as? ProtocolException)?.message?.contains("400") == true -> code = 400
        }

        return parseErrorCode(code)
    }

    /**
     * parse [code] to [CodeType]
     */
    private fun parseErrorCode(code: Int): CodeType {
        return SwatHttpManager.map(code)
    }

    /**
     * handle error here
     */
    private fun handleCodeType(codeType: CodeType) {

        // The NOT_FOUND, BAD_REQUEST and FORBIDDEN branches require a non-null vehicleId(). A null
        // throws inside the event callback, which ends the stream through the error handler.
        val vId = vehicleId()
        SocketDebug.logDebug("handleCodeType: $codeType for vehicleId: $vId")

        when (codeType) {
            CodeType.UNAUTHORIZED -> {
                SocketDebug.logError(SwatSocketException.UnauthorizedException())
            }
            CodeType.NOT_FOUND -> {
                SocketDebug.logError(SwatSocketException.ResourceNotFoundException(vehicleId()!!))
            }
            CodeType.BAD_REQUEST -> {
                SocketDebug.logError(SwatSocketException.BadRequestException(vehicleId()!!))
            }
            CodeType.FORBIDDEN -> {
                SocketDebug.logError(
                    SwatSocketException.ForbiddenException(
                        vehicleId()!!,
                        preferences.basicAuth
                    )
                )
            }
            CodeType.INTERNAL_SERVER_ERROR -> {
                // nothing is reported here
            }
            CodeType.UNKNOWN -> {
                // nothing is reported here
            }
            else -> {
                // nothing is reported here
            }
        }
    }

    /**
     * parse message from [WebSocket.Event.OnMessageReceived] here
     */
    private fun parseMessage(event: WebSocket.Event) {
        try {
            // Binary messages fail the Text cast and malformed JSON makes Gson throw; both are
            // caught below and the message is dropped.
            val message = (event as WebSocket.Event.OnMessageReceived).message
            val json = (message as Message.Text).value
            val swatSocketEvent = gson
                .fromJson<SwatSocketMessage<Map<String, Any>>>(json, messageTypeToken)

            // Only vehicle-state changes are logged, but every parsed message is handed on.
            if (swatSocketEvent.isVehicleStateChanged()) {
                SocketDebug.logDebug(("(raw) message event-type: ${swatSocketEvent.messageType} | full: $event"))
            }

            onHandleMessageData(swatSocketEvent)
        } catch (e: Exception) {
            SocketDebug.logDebug(e)
        }
    }

    /**
     * Only a SocketTimeoutException triggers a retry. The 5000 ms timer runs on RxJava's default
     * computation scheduler and is kept in disposables so reset() cancels it.
     */
    private fun socketTimeOutExceptionHandler(throwable: Throwable) {
        if (throwable !is SocketTimeoutException) return
        // For SocketTimeoutException, initiate a reconnection after 5 seconds.
        val disposable = Observable.timer(5000, TimeUnit.MILLISECONDS).subscribe {

            // vehicleId() is read when the timer fires, not when the failure happened.
            ensureVehicleId(vehicleId()) {
                connectAndSubscribe(it)
            }
        }
        disposables.add(disposable)
    }

    private fun ensureVehicleId(vehicleId: Int?, block: (Int) -> Unit) {
        // With no vehicle id there is nothing to reconnect to, so it is reported as UNAUTHORIZED
        // instead.
        if (vehicleId == null) SwatHttpManager.notifyError(CodeType.UNAUTHORIZED)
        else block(vehicleId)
    }

    companion object {

        /**
         * An item is emitted only after timeOut ms pass with no newer one. With timeOut 300 and
         * items at 0, 100 and 500 ms, the 100 ms item is emitted at 400 and the 500 ms item at
         * 800; the item at 0 is dropped.
         */
        fun <T> Flowable<SwatSocketMessage<T>>.debounceWrapper(
            timeOut: Long,
            scheduler: Scheduler
        ): Flowable<SwatSocketMessage<T>> {
            return debounce(timeOut, TimeUnit.MILLISECONDS, scheduler)
                .subscribeOn(scheduler)
                .observeOn(scheduler)
        }
    }
}
