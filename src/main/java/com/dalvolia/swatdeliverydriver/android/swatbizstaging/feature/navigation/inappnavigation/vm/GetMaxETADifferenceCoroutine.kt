package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.logD

/**
 * Reports the project's max_eta_difference setting: how many minutes the ETA may run ahead of a
 * stop's scheduled time before the driver counts as too early (10 when the project sets none).
 * The value goes to the log only; nothing is posted to observers.
 */
internal suspend fun InAppNavigationPassengerViewModel.getMaxETADifferenceCoroutine() {
    val maxETADifferenceMinutes = useCase.maxETADifference()
    logD("max_eta_difference: $maxETADifferenceMinutes min", "SWAT-CALL-EARLY")
}
