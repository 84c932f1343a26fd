/*
 * Generic Gson-mapped envelope for socket messages that wraps a typed data payload in metadata.
 * messageType fulfils SwatMessage, so a message can be classified before its payload is read.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model

import com.google.gson.annotations.SerializedName

/**
 * Gson needs the full parameterized type here, because T is erased at runtime.
 */
data class SwatSocketMessage<T> (
    @SerializedName("agent_id")
    val agentId: String?,
    @SerializedName("agent_type")
    val agentType: String?,
    @SerializedName("current_sim_ts")
    val currentSimTs: String?,
    @SerializedName("data")
    val data: T,
    @SerializedName("message_type")
    override val messageType: String,
    @SerializedName("server_ts")
    val serverTs: String?,
    @SerializedName("simulation_id")
    val simulationId: Int?,
    @SerializedName("transmit_to_websocket")
    val transmitToWebsocket: Boolean?,
    @SerializedName("user_id")
    val userId: String?
) :SwatMessage
