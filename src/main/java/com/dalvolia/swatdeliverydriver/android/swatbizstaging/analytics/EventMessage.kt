/*
 * Gson payload for one analytics event, with each property mapped to a snake_case JSON key.
 * Defaults are evaluated at each construction, so every new instance gets a fresh random eventId
 * and the current TimeHelper time. copy() keeps both values unless they are overridden.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.analytics

import com.google.gson.annotations.SerializedName
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.TimeHelper

import java.util.Dictionary
import java.util.UUID

/**
 * passengerId and projectExternalId have non-null defaults, so Gson writes them even when the
 * caller sets neither. Gson leaves out the other null properties by default.
 */
@Deprecated("deprecating, use api.entity.analytic.AnalyticMessage")
data class EventMessage(
    @SerializedName("event_id")
    var eventId: UUID = UUID.randomUUID(),

    @SerializedName("agent_id")
    var agentId: String? = null,

    @SerializedName("timestamp")
    val timestamp: String? = TimeHelper.getNowTime(),

    @SerializedName("project_id")
    val projectId: Int? = null,

    @SerializedName("bacchus_id")
    val bacchusId: String? = null,

    @SerializedName("simulation_id")
    val simulationId: Int? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lon")
    var lon: Double? = null,

    @SerializedName("event_type")
    val eventType: String? = null,

    @SerializedName("event_value")
    val eventValue: String? = null,

    @SerializedName("stop_name")
    val stopName: String? = null,

    @SerializedName("passenger_id")
    val passengerId: String? = "00000000-0000-0000-0000-000000000000",

    @SerializedName("project_external_id")
    val projectExternalId: String? = "00000000-0000-0000-0000-000000000000",

    @SerializedName("app_info")
    val appInfo: String? = null,

    @SerializedName("pickups")
    val pickups: List<String>? = null,

    @SerializedName("dropoffs")
    val dropoffs: List<String>? = null,

    @SerializedName("stop_bma")
    val stop_bma: Dictionary<String, Any>? = null
)
