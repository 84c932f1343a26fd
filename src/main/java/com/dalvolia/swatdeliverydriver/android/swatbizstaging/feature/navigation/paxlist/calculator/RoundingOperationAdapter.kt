/*
 * Converts a sum in minimal units into whole currency units, using a cent strategy when none is
 * given.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator

import com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.display.RoundingStrategyDisplay

class RoundingOperationAdapter(
    actual: RoundingStrategyDisplay?
) : RoundingOperation {

    companion object {
        fun createDefault(): RoundingStrategyDisplay {
            return RoundingStrategyDisplay(
                minimalUnit = RoundingConstants.MINIMAL_UNIT_CENT
            )
        }
    }

    private val strategy = actual ?: createDefault()

    override fun calculate(value: Double): Double {
        // Matching is case-insensitive, and any unknown unit divides by 100 like "cent", e.g. 1999
        // becomes 19.99. "integer" leaves the value unchanged.
        val divider = when (strategy.minimalUnit.lowercase()) {
            RoundingConstants.MINIMAL_UNIT_INTEGER -> 1.0
            RoundingConstants.MINIMAL_UNIT_CENT -> 100.0
            else -> 100.0
        }
        return value / divider
    }
}
