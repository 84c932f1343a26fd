/*
 * Routes events from emit calls into three hot flows and hands them to collectors. Vehicle and
 * node events pass through a shared flow, a buffer of four, a debounce whose delay each event
 * sets, and then a repeat filter. The event classes keep default equality, so only the same
 * instance counts as a repeat. Boarding events skip debouncing and go into a state flow that keeps
 * only the latest. Each emit checks the event's class and throws IllegalArgumentException on a
 * mismatch.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventBoarding
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventNode
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.EventVehicle
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@Singleton
class SwatMiddlewareImpl @Inject constructor() : SwatMiddleware {
    /**
     * No replay and one extra slot, so tryEmit never suspends. An event emitted with no collector,
     * or while the slot is full, is not delivered.
     */
    private val _vehicleFlow = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    private val _nodesFlow = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    /**
     * Starts at null, so each new collector first sees null. Later values replace it, and an equal
     * value is not re-sent.
     */
    private val _readyBoardFlow = MutableStateFlow<Event?>(null)

    override fun vehicleEvents(): Flow<Event> =
        _vehicleFlow
            .buffer(SwatMiddleware.BUFFER)
            .debounce { event ->
                logDebouncing(
                    from = "vehicle-event",
                    event = event
                )
                event.calculateDebounceDuration()
            }
            .distinctUntilChanged()

    override fun nodesEvents(): Flow<Event> =
        _nodesFlow
            .buffer(SwatMiddleware.BUFFER)
            .debounce { event ->
                logDebouncing(
                    from = "nodes-event",
                    event = event
                )
                event.calculateDebounceDuration()
            }
            .distinctUntilChanged()

    private fun logDebouncing(from: String, event: Event) {
        logD("debouncing from $from:" +
                "\n# Type -> ${event.type().alias}" +
                "\n# Source -> ${event.source().name}", SwatMiddleware.TAG)
    }

    /**
     * UI events wait one second. Socket and polling events wait as long as their modifiedAt time
     * is old, but at least five seconds: one stamped twelve seconds ago waits 12000 ms, and one
     * stamped two seconds ago waits 5000 ms. A later event that arrives before the wait ends
     * replaces the pending one.
     */
    private fun Event.calculateDebounceDuration(): Duration =
        when (this.source()) {
            Event.Source.UI -> SwatMiddleware.DEBOUNCE_UI_INTERVAL_MILLIS.toDuration(DurationUnit.MILLISECONDS)
            else -> {
                // A timestamp in the future gives a negative difference, which the floor below
                // raises to 5000 ms.
                val diffInMillis = System.currentTimeMillis() -
                        DateTimeHelper.parseApiTime(this.modifiedAt()).time

                diffInMillis.coerceAtLeast(SwatMiddleware.DEBOUNCE_INTERVAL_MILLIS).toDuration(DurationUnit.MILLISECONDS)
            }
        }

    override fun readyBoardEvents(): Flow<Event?> = _readyBoardFlow

    override fun emitVehicleChanged(event: Event) {
        if (event !is EventVehicle) throw IllegalArgumentException(
            "only event with instance of EventVehicle, found: $event"
        )
        _vehicleFlow.tryEmit(event)
    }

    override fun emitNodesChanged(event: Event) {
        if (event !is EventNode) throw IllegalArgumentException(
            "only event with instance of EventNode, found: $event"
        )
        _nodesFlow.tryEmit(event)
    }

    override fun emitReadyToBoard(event: Event) {
        if (event !is EventBoarding<*>) throw IllegalArgumentException(
            "only event with instance of EventBoarding, found: $event"
        )
        _readyBoardFlow.tryEmit(event)
    }
}
