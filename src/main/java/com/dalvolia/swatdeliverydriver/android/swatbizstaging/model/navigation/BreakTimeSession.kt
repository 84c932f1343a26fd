/*
 * Records a vehicle's break as a timestamp in epoch milliseconds plus a break node group id.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation

data class BreakTimeSession(
    val vehicleId: Int,
    val timeStampEpochMillis: Long,
    val breakNodeGroupId: String,
)
