/*
 * Builds a socket address from a base URL, a vehicle id and a comma-joined list of event types,
 * and rejects an empty list.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils.SocketDebug

data class SwatSocketHostBuilder(private val baseUrl: String, private val vehicleId: String, private val eventTypes: List<String>) {
    fun build(): String {
        SocketDebug.logDebug("subscribe to event types: $eventTypes")
        // No separator is added after baseUrl, so it must carry its own; e.g. "b/", "7" and [A, B]
        // give "b/7/A,B".
        return "$baseUrl$vehicleId/${formattedEvents()}"
    }

    private fun formattedEvents(): String {
        // throw illegal argument if empty events
        if(eventTypes.isEmpty()) {
            // The event types are logged before this check, so an empty list is logged and then
            // thrown on.
            throw IllegalArgumentException("eventTypes cannot be empty, found: $eventTypes")
        }
        return eventTypes.joinToString(",")
    }

    /**
     * Returns the same joined list and throws on the same empty list, but leaves out the base URL
     * and vehicle id.
     */
    fun formatted(): String {
        return formattedEvents()
    }
}
