package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display

/**
 * minimalUnit is kept as text; nothing here parses it.
 */
data class RoundingStrategyDisplay(
    val minimalUnit: String,
)
