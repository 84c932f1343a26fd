/*
 * Models one analytics event for Gson, with each @SerializedName fixing the snake_case JSON key
 * apart from the Kotlin name, so a property can be renamed without changing the JSON but editing
 * an annotation string does change it.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.analytic

import com.google.gson.annotations.SerializedName

/**
 * Optional fields default to null, which Gson without serializeNulls leaves out; eventId, agentId,
 * lat and lon are var, so they can be set after construction.
 */
data class AnalyticMessage (
    @SerializedName("event_id")
    var eventId : String,

    @SerializedName("agent_id")
    var agentId : String?,

    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("project_id")
    val projectId: Int,

    @SerializedName("bacchus_id")
    val bacchusId: String? = null,

    @SerializedName("simulation_id")
    val simulationId: Int? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lon")
    var lon: Double? = null,

    @SerializedName("event_type")
    val eventType: String,

    @SerializedName("event_value")
    val eventValue: String,

    @SerializedName("stop_name")
    val stopName: String? = null,

    @SerializedName("passenger_id")
    val passengerId: String? = "00000000-0000-0000-0000-000000000000",

    @SerializedName("project_external_id")
    val projectExternalId: String? = "00000000-0000-0000-0000-000000000000",

    @SerializedName("app_info")
    val appInfo: String,

    @SerializedName("pickups")
    val pickups: List<String>? = null,

    @SerializedName("dropoffs")
    val dropoffs: List<String>? = null,
)
