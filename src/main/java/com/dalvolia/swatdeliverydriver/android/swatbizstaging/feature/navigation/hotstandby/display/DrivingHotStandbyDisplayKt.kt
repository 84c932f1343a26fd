/*
 * Derives route-point flags from the display: a present nodePoint marks a fixed point, split into
 * end or start by its isEndPoint flag, and both are false without one.
 */
@file:JvmName("DrivingHotStandbyDisplayKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.feature.navigation.hotstandby.display

fun DrivingHotStandbyDisplay.isFixedPoint(): Boolean = nodePoint != null

fun DrivingHotStandbyDisplay.isEndPoint(): Boolean = nodePoint != null
        && nodePoint.isEndPoint


val DrivingHotStandbyDisplay.isStartPoint: Boolean
    get() = nodePoint != null
            && !nodePoint.isEndPoint


val DrivingHotStandbyDisplay.isDropOffOnly: Boolean
    get(){
        // The emptiness check is needed because all() returns true for an empty list.
        return raw.isNotEmpty()
                && raw.all { it.isDropOff }
    }
