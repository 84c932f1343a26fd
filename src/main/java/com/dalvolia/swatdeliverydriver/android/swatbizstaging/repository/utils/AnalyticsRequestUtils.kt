/*
 * Extension helpers that fill an AnalyticMessage from stored preferences and device details, each
 * returning a modified copy so they can be chained in any order. Identity fields, coordinates and
 * a single app-info string are handled by separate functions, and none of them mutates the message
 * it is called on.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.repository.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AnalyticMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic.AppInformation
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.preferences.Preferences

object AnalyticsRequestUtils {

    fun AnalyticMessage.injectIds(preferences: Preferences): AnalyticMessage {

        // The stored simulation id is text, so any value that does not parse as an Int, such as
        // "abc", throws and becomes null rather than failing the whole message.
        val simulationId: Int? = try {
            preferences.simulationId.toInt()
        } catch (ex: Exception) {
            null
        }

        return copy(
            projectId = preferences.project?.id ?: -1,
            agentId = preferences.vehicleAgentId,
            bacchusId = preferences.bacchusId.ifEmpty { "00000000-0000-0000-0000-000000000000" },
            simulationId = simulationId,
        )
    }

    /**
     * Live GPS coordinates win; otherwise the project's coordinates are used, and with no project
     * both lat and lon end up null.
     */
    fun AnalyticMessage.injectLocationData(preferences: Preferences): AnalyticMessage =
        preferences.gpsLocation?.let { userLocation ->
            copy(
                lat = userLocation.lat,
                lon = userLocation.long
            )
        } ?: copy(
            lat = preferences.project?.lat,
            lon = preferences.project?.lon
        )

    fun AnalyticMessage.injectAppInfo(appInformation: AppInformation): AnalyticMessage {
        // Spaces become underscores so the space-joined string below keeps one token per field;
        // for example "Model X 2" becomes "Model_X_2".
        val deviceModel: String = appInformation.device_model.replace(" ", "_")
        val deviceManufacturer: String = appInformation.device_manufacturer.replace(" ", "_")

        val appVersion = appInformation.app_version

        // Yields five space-separated fields in the order os, model, manufacturer, app version,
        // locale.
        val buildInfo = String.format(
            "%s %s %s %s %s",
            appInformation.device_os,
            deviceModel,
            deviceManufacturer,
            appVersion,
            appInformation.device_locale
        )

        return copy(
            appInfo = buildInfo
        )
    }
}
