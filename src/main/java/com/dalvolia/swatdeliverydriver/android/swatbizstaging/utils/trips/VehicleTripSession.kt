/*
 * Holds one vehicle's trip costs, keyed by booking uid, in a mutable map.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.trips

import java.util.HashMap

data class VehicleTripSession(
    val vehicleId: Int,
    val tripCostPerBookingId: HashMap<String, TripData> = hashMapOf()
) {
    data class TripData(val cost: Double)
}
