/*
 * Converts a socket message's untyped payload into a typed model by serialising it to JSON and
 * parsing it back with one shared Gson. Every other field is copied unchanged. The three mappers
 * differ only in the target class, so a payload shaped for another type yields a model with
 * unmatched fields left unset.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.utils

import com.google.gson.Gson
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.GPSData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.ReadyToBoardData
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.SwatSocketMessage
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model.VehicleStateData

/**
 * A single Gson instance serves all three mappers; Gson instances are thread-safe.
 */
val gson: Gson = Gson()

fun SwatSocketMessage<*>.toVehicleData(): SwatSocketMessage<VehicleStateData> {
    // A null payload serialises to JSON null and parses back to null, so data in the result can be
    // null.
    val data = gson.fromJson(gson.toJson(this.data), VehicleStateData::class.java)
    return SwatSocketMessage(
            agentId,
            agentType,
            currentSimTs,
            data,
            messageType,
            serverTs,
            simulationId,
            transmitToWebsocket,
            userId
    )
}

fun SwatSocketMessage<*>.toReadyToBoardData(): SwatSocketMessage<ReadyToBoardData> {
    val data = gson.fromJson(gson.toJson(this.data), ReadyToBoardData::class.java)
    return SwatSocketMessage(
            agentId,
            agentType,
            currentSimTs,
            data,
            messageType,
            serverTs,
            simulationId,
            transmitToWebsocket,
            userId
    )
}

fun SwatSocketMessage<*>.toGpsData(): SwatSocketMessage<GPSData> {
    val data = gson.fromJson(gson.toJson(this.data), GPSData::class.java)
    return SwatSocketMessage(
            agentId,
            agentType,
            currentSimTs,
            data,
            messageType,
            serverTs,
            simulationId,
            transmitToWebsocket,
            userId
    )
}
