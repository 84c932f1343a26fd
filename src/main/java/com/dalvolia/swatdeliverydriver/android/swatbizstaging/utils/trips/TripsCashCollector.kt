/*
 * Declares per-vehicle recording of trip costs by booking, their total, and clearing of sessions.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips

interface TripsCashCollector {
    fun initSession(vehicleId: Int)
    fun saveTripCost(vehicleId: Int, bookingUid: String, tripCost: Double): Boolean
    fun getTripCostSummary(vehicleId: Int): Double
    fun clearSession()
}
