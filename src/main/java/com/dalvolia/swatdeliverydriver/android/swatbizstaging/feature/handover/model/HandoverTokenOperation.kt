/*
 * Two token request shapes: Initial is keyed by vehicle and bookings, Refresh by a handover id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.handover.model

sealed interface HandoverTokenOperation {
    data class Initial(val vehicleId: Int, val bookingIds: List<Int>): HandoverTokenOperation
    data class Refresh(val handoverId: Int): HandoverTokenOperation
}
