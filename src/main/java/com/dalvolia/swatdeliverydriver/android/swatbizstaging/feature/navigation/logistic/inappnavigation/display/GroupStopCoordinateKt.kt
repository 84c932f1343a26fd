/*
 * Compares two stop-marker lists element by element in order and stops at the first mismatch.
 */
@file:JvmName("GroupStopCoordinateKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display

// Compares only state flags, position and number; timestamps are ignored.
fun List<GroupStopCoordinate>.isSameContent(newData: List<GroupStopCoordinate>): Boolean {
    if (size != newData.size) return false
    // This starts false, so two empty lists compare as different.
    var isSame = false
    for (i in indices) {
        val current = get(i)
        val newC = newData[i]
        isSame =
            current.isCompleted == newC.isCompleted && current.isBreakNode == newC.isBreakNode && current.latLng.latitude == newC.latLng.latitude && current.latLng.longitude == newC.latLng.longitude && current.number == newC.number
        if (!isSame) return false
    }
    return isSame
}
