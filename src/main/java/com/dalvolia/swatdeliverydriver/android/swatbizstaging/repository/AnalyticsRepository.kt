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
     * Builds a message stamped with a fresh random logId and the current time at creation, not at
     * send.
     */
    companion object {
        /**
         * The event type's name goes to "event" and the event value's name goes to "category".
         * Driver id, device id, app version and location are fixed here, not taken from arguments.
         */
        fun createMessage(
            agentId: String? = null,
            simulationId: Int? = null,
            eventValue: EventName,
            eventType: EventType,
            stopName : String? = null,
            pickups: List<String>? = null,
            dropOffs: List<String>? = null,
        ) = AnalyticMessage(
            logId = UUID.randomUUID().toString(),
            agentId = agentId,
            timestamp = DateTimeHelper.getTimeNow(),
            driverId = -1,
            deviceId = "will be injected",
            simulationId = simulationId,
            latitude = null,
            longitude = null,
            event = eventType.name,
            category = eventValue.name,
            stopName = stopName,
            appVersion = "will be injected",
            pickups = pickups,
            dropOffs = dropOffs
        )
    }
}
