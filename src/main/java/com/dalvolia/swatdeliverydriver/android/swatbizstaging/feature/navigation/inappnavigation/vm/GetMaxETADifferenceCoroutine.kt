package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.inappnavigation.vm

/**
 * Returns immediately without posting anything to observers.
 */
internal suspend fun InAppNavigationPassengerViewModel.getMaxETADifferenceCoroutine() {
}
