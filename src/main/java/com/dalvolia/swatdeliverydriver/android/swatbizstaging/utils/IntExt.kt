/*
 * Sign checks for Int and Long, where zero counts as neither positive nor negative.
 */
package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils

fun Int.positive(): Boolean = this > 0

fun Long.positive(): Boolean = this > 0L

fun Long.negative(): Boolean = this < 0L

fun Int.zero(): Boolean = this == 0

fun Long.zero(): Boolean = this == 0L
