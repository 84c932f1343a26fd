/*
 * Names the minimal-unit values that RoundingOperationAdapter recognises.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator

internal object RoundingConstants {
    const val MINIMAL_UNIT_INTEGER = "integer"
    const val MINIMAL_UNIT_CENT = "cent"
}
