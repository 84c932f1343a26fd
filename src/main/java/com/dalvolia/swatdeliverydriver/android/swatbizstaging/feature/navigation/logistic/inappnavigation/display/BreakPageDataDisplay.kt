/*
 * Carries a break's elapsed seconds and two limit flags for display.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.logistic.inappnavigation.display

data class BreakPageDataDisplay(
    val seconds: Long,
    val isReachToBreakDurationLimit: Boolean,
    val isExceedAnHour: Boolean,
)
