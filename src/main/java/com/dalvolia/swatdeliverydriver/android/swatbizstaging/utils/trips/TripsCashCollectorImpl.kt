/*
 * Keeps one VehicleTripSession per vehicle id in an in-memory map. getSession creates and stores a
 * session the first time an id is seen, so methods taking an id also work for an unknown vehicle.
 * Costs are keyed by booking uid, so saving the same uid twice replaces its cost instead of adding
 * to it. clearSession drops every vehicle.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logError
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TripsCashCollectorImpl @Inject constructor(): TripsCashCollector {

    private val sessions = HashMap<Int, VehicleTripSession>()

    override fun initSession(vehicleId: Int) {
        getSession(vehicleId)
    }

    override fun saveTripCost(vehicleId: Int, bookingUid: String, tripCost: Double): Boolean {
        try {
            val session = getSession(vehicleId)
            val tripData = VehicleTripSession.TripData(tripCost)
            session.tripCostPerBookingId[bookingUid] = tripData
            sessions[vehicleId] = session
            return true
        } catch (e: Exception) {
            logError(e, TAG)
            return false
        }
    }

    /**
     * Sums every stored cost for the vehicle: bookings of 10.0 and 5.5 give 15.5, and a vehicle
     * with none gives 0.0.
     */
    override fun getTripCostSummary(vehicleId: Int): Double {
        return getSession(vehicleId)
            .tripCostPerBookingId
            .values
            .sumOf { it.cost }
    }

    private fun getSession(vehicleId: Int): VehicleTripSession {
        var session = sessions[vehicleId]
        if (session == null) {
            session = VehicleTripSession(vehicleId = vehicleId)
        }
        if (session != null && !sessions.containsKey(vehicleId)) {
            sessions[vehicleId] = session
        }
        return session
    }

    override fun clearSession() {
        sessions.clear()
    }

    companion object {
        private const val TAG = "TripsCashCollectorImpl"
    }
}
