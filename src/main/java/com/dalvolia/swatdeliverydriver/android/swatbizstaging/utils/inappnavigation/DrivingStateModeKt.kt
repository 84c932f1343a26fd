/*
 * One type check per DrivingStateMode; @file:JvmName fixes the name of the class that Java callers
 * use to reach these functions.
 */
@file:JvmName("DrivingStateModeKt")

package com.dalvolia.swatdeliverydriver.android.swatbizstaging.utils.inappnavigation

fun DrivingStateMode.isDriving(): Boolean = this is DrivingStateMode.Driving

fun DrivingStateMode.isOnStandby(): Boolean = this is DrivingStateMode.HotStandby

fun DrivingStateMode.isOnBreak(): Boolean = this is DrivingStateMode.OnBreak

fun DrivingStateMode.isNothing(): Boolean = this is DrivingStateMode.Nothing
