/*
 * A single-method conversion applied to the summed amount before formatting.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.paxlist.calculator

fun interface RoundingOperation {
    fun calculate(value: Double): Double
}
