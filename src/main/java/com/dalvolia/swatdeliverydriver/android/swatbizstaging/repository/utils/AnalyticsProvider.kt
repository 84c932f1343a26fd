/*
 * Builds analytics messages for driver app events. Each function returns a one-element list made
 * by AnalyticsRepository.createMessage with a fixed event name and type. Boolean arguments pick
 * between paired event names, or between success and error types. Stop names and pickup and
 * drop-off id lists are forwarded unchanged. The object holds no state, so its functions may be
 * called in any order.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.EventName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.EventType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository

object AnalyticsProvider {
    /**
     * Along with the go-online functions, this is one of the few messages that carry the
     * simulation and vehicle agent ids.
     */
    fun onTripClick(
        simulationId: Int,
        vehicleAgentId: String
    ) = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_open,
        eventType = EventType.app,
        vehicleAgentId = vehicleAgentId,
        simulationId = simulationId
    ))

    fun onDestroyApp() = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_close,
        eventType = EventType.app
    ))

    /**
     * One function covers both directions: true sends the pause event, false the resume event, and
     * both use the click type.
     */
    fun onPauseBookingState(isPaused: Boolean) = listOf(AnalyticsRepository.createMessage(
        eventName = if (isPaused) EventName.da_pause_booking else EventName.da_resume_booking,
        eventType = EventType.click
    ))

    /**
     * The event name is fixed, and the connection flag only picks success or error as the type.
     */
    fun onServerConnectivity(isConnected: Boolean) = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_server_connectivity,
        eventType = if (isConnected) EventType.success else EventType.error
    ))

    /**
     * Same pattern as the server check: the flag maps to the success or error type under the GPS
     * event name.
     */
    fun onGPSStateChanged(isConnected: Boolean) = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_gps_connectivity,
        eventType = if (isConnected) EventType.success else EventType.error
    ))

    fun onReceivesRoutes() = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_receive_routes,
        eventType = EventType.success
    ))

    fun onNavigationFinished() = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_end_rerouting,
        eventType = EventType.app
    ))

    /**
     * The stop name may be null, and both id lists are passed by name, so their parameter order
     * here does not matter.
     */
    fun onDriverArrived(
        stopName: String?,
        dropOffIds: List<String>,
        pickupIds: List<String>
    ) = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_arrived,
        eventType = EventType.click,
        stopName = stopName,
        pickupIds = pickupIds,
        dropOffIds = dropOffIds
    ))

    fun onDriverGotoNextStop(
        stopName: String?, dropOffIds: List<String>, pickupIds: List<String>
    ) = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_goto_next_stop,
        eventType = EventType.click,
        stopName = stopName,
        pickupIds = pickupIds,
        dropOffIds = dropOffIds
    ))

    /**
     * Carries the same stop name and id lists as arrival and next-stop, but with the end-trip
     * event.
     */
    fun onDriverEndTrip(stopName: String?, dropOffIds: List<String>, pickupIds: List<String>) =
        listOf(
            AnalyticsRepository.createMessage(
                eventName = EventName.da_end_trip,
                eventType = EventType.click,
                stopName = stopName,
                pickupIds = pickupIds,
                dropOffIds = dropOffIds
            )
        )

    /**
     * isChecked true sends the board event and false the unboard event, with the same id lists
     * either way.
     */
    fun onOrderClick(
        isChecked: Boolean, dropOffIds: List<String>, pickupIds: List<String>
    ) = listOf(AnalyticsRepository.createMessage(
        eventName = if (isChecked) EventName.da_board_pax else EventName.da_unboard_pax,
        eventType = EventType.click,
        pickupIds = pickupIds,
        dropOffIds = dropOffIds
    ))

    fun onDriverClosingViewRoutes() = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_view_routes_close,
        eventType = EventType.click
    ))

    fun onDriverOpenViewRoutes() = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_view_routes,
        eventType = EventType.sv
    ))

    fun onGoogleMapOpened() = listOf(AnalyticsRepository.createMessage(
        eventName = EventName.da_google_maps,
        eventType = EventType.click
    ))

    /**
     * isPassenger picks the passenger or logistics go-online event, and the message is typed as a
     * click.
     */
    fun onGoOnline(
        simulationId: Int,
        vehicleAgentId: String,
        isPassenger: Boolean
    ) = listOf(AnalyticsRepository.createMessage(
        eventName = if (isPassenger) EventName.da_go_online_pt else EventName.da_go_online_log,
        eventType = EventType.click,
        simulationId = simulationId,
        vehicleAgentId = vehicleAgentId
    ))

    /**
     * Uses the same event names as onGoOnline, so only the type (success or error instead of
     * click) tells the result apart from the tap.
     */
    fun onGoOnlineStatus(
        simulationId: Int,
        vehicleAgentId: String,
        isPassenger: Boolean,
        success: Boolean
    ) = listOf(AnalyticsRepository.createMessage(
        eventName = if (isPassenger) EventName.da_go_online_pt else EventName.da_go_online_log,
        eventType = if (success) EventType.success else EventType.error,
        simulationId = simulationId,
        vehicleAgentId = vehicleAgentId
    ))
}
