/*
 * Extension predicates that classify any SwatMessage by comparing its messageType with the names
 * of SocketConfig.EventName entries.
 */
@file:JvmName("SwatSocketMessageKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.model

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_socket.core.SocketConfig

fun SwatMessage.isVehicleStateChanged(): Boolean {
    // The string match is exact and case-sensitive, so a type with different casing matches none
    // of these three.
    return messageType == SocketConfig.EventName.EventVehicleStateChanged.name
}

fun SwatMessage.isReadyToBoard(): Boolean {
    return messageType == SocketConfig.EventName.EventReadyToBoard.name
}

fun SwatMessage.isGpsData(): Boolean {
    return messageType == SocketConfig.EventName.EventGpsData.name
}
