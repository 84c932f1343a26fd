/*
 * Exposes the read side: vehicle and node event streams, plus a boarding stream that may hold
 * null.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.swat_middleware.model.Event

import kotlinx.coroutines.flow.Flow

interface SwatMiddlewareFlow {
    fun vehicleEvents(): Flow<Event>
    fun nodesEvents(): Flow<Event>
    fun readyBoardEvents(): Flow<Event?>
}
