/*
 * Converts a pricing rounding strategy into its display model, carrying only the minimal unit
 * across.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.mapper

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.api.entity.pricing.RoundingStrategy
import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.RoundingStrategyDisplay

fun RoundingStrategy.toRoundingStrategyDisplay(): RoundingStrategyDisplay {
    return RoundingStrategyDisplay(minimalUnit)
}
