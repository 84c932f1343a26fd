package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.EventName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.EventType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.DateTimeHelper
import java.util.UUID

interface AnalyticsRepository {

    suspend fun sendLog(body: List<AnalyticMessage>): Boolean
    suspend fun sendGeoData(geoData: GeoData): Boolean

    /**
     * Builds a message stamped with a fresh random eventId and the current time at creation, not at
     * send.
     */
    companion object {
        /**
         * The event type's name goes to "event_type" and the event value's name goes to
         * "event_value". Project, location and app info are placeholders here; sendLog fills them
         * in (with the ids) from the preferences and the app information before sending.
         */
        fun createMessage(
            vehicleAgentId: String? = null,
            simulationId: Int? = null,
            eventName: EventName,
            eventType: EventType,
            stopName : String? = null,
            pickupIds: List<String>? = null,
            dropOffIds: List<String>? = null,
        ) = AnalyticMessage(
            eventId = UUID.randomUUID().toString(),
            agentId = vehicleAgentId,
            timestamp = DateTimeHelper.getTimeNow(),
            projectId = -1,
            simulationId = simulationId,
            lat = null,
            lon = null,
            eventType = eventType.name,
            eventValue = eventName.name,
            stopName = stopName,
            appInfo = "will be injected",
            pickups = pickupIds,
            dropoffs = dropOffIds
        )
    }
}
