/*
 * Keeps an in-memory record of submitted booking and node-type pairs for the current vehicle, so
 * callers can check whether a trip was already submitted. initSession must run first: it wipes
 * every history, creates an empty set for the given vehicle and makes that vehicle current. Before
 * that, recording or checking throws NullPointerException, because no set exists for the initial
 * vehicleId of -1.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.utils

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.shared_display.node.NodeType
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

object PaxHistoryManager {

    private var vehicleId: Int = -1
    private val trips = hashMapOf<Int, HashSet<String>>() // vehicleId -> set of history ids

    fun initSession(vehicleId: Int) {
        // Clearing first leaves only the new vehicle's set, so any earlier vehicle's history is
        // lost.
        clearTripHistories()
        trips[vehicleId] = hashSetOf()
        this.vehicleId = vehicleId
    }

    fun recordSubmittedTrip(bookingUId: String, type: NodeType) {
        val uid = createHistoryId(bookingUId, type)
        logD("recordSubmittedTrip uid: $uid", "SWAT-CALL-PAX")
        getHasSet().add(uid)
    }

    fun didContainsTrip(bookingUId: String, type: NodeType): Boolean {
        val uid = createHistoryId(bookingUId, type)
        val contains = getHasSet().contains(uid)
        logD("didContainsTrip of $uid -> $contains", "SWAT-CALL-PAX")
        return contains
    }

    /**
     * vehicleId is kept but its set is removed, so record and check calls throw until initSession
     * runs again.
     */
    fun clearTripHistories() {
        logD("clearTripHistories", "SWAT-CALL-PAX")
        trips.clear()
    }

    private fun getHasSet(): HashSet<String> {
        // Throws instead of creating a set, so only initSession ever adds an entry to trips.
        return trips[vehicleId]
            ?: throw NullPointerException("set value cannot be null with given vehicleId: $vehicleId")
    }

    // booking uid + "-" + node type value
    private fun createHistoryId(bookingUId: String, nodeType: NodeType): String {
        return "$bookingUId-${nodeType.value}"
    }
}
