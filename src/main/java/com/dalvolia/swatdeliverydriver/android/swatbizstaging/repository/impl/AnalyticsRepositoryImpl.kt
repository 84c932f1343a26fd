/*
 * Delivers analytics log events and geo data to AnalyticsApi and reports success as a Boolean
 * instead of throwing. sendLog adds ids, location and app information to each message from
 * Preferences and AppInformation. It drops messages that still lack an agent or simulation id and
 * posts the rest in one ApiRequest. sendGeoData forwards its argument unchanged.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.impl

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.core.services.AnalyticsApi
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AppInformation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.geotracker.GeoData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.wrapper.ApiRequest
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.AnalyticsRepository
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils.AnalyticsRequestUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AnalyticsRepositoryImpl @Inject constructor(
    private val analyticsApi: AnalyticsApi,
    private val preferences: Preferences,
    private val appInformation: AppInformation
) : AnalyticsRepository {

    /**
     * Returns true only when at least one message survives preCheckEvents and logEvent completes
     * without throwing.
     */
    override suspend fun sendLog(body: List<AnalyticMessage>): Boolean {
        return try {
            val list = preCheckEvents(body)
            // When no message passes the check, no request is made; for example, two messages
            // whose agentId stays empty after injection give false.
            if (list.isEmpty()) return false

            analyticsApi.logEvent(ApiRequest(list))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Ensures all logged events are not missing any important agent and simulation info.
     */
    private fun preCheckEvents(body: List<AnalyticMessage>): List<AnalyticMessage> {
        if (body.isEmpty()) return emptyList()
        return body.map { message ->
            with(AnalyticsRequestUtils) {
                // Enrichment runs before the filter, so the check below looks at the values after
                // injection rather than the ones the caller supplied.
                message.injectIds(preferences)
                    .injectLocationData(preferences)
                    .injectAppInfo(appInformation)
            }
        }.filter { !it.agentId.isNullOrEmpty() && it.simulationId != null }
    }

    /**
     * Unlike sendLog, the geo data gets no enrichment or filtering before it is sent.
     */
    override suspend fun sendGeoData(geoData: GeoData): Boolean {
        return try {
            analyticsApi.sendGeoData(geoData = geoData)
            true
        } catch (e: Exception) {
            false
        }
    }
}
