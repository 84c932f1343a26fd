/*
 * These instance extensions forward to the companion's shared stash. They save this manager's
 * states with a waypoint summary, wipe the stash, or report whether a stash exists.
 */
@file:JvmName("EarlyModeManagerKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.mode

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.model.navigation.WaypointSummaryDataInfo

fun EarlyModeManager.saveStates(info: WaypointSummaryDataInfo) {
    EarlyModeManager.save(states, info)
}

fun EarlyModeManager.clear() {
    EarlyModeManager.clearStates()
}

fun EarlyModeManager.isSavedStateExist(): Boolean {
    return EarlyModeManager.isContainsPreviousStates()
}
